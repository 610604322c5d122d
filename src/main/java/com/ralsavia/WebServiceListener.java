package com.ralsavia;

/** Receives the reply of a WebService call on the main thread. */
public interface WebServiceListener {

	/**
	 * url is the call's postUrl, so one listener can tell replies apart.
	 */
	void onWebServiceActionComplete(String response, String url);
}

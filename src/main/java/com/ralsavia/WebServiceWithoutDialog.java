/*
 * Runs one form POST as an AsyncTask. doInBackground builds and sends the body, then reads the
 * reply text, and onPostExecute passes that text with postUrl to the listener on the main thread.
 * A non-2xx status, a connect or read timeout of 15 seconds, and any exception all end as the
 * empty string.
 */
package com.ralsavia;

import android.content.Context;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Posts the params as a form to GlobalVariables.PRE_URL + postUrl off the main thread and
 * hands the reply body ("" on failure) and postUrl to the listener.
 */
public class WebServiceWithoutDialog extends AsyncTask<Void, Void, String> {

	protected final Context context;
	private final String postUrl;
	private final HashMap<String, String> params;
	private final WebServiceListener listener;

	public WebServiceWithoutDialog(Context context, String message, String postUrl,
			HashMap<String, String> params, WebServiceListener listener, int requestType) {
		this.context = context;
		this.postUrl = postUrl;
		this.params = params;
		this.listener = listener;
	}

	@Override
	protected String doInBackground(Void... unused) {
		HttpURLConnection conn = null;
		try {
			StringBuilder body = new StringBuilder();
			// Pairs join with '&' in HashMap order, which is unspecified; e.g. {a="x y"} gives
			// a=x+y. A null key or value makes encode throw, and the call returns "".
			for (Map.Entry<String, String> e : params.entrySet()) {
				if (body.length() > 0) {
					body.append('&');
				}
				body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(e.getValue(), "UTF-8"));
			}
			byte[] out = body.toString().getBytes("UTF-8");
			conn = (HttpURLConnection) new URL(GlobalVariables.PRE_URL + postUrl).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			// Uses the byte length, not the character count, so a body with non-ASCII text still
			// sends the right Content-Length.
			conn.setFixedLengthStreamingMode(out.length);
			OutputStream os = conn.getOutputStream();
			os.write(out);
			os.close();
			int code = conn.getResponseCode();
			// For a status such as 404 or 500 the reply body is never read.
			if (code < 200 || code > 299) {
				return "";
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				reply.write(buf, 0, n);
			}
			in.close();
			// Decoding once, after all bytes are in, keeps intact a multibyte character split
			// across two 4096-byte reads.
			return reply.toString("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	@Override
	protected void onPostExecute(String response) {
		listener.onWebServiceActionComplete(response, postUrl);
	}
}

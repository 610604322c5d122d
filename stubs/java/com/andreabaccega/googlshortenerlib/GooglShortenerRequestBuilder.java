// Stand-in for the Google URL shortener library's request builder.
package com.andreabaccega.googlshortenerlib;

public class GooglShortenerRequestBuilder {
    public GooglShortenerRequest buildRequest(String longUrl, String apiKey) {
        return new GooglShortenerRequest(longUrl, apiKey);
    }
}

// Stand-in for the Google URL shortener library's request.
package com.andreabaccega.googlshortenerlib;

public class GooglShortenerRequest {
    final String longUrl;
    final String apiKey;

    GooglShortenerRequest(String longUrl, String apiKey) {
        this.longUrl = longUrl;
        this.apiKey = apiKey;
    }
}

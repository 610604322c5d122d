// Stand-in for the Google URL shortener library's result.
package com.andreabaccega.googlshortenerlib;

public class GooglShortenerResult {
    public enum Status {
        SUCCESS, IO_EXCEPTION, RESPONSE_ERROR
    }

    private final Status status;
    private final String shortenedUrl;

    GooglShortenerResult(Status status, String shortenedUrl) {
        this.status = status;
        this.shortenedUrl = shortenedUrl;
    }

    public Status getStatus() {
        return status;
    }

    public String getShortenedUrl() {
        return shortenedUrl;
    }
}

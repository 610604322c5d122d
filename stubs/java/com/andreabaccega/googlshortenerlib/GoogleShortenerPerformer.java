// Stand-in for the Google URL shortener library: POSTs {"longUrl": ...} to ENDPOINT?key=... and reads the reply's "id".
package com.andreabaccega.googlshortenerlib;

import com.andreabaccega.googlshortenerlib.GooglShortenerResult.Status;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleShortenerPerformer {
    public static String ENDPOINT = "https://www.googleapis.com/urlshortener/v1/url";

    private final OkHttpClient client;

    public GoogleShortenerPerformer(OkHttpClient client) {
        this.client = client;
    }

    public GooglShortenerResult shortenUrl(GooglShortenerRequest request) {
        try {
            HttpUrl url = HttpUrl.parse(ENDPOINT).newBuilder().addQueryParameter("key", request.apiKey).build();
            String json = new JSONObject().put("longUrl", request.longUrl).toString();
            Response response = client.newCall(new Request.Builder().url(url)
                    .post(RequestBody.create(MediaType.parse("application/json"), json)).build()).execute();
            String body = response.body().string();
            if (response.isSuccessful()) {
                String id = new JSONObject(body).optString("id", null);
                if (id != null) {
                    return new GooglShortenerResult(Status.SUCCESS, id);
                }
            }
        } catch (IOException e) {
            return new GooglShortenerResult(Status.IO_EXCEPTION, null);
        } catch (JSONException e) {
        }
        return new GooglShortenerResult(Status.RESPONSE_ERROR, null);
    }
}

/*
 * Fetches a URL with one shared OkHttp client and returns its body as text, turning every failure
 * into an empty string. getResponse first passes the URL through rebase, so one system property
 * can point all such calls at another server.
 */
package com.jalrevex.app.http;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Blocking GET of a complete URL, without the app headers and Token that OkHttpUtil adds. Keep it
 * off the main thread.
 */
public class HttpUtils {
    private static final String TAG = "HttpUtils";
    private static final HttpUtils INSTANCE = new HttpUtils();

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    private HttpUtils() {
    }

    public static HttpUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the body of a 2xx reply, or "" for any other status or a failed request. When the
     * system property "api.base.url" is set (such as "http://127.0.0.1:8080"), it replaces the
     * URL's scheme://host:port and the path and query are kept; otherwise the URL is used as given.
     */
    public String getResponse(String url) {
        // The URL is parsed here, before the try, so a URL that OkHttp cannot parse throws to the
        // caller instead of giving "".
        Request request = new Request.Builder()
                .url(rebase(url))
                .get()
                .build();
        try (Response response = client.newCall(request).execute()) {
            if (response.isSuccessful()) {
                return response.body().string();
            }
            Log.d(TAG, "getResponse: " + url + " status " + response.code());
        } catch (IOException e) {
            Log.e(TAG, "getResponse: " + url, e);
        }
        return "";
    }

    private static String rebase(String url) {
        String base = System.getProperty("api.base.url");
        if (base == null || base.isEmpty()) {
            return url;
        }
        int hostStart = url.indexOf("://");
        if (hostStart < 0) {
            return url;
        }
        int pathStart = url.indexOf('/', hostStart + 3);
        return base + (pathStart < 0 ? "" : url.substring(pathStart));
    }
}

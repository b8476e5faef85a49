/*
 * Blocking HTTP helpers that send form, JSON, GET and file uploads to one fixed base host through
 * a single shared OkHttpClient and return the response body as a String. Each call holds the
 * calling thread until the server answers or a 60-second timeout expires, so callers must run it
 * off the Android main thread. Every method except postJSON reads the login token from the App
 * context and sends it with fixed Appid and Platform headers. IOException is caught rather than
 * thrown, so failures come back as a canned JSON error string or an empty string, and callers must
 * check for both.
 */
package com.brirotix.app.http;

import android.graphics.Bitmap;
import android.util.Log;

import com.brirotix.app.application.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpUtil {

    private static final String TAG = "OkHttpUtil";

    /**
     * Timeouts in seconds, applied separately to connect, write and read; a phase that stalls for
     * 60 s fails with an IOException that the methods below catch.
     */
    private static final int READ_TIMEOUT = 60;
    private static final int WRITE_TIMEOUT = 60;
    private static final int CONNECT_TIMEOUT = 60;

    /**
     * One client is built at class load and shared by every method, so all requests reuse its
     * connection pool and the timeouts above.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
            .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
            .build();

    /**
     * The utf-8 charset makes postJSON encode the json string as UTF-8 bytes.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Form type used by post; params is sent as given, so it must already be an encoded string
     * such as a=1&b=2.
     */
    private static final MediaType MAP = MediaType.parse("application/x-www-form-urlencoded");

    /**
     * 构建表单发送POST请求
     *
     * @param params - POST请求中的表单数据
     * @return - 请求返回的结果，String类型
     */
    public static String post(String url, String params) {
        // The cast assumes the application context is an App; with no login info the token stays
        // empty and the Token header is sent with an empty value.
        App application = (App) App.getAppContext();

        String token = "";
        if (application.getLoginInfo() != null) {
            token = application.getLoginInfo().getToken();
        }

        RequestBody body = RequestBody.create(MAP, params);
        Request.Builder builder = new Request.Builder()
                .url("https://api.example" + url)
                .post(body)
                .header("Appid", "YOUR_APP_ID")
                .header("Platform", "App")
                .header("Token", token);
        Request request = builder.build();
        // try-with-resources closes the response on every path, including the early returns below.
        try (Response response = client.newCall(request).execute()) {
            if (response.isSuccessful()) {
                // string() reads the whole body into memory before returning.
                return response.body().string();
            }

            // Status 401 and 801 are turned into JSON with code -1, so callers can parse one
            // shape; any other error status, e.g. 500, falls through to the empty string.
            if (response.code() == 401) {
                return "{\"code\":-1,\"msg\":\"当前应用未授权或未开通\"}";
            }

            if (response.code() == 801) {
                return "{\"code\":-1,\"msg\":\"当前未登录或以过期\"}";
            }
        } catch (IOException e) {
            // A network or timeout failure becomes a code -1 JSON message instead of an exception.
            Log.e(TAG, "post: ", e);
            return "{\"code\":-1,\"msg\":\"请求发生错误，请稍后再试\"}";
        }
        // Reached only for error statuses other than 401 and 801; callers must treat the empty
        // string as failure.
        return "";
    }

    /**
     * Posts a JSON body without the Appid, Platform or Token headers; a 2xx status returns the
     * body, and any other status or an IOException returns an empty string.
     */
    public static String postJSON(String url, String json) {
        RequestBody body = RequestBody.create(JSON, json);
        Request.Builder builder = new Request.Builder()
                .url("https://api.example" + url)
                .post(body);
        Request request = builder.build();
        try (Response response = client.newCall(request).execute()) {
            if (response.isSuccessful()) {
                return response.body().string();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * GET
     */
    public static String get(String url) {
        // Uses the same token lookup and headers as post but sends no body; unlike post, an
        // IOException yields an empty string, not error JSON.
        App application = (App) App.getAppContext();

        String token = "";
        if (application.getLoginInfo() != null) {
            token = application.getLoginInfo().getToken();
        }

        Request.Builder builder = new Request.Builder()
                .url("https://api.example" + url)
                .header("Appid", "YOUR_APP_ID")
                .header("Platform", "App")
                .header("Token", token)
                .get();
        Request request = builder.build();
        try (Response response = client.newCall(request).execute()) {
            if (response.isSuccessful()) {
                return response.body().string();
            }

            // Same status mapping as post: 401 and 801 give code -1 JSON, and other error statuses
            // fall through to the empty string.
            if (response.code() == 401) {
                return "{\"code\":-1,\"msg\":\"当前应用未授权或未开通\"}";
            }

            if (response.code() == 801) {
                return "{\"code\":-1,\"msg\":\"当前未登录或以过期\"}";
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * File uploads default to the image/png content type.
     */
    public static String postFile(String url, File file) {
        return postFile(url, file, "image/png");
    }

    public static String postFile(String url, String path) {
        return postFile(url, path, "image/*");
    }

    /**
     * The Bitmap is always encoded as PNG, so image/png matches the bytes sent.
     */
    public static String postFile(String url, Bitmap bitmap) {
        return postFile(url, bitmap, "image/png");
    }

    /**
     * Multipart upload from a path; the full path string, not just the file name, becomes the
     * part's filename, e.g. /sdcard/a.png rather than a.png.
     */
    public static String postFile(String url, String path, String type) {
        try {
            App application = (App) App.getAppContext();

            String token = "";
            if (application.getLoginInfo() != null) {
                token = application.getLoginInfo().getToken();
            }

            // The file is not checked here; OkHttp opens it while writing the request, so a
            // missing file surfaces as an IOException and an empty result.
            File file = new File(path);
            RequestBody body = RequestBody.create(MediaType.parse(type), file);

            // The upload goes in the form field named file, the same field the File overload uses.
            MultipartBody multipartBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", path, body)
                    .build();

            Request.Builder builder = new Request.Builder()
                    .url("https://api.example" + url)
                    .post(multipartBody)
                    .header("Appid", "YOUR_APP_ID")
                    .header("Platform", "App")
                    .header("Token", token);

            Request request = builder.build();
            // On success string() reads the body and closes it; for an error status the explicit
            // close() below releases the response.
            Response response = client.newCall(request).execute();
            if (response.isSuccessful()) {
                return response.body().string();
            }
            response.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Multipart upload of a File; only file.getName() is sent as the filename, e.g. /sdcard/a.png
     * goes up as a.png.
     */
    public static String postFile(String url, File file, String type) {
        try {
            App application = (App) App.getAppContext();

            String token = "";
            if (application.getLoginInfo() != null) {
                token = application.getLoginInfo().getToken();
            }

            RequestBody body = RequestBody.create(MediaType.parse(type), file);
            MultipartBody multipartBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.getName(), body)
                    .build();

            Request.Builder builder = new Request.Builder()
                    .url("https://api.example" + url)
                    .post(multipartBody)
                    .header("Appid", "YOUR_APP_ID")
                    .header("Platform", "App")
                    .header("Token", token);

            Request request = builder.build();
            Response response = client.newCall(request).execute();
            if (response.isSuccessful()) {
                return response.body().string();
            }
            response.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Sends the Bitmap as a raw PNG request body, not as multipart form data, so there is no field
     * name or filename.
     */
    public static String postFile(String url, Bitmap bitmap, String type) {
        try {
            App application = (App) App.getAppContext();

            String token = "";
            if (application.getLoginInfo() != null) {
                token = application.getLoginInfo().getToken();
            }

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality of 100 has no effect; the whole image is encoded
            // into memory before the request is built.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            byte[] bytes = stream.toByteArray();
            // type only labels the bytes; they are PNG whatever type is passed.
            RequestBody body = RequestBody.create(MediaType.parse(type), bytes);

            Request.Builder builder = new Request.Builder()
                    .url("https://api.example" + url)
                    .post(body)
                    .header("Appid", "YOUR_APP_ID")
                    .header("Platform", "App")
                    .header("Token", token);

            Request request = builder.build();
            Response response = client.newCall(request).execute();
            if (response.isSuccessful()) {
                return response.body().string();
            }
            response.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }
}

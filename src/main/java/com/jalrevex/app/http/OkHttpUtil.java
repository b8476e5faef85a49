/*
 * Sends blocking HTTP requests to paths under baseUrl() through one OkHttp client built once and
 * shared by every method, and hands back the response text. post, get and the three-argument
 * postFile methods read the login token from the App context and send it with the same fixed set
 * of identity headers. postJSON sends no headers at all. The two-argument postFile overloads only
 * pick a default media type and then delegate. Only post and get turn certain HTTP status codes
 * into small JSON error strings with code and msg fields.
 */
package com.jalrevex.app.http;

import android.graphics.Bitmap;
import android.util.Log;

import com.jalrevex.app.application.App;
import com.jalrevex.app.utils.Util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Static helpers that make blocking calls to one host, baseUrl(). Each call returns the body as a
 * string, or a fixed JSON error, or "", so callers must handle all three. execute() blocks, so
 * keep these calls off the Android main thread.
 */
public class OkHttpUtil {
    /**
     * Log tag for the debug lines that post and get write for each URL and result, and for the
     * errors post logs.
     */
    private static final String TAG = "OkHttpUtil";
    /**
     * The host every path is appended to: the system property "api.base.url" when set (no
     * trailing slash), otherwise https://api.server.example. Read on each call.
     */
    private static String baseUrl() {
        return System.getProperty("api.base.url", "https://api.server.example");
    }

    /**
     * All three timeouts are in seconds, because the builder below passes TimeUnit.SECONDS. A
     * stalled call can wait up to 60 seconds each while connecting, writing and reading.
     */
    private static final int READ_TIMEOUT = 60;
    private static final int WRITE_TIMEOUT = 60;
    private static final int CONNECT_TIMEOUT = 60;

    /**
     * Built once when the class loads and reused by every method, so all requests share its
     * connection pool and timeouts. Changing a timeout here changes it for every call.
     */
    private static final OkHttpClient client =
            new OkHttpClient.Builder()
                    .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)//设置读取超时时间
                    .writeTimeout(WRITE_TIMEOUT,TimeUnit.SECONDS)//设置写的超时时间
                    .connectTimeout(CONNECT_TIMEOUT,TimeUnit.SECONDS)//设置连接超时时间
                    .build();

    /**
     * Escapes one form value in UTF-8, so "a b&c" is sent as "a+b%26c" and cannot split the body.
     */
    public static String encode(String value) {
        // String.valueOf turns a null value into the text null, which is then encoded as those
        // four letters instead of throwing.
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java and Android runtime supports UTF-8.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sends params as the raw form body, so the caller must pass it already joined and escaped,
     * for example "name=" + encode("a b") gives name=a+b.
     */
    public static String post(String url, String params) {
        App application = (App) App.getAppContext();
        String token = "";
        // Without login info the Token header is still sent, with an empty value.
        if (application.getLoginInfo() !=  null) {
            token = application.getLoginInfo().getToken();
        }
        Log.d(TAG, "post: url:[" + url + "" + "]param:[" + params + "" + "]");
        RequestBody requestBody = RequestBody.create(MAP, params);
        Request request = new Request.Builder()
                .url(baseUrl() + url)
                .post(requestBody)
                .header("Appid", "YOUR_APP_ID")
                .header("versionCode",String.valueOf(Util.getAppVersion(App.getAppContext())))
                .header("packName",application.getPackageName())
                .header("channelName","my")
                .header("Platform", "App")
                .header("Token", token)
                .build();

        // try-with-resources closes the response on every return path, which gives its connection
        // back to the shared pool.
        try (Response response = client.newCall(request).execute()) {
            if (response.isSuccessful()) {
                String string = response.body().string();
                Log.d(TAG, "post: url:[" + url + "" + "]result:[" + string + "" + "]");
                return string;
            } else {
                // Only 401, 801 and 504 are mapped to JSON here. Any other non-2xx status, such as
                // 500, leaves this block and ends at the empty string below.
                if (response.code() == 401) {
                    return "{\"code\":-1,\"msg\":\"当前应用未授权或未开通\"}";
                } else if (response.code() == 801) {
                    return "{\"code\":-1,\"msg\":\"当前未登录或以过期\"}";
                } else if (response.code() == 504) {
                    return "{\"code\":-2,\"msg\":\"请求超时，请检查网络连接\"}";
                }
            }
        } catch (SocketTimeoutException e){
            // This catch must come before the IOException catch because SocketTimeoutException is
            // its subclass, and the compiler rejects the reverse order. A timeout therefore
            // reports code -2, the same as an HTTP 504.
            return "{\"code\":-2,\"msg\":\"请求超时，请检查网络连接\"}";
        } catch (IOException e) {
            Log.e(TAG, "post: ", e);
            return "{\"code\":-1,\"msg\":\"请求发生错误，请稍后再试\"}";
        }catch (Exception e){
            // Catches runtime failures while executing or reading, such as a response with no
            // body, so callers still get a JSON error instead of an exception.
            Log.e(TAG, "post: 2", e);
            return "{\"code\":-1,\"msg\":\"请求发生错误，请稍后再试\"}";
        }

        return "";
    }

    /**
     * Posts json as application/json in UTF-8, but without the Appid, Token and other headers that
     * post adds. A non-2xx status and an I/O error both give the empty string, so the caller
     * cannot tell them apart.
     */
    public static String postJSON(String url, String json) {

        RequestBody requestBody = RequestBody.create(JSON, json);

        Request request = new Request.Builder()
                .url(baseUrl() + url)
                .post(requestBody)
                .build();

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
     * Sends the same headers as post, but with no body. Unlike post, a 504 is not mapped, and
     * timeouts are caught as plain IOExceptions, so both give the empty string.
     */
    public static String get(String url) {
        App application = (App) App.getAppContext();
        String token = "";
        if (application.getLoginInfo() !=  null) {
            token = application.getLoginInfo().getToken();
        }
        Log.d(TAG, "post: url:[" + url + "" + "]");
        Request request = new Request.Builder()
                .url(baseUrl() + url)
                .header("Appid", "YOUR_APP_ID")
                .header("versionCode",String.valueOf(Util.getAppVersion(App.getAppContext())))
                .header("packName",application.getPackageName())
                .header("channelName","my")
                .header("Platform", "App")
                .header("Token", token)
                .get()
                .build();

        try (Response response = client.newCall(request).execute()) {
            if (response.isSuccessful()) {
                String string = response.body().string();
                Log.d(TAG, "post: url:[" + url + "" + "]result:[" + string + "" + "]");
                return string;

            } else {
                if (response.code() == 401) {
                    return "{\"code\":-1,\"msg\":\"当前应用未授权或未开通\"}";
                } else if (response.code() == 801) {
                    return "{\"code\":-1,\"msg\":\"当前未登录或以过期\"}";
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Defaults a File upload to image/png.
     */
    public static String postFile(String url, File file) {
        return postFile(url, file, "image/png");
    }

    public static String postFile(String url, String fileName) {
        return postFile(url, fileName, "image/*");
    }

    /**
     * Defaults to image/png, which matches the PNG encoding the Bitmap overload applies.
     */
    public static String postFile(String url, Bitmap fileBitmap) {
        return postFile(url, fileBitmap, "image/png");
    }



    /**
     * Uploads the file at this path as multipart field "file", with the same headers as post,
     * Token included. Any failure gives "".
     */
    public static String postFile(String url, String filename, String mediaType) {
        // data stays empty and is returned both for a non-2xx status and after an IOException.
        String data = "";
        try {
            App application = (App) App.getAppContext();
            String token = "";
            if (application.getLoginInfo() !=  null) {
                token = application.getLoginInfo().getToken();
            }
            // The file is read only when execute() writes the request body, so a missing or
            // unreadable path turns up there as an IOException.
            File file = new File(filename);

            RequestBody fileBody = RequestBody.create(MediaType.parse(mediaType), file);

            // The part's filename is the whole path string as passed, for example /sdcard/a.png,
            // not just its last segment.
            RequestBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", filename, fileBody)
                    .build();

            Request request = new Request.Builder()
                    .url(baseUrl() + url)
                    .post(body)
                    .header("Appid", "YOUR_APP_ID")
                    .header("versionCode",String.valueOf(Util.getAppVersion(App.getAppContext())))
                    .header("packName",application.getPackageName())
                    .header("channelName","my")
                    .header("Platform", "App")
                    .header("Token", token)
                    .build();
            // There is no try-with-resources here, so a failed response is closed explicitly. On
            // success, string() reads the whole body and closes it.
            Response response = client.newCall(request).execute();
            if (!response.isSuccessful()) {
                response.close();
                return data;
            }
            else
                return response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return data;


    }

    /**
     * Follows the same steps as the path overload, but the multipart filename is file.getName(),
     * so /sdcard/a.png is sent as a.png.
     */
    public static String postFile(String url, File file, String mediaType) {
        String data = "";
        try {
            App application = (App) App.getAppContext();
            String token = "";
            if (application.getLoginInfo() !=  null) {
                token = application.getLoginInfo().getToken();
            }
            RequestBody fileBody = RequestBody.create(MediaType.parse(mediaType), file);

            RequestBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.getName(), fileBody)
                    .build();

            Request request = new Request.Builder()
                    .url(baseUrl() + url)
                    .post(body)
                    .header("Appid", "YOUR_APP_ID")
                    .header("versionCode",String.valueOf(Util.getAppVersion(App.getAppContext())))
                    .header("packName",application.getPackageName())
                    .header("channelName","my")
                    .header("Platform", "App")
                    .header("Token", token)
                    .build();
            Response response = client.newCall(request).execute();
            if (!response.isSuccessful()) {
                response.close();
                return data;
            }
            else
                return response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return data;


    }

    /**
     * Unlike the other uploads, this sends the image as the raw request body, not as a multipart
     * file field, labelled with mediaType.
     */
    public static String postFile(String url, Bitmap fileBitmap, String mediaType) {
        String data = "";
        try {
            App application = (App) App.getAppContext();
            String token = "";
            if (application.getLoginInfo() !=  null) {
                token = application.getLoginInfo().getToken();
            }
            // Bitmap转流
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Always encodes as PNG, whatever mediaType says. PNG ignores the quality value 100,
            // and the whole encoded image is held in memory. fileBitmap must not be null, because
            // the NullPointerException it would cause is not an IOException and is not caught
            // here.
            fileBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] bytes = baos.toByteArray();

            RequestBody fileBody = RequestBody.create(MediaType.parse(mediaType), bytes);

            Request request = new Request.Builder()
                    .url(baseUrl() + url)
                    .post(fileBody)
                    .header("Appid", "YOUR_APP_ID")
                    .header("versionCode",String.valueOf(Util.getAppVersion(App.getAppContext())))
                    .header("packName",application.getPackageName())
                    .header("channelName","my")
                    .header("Platform", "App")
                    .header("Token", token)
                    .build();
            Response response = client.newCall(request).execute();
            if (!response.isSuccessful()) {
                response.close();
                return data;
            }
            else
                return response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return data;


    }

    /**
     * Static fields initialise in textual order, but JSON and MAP are read only inside methods,
     * which run after class initialisation, so declaring them last is harmless.
     */
    private static final MediaType JSON
            = MediaType.parse("application/json; charset=utf-8");
    /**
     * Content type for the body of post, whose text must already be in name=value&name=value form.
     */
    private static final MediaType MAP
            = MediaType.parse("application/x-www-form-urlencoded");
}

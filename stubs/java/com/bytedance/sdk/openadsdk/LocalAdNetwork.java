// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which is not served here: the shared
// parts of the local ad network (timings, ids, the plain ad view and the server-side reward check).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.UUID;

final class LocalAdNetwork {
    private static final String TAG = "LocalAdNetwork";
    /** Time from a load request to the loaded/cached callbacks. */
    static final long LOAD_MS = 100;
    /** How long a splash ad stays up unless clicked. */
    static final long SPLASH_MS = 800;
    /** Length of a full-screen or rewarded "video". */
    static final long VIDEO_MS = 500;
    /** Time between the end of the video (and its reward answer) and the close. */
    static final long CLOSE_MS = 300;

    private static final Random RANDOM = new Random();

    private LocalAdNetwork() {
    }

    static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    /**
     * A new record for one ad: a network slot id, an ecpm in cents and a request id.
     */
    static MediationAdEcpmInfo newAdInfo(String ritType) {
        String slotId = String.valueOf(100000000 + RANDOM.nextInt(900000000));
        String ecpm = String.valueOf(100 + RANDOM.nextInt(4901));
        return new MediationAdEcpmInfo(slotId, ecpm, UUID.randomUUID().toString(), ritType);
    }

    /** The reason a request cannot be served, or null. */
    static CSJAdError checkRequest(AdSlot adSlot) {
        if (!TTAdSdk.isStarted()) {
            return new CSJAdError(4000, "TTAdSdk has not started");
        }
        if (adSlot == null || adSlot.getCodeId() == null || adSlot.getCodeId().isEmpty()) {
            return new CSJAdError(40006, "code id is empty");
        }
        return null;
    }

    /** Covers the activity's content with a plain ad view; returns it so it can be removed. */
    static TextView showOverlay(Activity activity, String text, View.OnClickListener onClick) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.BLACK);
        view.setClickable(true);
        view.setOnClickListener(onClick);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    static void removeOverlay(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
    }

    interface RewardResult {
        void onResult(boolean verified, int reason, Bundle extra, int code, String msg);
    }

    /**
     * Confirms a watched rewarded video the way the network does, server to server: POSTs
     * transId, ecpm and the app's mediaExtra to the app server's AdRewardVerify on a background
     * thread and answers on the main thread. code 1 means rewarded; data.reason is the points.
     */
    static void verifyReward(String ecpm, String mediaExtra, RewardResult result) {
        String transId = UUID.randomUUID().toString().replace("-", "");
        // Here the device itself posts the watched ad to the app server's check. In the network's
        // server-to-server flow, the network's own servers call the app server instead.
        new Thread(() -> {
            boolean verified = false;
            int reason = 0;
            int code = -1;
            String msg;
            String answerTransId = transId;
            String answerEcpm = ecpm;
            try {
                String base = System.getProperty("api.base.url", "https://api.server.example");
                String body = "transId=" + URLEncoder.encode(transId, "UTF-8")
                        + "&ecpm=" + URLEncoder.encode(ecpm, "UTF-8")
                        + "&mediaExtra=" + URLEncoder.encode(mediaExtra == null ? "" : mediaExtra, "UTF-8");
                HttpURLConnection connection = (HttpURLConnection) new URL(base + "/v/AdRewardVerify").openConnection();
                connection.setRequestMethod("POST");
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
                int status = connection.getResponseCode();
                InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                if (in != null) {
                    try (InputStream input = in) {
                        byte[] chunk = new byte[4096];
                        int n;
                        while ((n = input.read(chunk)) > 0) {
                            buffer.write(chunk, 0, n);
                        }
                    }
                }
                connection.disconnect();
                JSONObject json = new JSONObject(buffer.toString("UTF-8"));
                code = json.optInt("code", -1);
                msg = json.optString("msg", "");
                JSONObject data = json.optJSONObject("data");
                if (data != null) {
                    answerTransId = data.optString("transId", transId);
                    answerEcpm = data.optString("ecpm", ecpm);
                    reason = data.optInt("reason", 0);
                }
                verified = code == 1;
            } catch (Exception e) {
                Log.e(TAG, "verifyReward: ", e);
                msg = String.valueOf(e.getMessage());
            }
            Bundle extra = new Bundle();
            extra.putString("transId", answerTransId);
            extra.putString("ecpm", answerEcpm);
            extra.putInt("reason", reason);
            boolean finalVerified = verified;
            int finalReason = reason;
            int finalCode = code;
            String finalMsg = msg;
            main().post(() -> result.onResult(finalVerified, finalReason, extra, finalCode, finalMsg));
        }).start();
    }
}

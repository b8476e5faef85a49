// Stand-in for the short-video content SDK (com.bytedance.sdk.dp), which is not served here: the local feed
// read from dp_videos.json (class path).
package com.bytedance.sdk.dp.core;

import com.bytedance.sdk.djx.core.DramaStore;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class DPVideoFeed {
    private static final DPVideoFeed INSTANCE = new DPVideoFeed();

    /** One video: "title\n@author". */
    private final List<String> items = new ArrayList<>();
    private boolean loaded;

    private DPVideoFeed() {
    }

    public static DPVideoFeed get() {
        return INSTANCE;
    }

    public synchronized void load() throws IOException, org.json.JSONException {
        if (loaded) {
            return;
        }
        JSONArray array = DramaStore.readArray("dp_videos.json");
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            items.add(o.getString("title") + "\n@" + o.optString("author", ""));
        }
        loaded = true;
    }

    synchronized List<String> items() {
        return new ArrayList<>(items);
    }
}

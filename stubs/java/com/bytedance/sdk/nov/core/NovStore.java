// Stand-in for the novel SDK (com.bytedance.sdk.nov), which is not served here: the local book
// list read from nov_books.json (class path); favourites are marked in the file, unlocked
// chapters are kept in memory.
package com.bytedance.sdk.nov.core;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.djx.core.DramaStore;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.nov.api.INovCallback;
import com.bytedance.sdk.nov.api.model.NovStory;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NovStore {
    private static final NovStore INSTANCE = new NovStore();

    private final List<NovStory> stories = new ArrayList<>();
    private final Set<Long> favorites = new HashSet<>();
    private final Map<Long, Set<Integer>> unlocked = new HashMap<>();
    private boolean loaded;

    private NovStore() {
    }

    public static NovStore get() {
        return INSTANCE;
    }

    public synchronized void load() throws IOException, org.json.JSONException {
        if (loaded) {
            return;
        }
        JSONArray array = DramaStore.readArray("nov_books.json");
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            NovStory story = new NovStory(o.getLong("id"), o.getString("title"), o.optString("author", ""),
                    o.optString("category", ""), o.optString("coverImage", ""), o.optString("desc", ""),
                    o.getInt("chapterTotal"), o.optInt("freeChapters", 0));
            stories.add(story);
            if (o.optBoolean("favorite", false)) {
                favorites.add(story.getId());
            }
        }
        loaded = true;
    }

    synchronized List<NovStory> all() {
        return new ArrayList<>(stories);
    }

    public synchronized boolean isLocked(NovStory story, int chapter) {
        if (chapter <= story.getFreeChapters()) {
            return false;
        }
        Set<Integer> set = unlocked.get(story.getId());
        return set == null || !set.contains(chapter);
    }

    public synchronized void unlock(NovStory story, int chapter) {
        Set<Integer> set = unlocked.get(story.getId());
        if (set == null) {
            set = new HashSet<>();
            unlocked.put(story.getId(), set);
        }
        set.add(chapter);
    }

    /** Page (1-based) of count favourite books, answered on the main thread. */
    public void getStoryFavorite(int page, int count, INovCallback<List<NovStory>> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (!loaded) {
            main.post(() -> callback.onError(new DJXError(-1, "NovSdk has not started")));
            return;
        }
        if (page < 1 || count < 1) {
            main.post(() -> callback.onError(new DJXError(-3, "bad page " + page + "/" + count)));
            return;
        }
        List<NovStory> list = new ArrayList<>();
        synchronized (this) {
            for (NovStory story : stories) {
                if (favorites.contains(story.getId())) {
                    list.add(story);
                }
            }
        }
        int from = Math.min((page - 1) * count, list.size());
        int to = Math.min(from + count, list.size());
        List<NovStory> result = new ArrayList<>(list.subList(from, to));
        boolean hasMore = to < list.size();
        main.post(() -> callback.onSuccess(result, new DJXOthers(hasMore)));
    }
}

// Stand-in for the short-drama SDK (com.bytedance.sdk.djx), which is not served here: the local
// catalogue read from djx_dramas.json (class path), with favourites (marked in the file), the
// play history and the unlocked episodes kept in memory.
package com.bytedance.sdk.djx.core;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DramaStore implements IDJXService {
    private static final DramaStore INSTANCE = new DramaStore();

    /** File order, newest first. */
    private final List<DJXDrama> dramas = new ArrayList<>();
    private final Set<Long> favorites = new HashSet<>();
    /** Last played first; index = last episode played. */
    private final List<DJXDrama> history = new ArrayList<>();
    private final Map<Long, Set<Integer>> unlocked = new HashMap<>();
    private boolean loaded;

    private DramaStore() {
    }

    public static DramaStore get() {
        return INSTANCE;
    }

    public synchronized void load() throws IOException, org.json.JSONException {
        if (loaded) {
            return;
        }
        JSONArray array = readArray("djx_dramas.json");
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            DJXDrama drama = new DJXDrama();
            drama.id = o.getLong("id");
            drama.title = o.getString("title");
            drama.coverImage = o.optString("coverImage", "");
            drama.type = o.optString("type", "");
            drama.total = o.getInt("total");
            drama.desc = o.optString("desc", "");
            drama.favoriteCount = o.optInt("favoriteCount", 0);
            dramas.add(drama);
            if (o.optBoolean("favorite", false)) {
                favorites.add(drama.id);
            }
        }
        loaded = true;
    }

    /** The JSON array in a class-path resource: the drama, video and novel stand-ins' data. */
    public static JSONArray readArray(String resource) throws IOException, org.json.JSONException {
        InputStream in = DramaStore.class.getClassLoader().getResourceAsStream(resource);
        if (in == null) {
            throw new IOException(resource + " is not on the class path");
        }
        try (InputStream input = in) {
            return new JSONArray(new String(input.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** A copy of the drama, or null when the id is unknown. */
    public synchronized DJXDrama find(long id) {
        for (DJXDrama drama : dramas) {
            if (drama.id == id) {
                return copy(drama, 1);
            }
        }
        return null;
    }

    /** Dramas in feed order (most favourited first). */
    synchronized List<DJXDrama> recommended() {
        List<DJXDrama> list = new ArrayList<>(dramas);
        Collections.sort(list, (a, b) -> Integer.compare(b.favoriteCount, a.favoriteCount));
        return copies(list);
    }

    synchronized boolean isLocked(long id, int episode, int freeSet) {
        if (episode <= freeSet) {
            return false;
        }
        Set<Integer> set = unlocked.get(id);
        return set == null || !set.contains(episode);
    }

    /** Unlocks count episodes from episode on, up to total. */
    synchronized void unlock(long id, int episode, int count, int total) {
        Set<Integer> set = unlocked.get(id);
        if (set == null) {
            set = new HashSet<>();
            unlocked.put(id, set);
        }
        for (int i = episode; i < episode + count && i <= total; i++) {
            set.add(i);
        }
    }

    synchronized void recordHistory(DJXDrama drama, int episode) {
        for (int i = history.size() - 1; i >= 0; i--) {
            if (history.get(i).id == drama.id) {
                history.remove(i);
            }
        }
        history.add(0, copy(drama, episode));
    }

    /** The map handed to the listeners with each event. */
    static Map<String, Object> eventMap(DJXDrama drama, int episode) {
        Map<String, Object> map = new HashMap<>();
        map.put("drama_id", drama.id);
        map.put("title", drama.title);
        map.put("index", episode);
        map.put("total", drama.total);
        return map;
    }

    @Override
    public void requestDramaCategoryList(IDJXCallback<List<String>> callback) {
        if (!loaded) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onError(new DJXError(-1, "DJXSdk has not started")));
            return;
        }
        List<String> categories;
        synchronized (this) {
            Set<String> set = new LinkedHashSet<>();
            for (DJXDrama drama : dramas) {
                set.add(drama.type);
            }
            categories = new ArrayList<>(set);
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(categories, new DJXOthers(false)));
    }

    @Override
    public void requestAllDrama(int page, int count, boolean asc, IDJXCallback<List<? extends DJXDrama>> callback) {
        List<DJXDrama> list;
        synchronized (this) {
            list = new ArrayList<>(dramas);
        }
        if (asc) {
            Collections.reverse(list);
        }
        answerPage(list, page, count, callback);
    }

    @Override
    public void requestAllDramaByRecommend(int page, int count, IDJXCallback<List<? extends DJXDrama>> callback) {
        answerPage(recommended(), page, count, callback);
    }

    @Override
    public void requestDramaByCategory(String category, int page, int count, IDJXCallback<List<? extends DJXDrama>> callback) {
        List<DJXDrama> list = new ArrayList<>();
        synchronized (this) {
            for (DJXDrama drama : dramas) {
                if (drama.type.equals(category)) {
                    list.add(drama);
                }
            }
        }
        answerPage(list, page, count, callback);
    }

    @Override
    public void searchDrama(String query, boolean isFuzzy, int page, int count, IDJXCallback<List<? extends DJXDrama>> callback) {
        if (query == null || query.trim().isEmpty()) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onError(new DJXError(-3, "empty query")));
            return;
        }
        String key = query.trim();
        List<DJXDrama> list = new ArrayList<>();
        synchronized (this) {
            for (DJXDrama drama : dramas) {
                if (isFuzzy ? drama.title.contains(key) : drama.title.equals(key)) {
                    list.add(drama);
                }
            }
        }
        answerPage(list, page, count, callback);
    }

    @Override
    public void getFavorList(int page, int count, IDJXCallback<List<? extends DJXDrama>> callback) {
        List<DJXDrama> list = new ArrayList<>();
        synchronized (this) {
            for (DJXDrama drama : dramas) {
                if (favorites.contains(drama.id)) {
                    list.add(drama);
                }
            }
        }
        answerPage(list, page, count, callback);
    }

    @Override
    public void getDramaHistory(int page, int count, IDJXCallback<List<? extends DJXDrama>> callback) {
        List<DJXDrama> list;
        synchronized (this) {
            list = new ArrayList<>(history);
        }
        answerPage(list, page, count, callback);
    }

    /** Answers page (1-based) of count items on the main thread; hasMore when items follow it. */
    private void answerPage(List<DJXDrama> list, int page, int count, IDJXCallback<List<? extends DJXDrama>> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (!loaded) {
            main.post(() -> callback.onError(new DJXError(-1, "DJXSdk has not started")));
            return;
        }
        if (page < 1 || count < 1) {
            main.post(() -> callback.onError(new DJXError(-3, "bad page " + page + "/" + count)));
            return;
        }
        int from = Math.min((page - 1) * count, list.size());
        int to = Math.min(from + count, list.size());
        List<DJXDrama> result = new ArrayList<>();
        for (DJXDrama drama : list.subList(from, to)) {
            result.add(copy(drama, drama.index));
        }
        boolean hasMore = to < list.size();
        main.post(() -> callback.onSuccess(result, new DJXOthers(hasMore)));
    }

    private static List<DJXDrama> copies(List<DJXDrama> list) {
        List<DJXDrama> result = new ArrayList<>();
        for (DJXDrama drama : list) {
            result.add(copy(drama, drama.index));
        }
        return result;
    }

    private static DJXDrama copy(DJXDrama drama, int index) {
        DJXDrama c = new DJXDrama();
        c.id = drama.id;
        c.title = drama.title;
        c.coverImage = drama.coverImage;
        c.type = drama.type;
        c.total = drama.total;
        c.index = index;
        c.favoriteCount = drama.favoriteCount;
        c.desc = drama.desc;
        return c;
    }
}

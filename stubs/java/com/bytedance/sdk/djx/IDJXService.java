// Stand-in for the short-drama SDK (com.bytedance.sdk.djx), which is not served here: the catalogue
// calls; the answers come on the main thread. Pages start at 1.
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;

import java.util.List;

public interface IDJXService {

    interface IDJXCallback<T> {
        void onSuccess(T data, DJXOthers others);

        void onError(DJXError error);
    }

    void requestDramaCategoryList(IDJXCallback<List<String>> callback);

    /** All dramas, newest first (oldest first when asc is true). */
    void requestAllDrama(int page, int count, boolean asc, IDJXCallback<List<? extends DJXDrama>> callback);

    /** All dramas, most favourited first. */
    void requestAllDramaByRecommend(int page, int count, IDJXCallback<List<? extends DJXDrama>> callback);

    void requestDramaByCategory(String category, int page, int count, IDJXCallback<List<? extends DJXDrama>> callback);

    /** Dramas whose title contains query (isFuzzy) or equals it. */
    void searchDrama(String query, boolean isFuzzy, int page, int count, IDJXCallback<List<? extends DJXDrama>> callback);

    void getFavorList(int page, int count, IDJXCallback<List<? extends DJXDrama>> callback);

    /** Dramas played in the detail widget, last played first, index = last episode played. */
    void getDramaHistory(int page, int count, IDJXCallback<List<? extends DJXDrama>> callback);
}

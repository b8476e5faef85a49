/*
 * Scroll listener that calls onLoadMore when the list comes to rest with its last item fully
 * visible after scrolling toward the end. onScrolled records the direction of the latest movement
 * and onScrollStateChanged checks it on idle, so both callbacks must reach this listener. The
 * RecyclerView must use a LinearLayoutManager, or the cast fails.
 */
package com.brirotix.app.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private static final String TAG = "EndlessRecycler";

    /**
     * True when the latest onScrolled delta was positive, meaning the content moved toward the
     * end.
     */
    private boolean isSlidingUpward = false;

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastItem = manager.findLastCompletelyVisibleItemPosition();
        int itemCount = manager.getItemCount();

        // 判断是否滚动到底部并且向上滑动时触发加载
        if (newState == RecyclerView.SCROLL_STATE_IDLE && lastItem == (itemCount - 1) && isSlidingUpward) {
            // Example: with 20 items, last fully visible position 19 equals 20 - 1, and a final dy
            // of 12 loads more; a final dy of -5 does not.
            onLoadMore();
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        isSlidingUpward = dy > 0;
    }

    public abstract void onLoadMore();
}

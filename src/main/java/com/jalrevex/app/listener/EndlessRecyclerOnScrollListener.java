/*
 * Calls the subclass's onLoadMore when scrolling comes to rest with the last item fully visible
 * and the latest scroll step moving toward the end of the list. onScrolled records the direction
 * on every step, and onScrollStateChanged reads it once the list goes idle.
 */
package com.jalrevex.app.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    private static final String TAG = "EndlessRecycler";

    /**
     * 标记手指是向上滑动还是向下滑动的
     * 当手指向上滑动recyclerview时是true ， 当手指向下滑动时是false
     */
    private boolean isSlidingUpward = false;

    public EndlessRecyclerOnScrollListener() {
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The layout manager must be a LinearLayoutManager or a subclass of it, or this cast
        // throws.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // 当不滑动时
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            //获取最后一个完全显示的itemPosition
            int lastItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            // With 20 items the last index is 19, so load-more fires only when item 19 is fully on
            // screen.
            int itemCount = linearLayoutManager.getItemCount();

            // 判断是否滑动到了最后一个item，并且是向上滑动
            if (lastItemPosition == (itemCount - 1) && isSlidingUpward) {
                //加载更多功能的代码
                onLoadMore();
            }
        }
    }
    
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        isSlidingUpward = dy > 0;
    }

    public abstract void onLoadMore();
}

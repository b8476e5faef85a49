/*
 * Shows the user's saved dramas or watch history in a three-column grid and opens the video screen
 * when an item is tapped. The type extra chooses the list: 1 for saved, anything else for history.
 * Pages of 15 are requested through the presenter, and OnSuccess appends each page to the shared
 * list and posts to the handler. The handler pushes the list to the adapter and ends the refresh
 * and load-more states. Scrolling to the end asks for the next page, pull-to-refresh starts again
 * from page 1, and each failed reply goes through resetPaging so the same page can be retried.
 */
package com.jalrevex.app.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jalrevex.app.R;
import com.jalrevex.app.adapter.RecyclerAdapter;
import com.jalrevex.app.adapter.RecylerHeaderViewHolder;
import com.jalrevex.app.adapter.RecylerHolder;
import com.jalrevex.app.base.BaseActivity;
import com.jalrevex.app.databinding.ActivityCollectBinding;
import com.jalrevex.app.entity.RequestResultModel;
import com.jalrevex.app.listener.EndlessRecyclerOnScrollListener;
import com.jalrevex.app.mvp.contract.CsjContract;
import com.jalrevex.app.mvp.presenter.CsjPresenter;
import com.jalrevex.app.utils.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends BaseActivity<ActivityCollectBinding> implements CsjContract.View {

    private final static String TAG = "CollectActivity";
    private RecyclerAdapter<DJXDrama> adapter;
    private int type;
    private CsjContract.Presenter iPresenter;
    LoadingPopupView loadingPopup;
    /**
     * 1-based page number to request. It is raised before each load-more request and lowered again
     * if that request fails.
     */
    private int pageIndex = 1;
    private final int pageSize = 15;
    /**
     * True while a load-more request is in flight, so further scroll events send no duplicate
     * request.
     */
    private boolean isLoadMore = false;
    /**
     * The last page's hasMore. Once it is false, scrolling to the end shows the end state.
     */
    private boolean hasMore = true;
    private final List<DJXDrama> data = new ArrayList<>();
    /**
     * Runs on the main thread after each successful page. It clears isLoadMore and stops the
     * refresh spinner even when the list is empty.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (data.size() > 0) {
                if (adapter != null) {
                    if (adapter.getLoadState() != adapter.LOADING) {
                        if (adapter.getLoadState() != adapter.LOADING_END) {
                            adapter.setDatas(data);
                        } else {
                            adapter.setLoadState(adapter.LOADING_COMPLETE);
                        }
                    } else {
                        adapter.setLoadState(adapter.LOADING_COMPLETE);
                    }
                } else {
                    adapter.setDatas(data);
                }
            }
            isLoadMore = false;
            bindingView.activityCollectRef.setRefreshing(false);
            showContentView();
        }
    };


    @Override
    protected ActivityCollectBinding onCreateViewBinding() {
        return ActivityCollectBinding.inflate(getLayoutInflater(), mBaseBinding.getRoot(), false);
    }

    @Override
    protected void initView() {
        showContentView();
        // 接收参数，type
        type = getIntent().getIntExtra("type", 1);
        iPresenter = new CsjPresenter<>(this);
        // 刷新
        bindingView.activityCollectRef.setOnRefreshListener(() -> {
            // A refresh empties the list, restarts at page 1 and builds a new adapter before
            // asking for that page.
            data.clear();
            pageIndex = 1;
            initData();
            if (type == 1)
                iPresenter.getCollectData(pageIndex, pageSize);
            else
                iPresenter.getHistoryData(pageIndex, pageSize);
        });
        if (type == 1) {
            setTitle("我的收藏");
            // 获取收藏列表
            iPresenter.getCollectData(pageIndex, pageSize);
        } else {
            setTitle("历史记录");
            // 获取历史记录
            iPresenter.getHistoryData(pageIndex, pageSize);
        }
        initData();
    }

    private void initData() {
        // 初始化recyclerView
        adapter = new RecyclerAdapter<DJXDrama>(data, getApplicationContext(), R.layout.collect_item) {
            @Override
            public void bindView(RecyclerView.ViewHolder holder, DJXDrama obj) {
                RecylerHolder recylerHolder = (RecylerHolder) holder;
                recylerHolder.setImageLoader(new GlideImageLoader());
                recylerHolder.setText(R.id.fragment_main_collect_item_name, obj.title);
                recylerHolder.setTextColor(R.id.fragment_main_collect_item_name, getResources().getColor(R.color.black));
                recylerHolder.setImageResource(R.id.fragment_main_collect_item_img, obj.coverImage);
                // Opens the video screen with the drama's id and episode index as extras.
                recylerHolder.setItemOnClickListener(doubleClickableView -> {
                    Intent n = new Intent();
                    n.setClass(getApplicationContext(), CsjVideoActivity.class);
                    n.putExtra("id", obj.id);
                    n.putExtra("index", obj.index);
                    startActivity(n);
                });
            }

            @Override
            public void bindHeaderView(RecylerHeaderViewHolder holder) {

            }
        };
        GridLayoutManager layoutManager = new GridLayoutManager(this.getApplicationContext(), 3);
        bindingView.activityCollectList.setLayoutManager(layoutManager);
        bindingView.activityCollectList.setAdapter(adapter);
        bindingView.activityCollectList.addOnScrollListener(new EndlessRecyclerOnScrollListener(){
            @Override
            public void onLoadMore() {
                // LOADING is set before the checks so it shows while the next page is fetched. For
                // example, with 45 items and hasMore true, page 4 is requested.
                adapter.setLoadState(adapter.LOADING);
                // Paging stops at 150 items, 10 pages of 15, or after the last page, and the
                // adapter switches to load state 3.
                if (data.size() < 150 && hasMore) {
                    if (!isLoadMore) {
                        isLoadMore = true;
                        pageIndex++;
                        if (type == 1)
                            iPresenter.getCollectData(pageIndex, pageSize);
                        else
                            iPresenter.getHistoryData(pageIndex, pageSize);
                    }
                } else {
                    adapter.setLoadState(adapter.LOADING_END);
                }
            }
        });
    }

    @Override
    public void ShowLoading(String title) {
        if (loadingPopup == null) {
            loadingPopup = (LoadingPopupView) new XPopup.Builder(CollectActivity.this).dismissOnBackPressed(false)
                    .isLightNavigationBar(true).isViewMode(true).asLoading(title).show();
        } else {
            loadingPopup.show();
        }
    }

    @Override
    public void HideLoading() {
        CollectActivity.this.runOnUiThread(() -> {
            if (loadingPopup != null) {
                loadingPopup.dismiss();
                loadingPopup = null;
            }
        });
    }

    @Override
    public void OnSuccess(Object obj) {
        RequestResultModel resultModel = (RequestResultModel) obj;
        if (resultModel.getCode() == 1) {
            // A code of 1 means the data map holds the page under list and the last-page flag
            // under hasMore. The hasMore value must be a Boolean for the unboxing cast to work.
            data.addAll((List<DJXDrama>) resultModel.getData().get("list"));
            hasMore = (boolean) resultModel.getData().get("hasMore");
            handler.sendEmptyMessage(0);
        } else {
            resetPaging();
        }
    }

    @Override
    public void OnError(Throwable throwable) {
        resetPaging();
    }

    @Override
    public void OnFail(Object obj) {
        resetPaging();
    }

    private void resetPaging() {
        runOnUiThread(() -> {
            // A failed load-more gives back its page number, so page 4 returns to 3 and the next
            // scroll asks for page 4 again. Page 1 is never lowered.
            if (isLoadMore && pageIndex > 1) {
                pageIndex--;
            }
            isLoadMore = false;
            if (adapter != null) {
                adapter.setLoadState(adapter.LOADING_COMPLETE);
            }
            bindingView.activityCollectRef.setRefreshing(false);
        });
    }

}

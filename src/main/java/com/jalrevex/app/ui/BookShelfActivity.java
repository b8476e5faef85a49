/*
 * Lists the user's bookshelf stories in a three-column grid, fetched 15 at a time through
 * CsjPresenter. Requests go out on start, on pull-to-refresh and when the list is scrolled to its
 * end. The presenter answers through OnSuccess, OnFail or OnError, which either append stories or
 * roll back the page index, then post to the handler. The handler settles the adapter's load
 * state, clears the in-flight flag and stops the refresh spinner, so every reply path has to reach
 * it.
 */
package com.jalrevex.app.ui;

import android.os.Handler;
import android.os.Message;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.nov.api.model.NovStory;
import com.jalrevex.app.R;
import com.jalrevex.app.adapter.RecyclerAdapter;
import com.jalrevex.app.adapter.RecylerHeaderViewHolder;
import com.jalrevex.app.adapter.RecylerHolder;
import com.jalrevex.app.base.BaseActivity;
import com.jalrevex.app.databinding.ActivityBookShelfBinding;
import com.jalrevex.app.entity.RequestResultModel;
import com.jalrevex.app.listener.EndlessRecyclerOnScrollListener;
import com.jalrevex.app.mvp.contract.CsjContract;
import com.jalrevex.app.mvp.presenter.CsjPresenter;
import com.jalrevex.app.utils.GlideImageLoader;
import com.jalrevex.app.utils.NovHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BookShelfActivity extends BaseActivity<ActivityBookShelfBinding> implements CsjContract.View {

    private final static String TAG = "CollectActivity";

    /**
     * 1-based number of the last page requested. It is raised before a load-more request and
     * stepped back by onPageFailed when that page does not arrive.
     */
    private int pageIndex = 1;

    private final int pageSize = 15;

    private RecyclerAdapter<NovStory> adapter;

    /**
     * True while a load-more request is in flight, so repeated end-of-list scroll events send at
     * most one request.
     */
    private boolean isLoadMore = false;
    /**
     * The last page's hasMore. Once it is false, scrolling to the end shows the end state.
     */
    private boolean hasMore = true;

    private CsjContract.Presenter iPresenter;
    private final List<NovStory> data = new ArrayList<>();

    @Override
    protected ActivityBookShelfBinding onCreateViewBinding() {
        return ActivityBookShelfBinding.inflate(getLayoutInflater(), mBaseBinding.getRoot(),false);
    }

    @Override
    protected void initView() {

        showContentView();
        iPresenter = new CsjPresenter<>(this);

        // A refresh empties the list, restarts at page 1 and rebuilds the adapter through initData
        // before requesting again.
        bindingView.activityBookShelfRef.setOnRefreshListener(() -> {
            data.clear();
            pageIndex = 1;
            initData();
            iPresenter.getBookShelf(pageIndex, pageSize);
        });

        setTitle("我的书架");

        iPresenter.getBookShelf(pageIndex, pageSize);

        initData();

    }

    private void initData() {

        adapter = new RecyclerAdapter<NovStory>(data, getApplicationContext(), R.layout.collect_item) {
            @Override
            public void bindHeaderView(RecylerHeaderViewHolder holder) {

            }

            /**
             * 绑定列表项数据与点击事件
             * @param holder 控件持有者
             * @param data 单项数据
             */
            @Override
            public void bindView(RecyclerView.ViewHolder holder, NovStory data) {

                RecylerHolder h = (RecylerHolder) holder;
                h.setImageLoader(new GlideImageLoader());
                h.setText(R.id.fragment_main_collect_item_name, data.getTitle());
                h.setTextColor(R.id.fragment_main_collect_item_name, getResources().getColor(R.color.black));
                h.setImageResource(R.id.fragment_main_collect_item_img, data.getCoverImage());
                // Tapping an item passes that story to NovHolder.loadDetailDraw.
                h.setItemOnClickListener(v -> NovHolder.INSTANCE.loadDetailDraw(data));

            }
        };

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        // 给 RecyclerView 设置 布局管理器
        bindingView.activityBookShelfList.setLayoutManager(gridLayoutManager);
        bindingView.activityBookShelfList.setAdapter(adapter);

        bindingView.activityBookShelfList.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                adapter.setLoadState(adapter.LOADING);
                //判断是否最大值
                if (data.size() < 10 * pageSize && hasMore) {
                    if (!isLoadMore) {
                        isLoadMore = true;
                        pageIndex++;
                        iPresenter.getBookShelf(pageIndex, pageSize);
                    }

                } else {
                    adapter.setLoadState(adapter.LOADING_END);
                }
            }
        });

    }

    /**
     * A no-argument Handler uses the looper of the thread that creates it, which is the main
     * thread for an activity field, so view updates made here run on the UI thread.
     */
    private final Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg){
            super.handleMessage(msg);
            if(data.size() > 0){
                if(adapter == null){
                    adapter.setDatas(data);
                }else{
                    // A pending load or the end state is turned into complete; any other state
                    // hands the whole list to the adapter again.
                    if(adapter.getLoadState() == adapter.LOADING){
                        adapter.setLoadState(adapter.LOADING_COMPLETE);
                    }else if(adapter.getLoadState() == adapter.LOADING_END){
                        adapter.setLoadState(adapter.LOADING_COMPLETE);
                    }else{
                        adapter.setDatas(data);
                    }
                }
            }
            // Reset after every reply, success or failure, so the next scroll to the end can send
            // a request.
            isLoadMore = false;
            bindingView.activityBookShelfRef.setRefreshing(false);
            showContentView();
        }
    };


    @Override
    public void ShowLoading(String msg) {

    }

    @Override
    public void HideLoading() {

    }

    @Override
    public void OnSuccess(Object obj) {
        RequestResultModel restResultModel = (RequestResultModel) obj;
        // Code 1 counts as success. The reply map's "list" is appended, and its "hasMore" flag
        // decides whether further scrolling may load more.
        if (restResultModel.getCode() == 1) {
            data.addAll((List<NovStory>) restResultModel.getData().get("list"));
            hasMore = (Boolean) restResultModel.getData().get("hasMore");
            handler.sendEmptyMessage(0);
        } else {
            onPageFailed();
        }
    }

    /**
     * Steps back to the page that did not arrive and lets the handler end the pending request.
     */
    private void onPageFailed() {
        // Page 1 is never decremented, so a failed first load retries page 1. A failed request for
        // page 3 returns pageIndex to 2, so the next scroll asks for page 3 again.
        if (pageIndex > 1) {
            pageIndex--;
        }
        handler.sendEmptyMessage(0);
    }

    @Override
    public void OnFail(Object obj) {
        onPageFailed();


    }

    @Override
    public void OnError(Throwable throwable) {
        onPageFailed();

    }
}

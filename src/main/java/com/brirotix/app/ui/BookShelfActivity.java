/*
 * Shows the user's book shelf as a two-column grid, paged through CsjPresenter. Results are
 * appended to one list that the adapter shares, and pull-to-refresh starts over from page 1.
 * Success and failure both end in an empty message to the handler, which updates the adapter's
 * load state, clears the loading flag and stops the refresh spinner. Paging stops at 50 items or
 * when a page reports no more.
 */
package com.brirotix.app.ui;

import android.os.Handler;
import android.os.Message;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirotix.app.R;
import com.brirotix.app.adapter.RecyclerAdapter;
import com.brirotix.app.adapter.RecylerHeaderViewHolder;
import com.brirotix.app.adapter.RecylerHolder;
import com.brirotix.app.base.BaseActivity;
import com.brirotix.app.databinding.ActivityBookShelfBinding;
import com.brirotix.app.entity.RequestResultModel;
import com.brirotix.app.listener.EndlessRecyclerOnScrollListener;
import com.brirotix.app.mvp.contract.CsjContract;
import com.brirotix.app.mvp.presenter.CsjPresenter;
import com.brirotix.app.utils.GlideImageLoader;
import com.brirotix.app.utils.NovHolder;
import com.bytedance.sdk.nov.api.model.NovStory;

import java.util.ArrayList;
import java.util.List;

public class BookShelfActivity extends BaseActivity<ActivityBookShelfBinding> implements CsjContract.View {
    private static final String TAG = "CollectActivity";

    /**
     * Created in initView before the first request; every later page request goes through it.
     */
    private CsjContract.Presenter iPresenter;

    /**
     * 1-based; it is raised before a request and lowered again if that request fails.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private RecyclerAdapter<NovStory> adapter;
    /**
     * Set while a page request is in flight, so repeated end-of-list scrolls don't start a second
     * request; the handler clears it.
     */
    private boolean isLoadMore = false;
    /**
     * The last page's hasMore. Once it is false, scrolling to the end shows the end state.
     */
    private boolean hasMore = true;
    /**
     * The same list instance goes to every adapter built in initData, so appending here is what
     * the grid shows.
     */
    private List<NovStory> data = new ArrayList<>();

    @Override
    protected ActivityBookShelfBinding onCreateViewBinding() {
        return ActivityBookShelfBinding.inflate(getLayoutInflater(), mBaseBinding.getRoot(), false);
    }

    @Override
    protected void initView() {
        showContentView();
        iPresenter = new CsjPresenter<>(this);

        bindingView.activityBookShelfRef.setOnRefreshListener(() -> {
            // Order matters: the list and page number reset before the new adapter is built and
            // page 1 is requested.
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
        // Builds a new adapter and scroll listener on each call; the item layout binds title and
        // cover, and a tap opens that story's detail.
        adapter = new RecyclerAdapter<NovStory>(data, getApplicationContext(), com.brirotix.app.R.layout.collect_item) {
            @Override
            public void bindView(RecyclerView.ViewHolder holder, NovStory contentModel) {
                RecylerHolder recyclerHolder = (RecylerHolder) holder;
                recyclerHolder.setImageLoader(new GlideImageLoader());
                recyclerHolder.setText(com.brirotix.app.R.id.fragment_main_collect_item_name, contentModel.getTitle());
                recyclerHolder.setTextColor(com.brirotix.app.R.id.fragment_main_collect_item_name, getResources().getColor(R.color.black));
                recyclerHolder.setImageResource(com.brirotix.app.R.id.fragment_main_collect_item_img, contentModel.getCoverImage());
                recyclerHolder.setItemOnClickListener(v -> NovHolder.INSTANCE.loadDetailDraw(contentModel));
            }

            @Override
            public void bindHeaderView(RecylerHeaderViewHolder recylerHeaderViewHolder) {

            }
        };
        GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 2);
        bindingView.activityBookShelfList.setLayoutManager(manager);
        bindingView.activityBookShelfList.setAdapter(adapter);
        bindingView.activityBookShelfList.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // The footer is set to loading before the limit check, so the branch below decides
                // whether it stays or switches to the end state.
                adapter.setLoadState(adapter.LOADING);
                // Paging stops once 50 items are held, or after the last page. With pageSize 10
                // that is at most 5 pages.
                if (data.size() < 50 && hasMore) {
                    if (!isLoadMore) {
                        isLoadMore = true;
                        // For example, with 40 items held and page 4 loaded, this requests page 5;
                        // at 50 items the else branch shows the end state instead.
                        pageIndex++;
                        iPresenter.getBookShelf(pageIndex, pageSize);
                    }
                } else {
                    adapter.setLoadState(adapter.LOADING_END);
                }
            }
        });
    }

    @Override
    public void OnSuccess(Object o) {
        // Results with a code other than 1 end the pending request without touching the list.
        RequestResultModel requestResultModel = (RequestResultModel) o;
        if (requestResultModel.getCode() == 1) {
            // The result map carries the page under "list" and the flag under "hasMore"; both keys
            // are read without null checks.
            data.addAll((List<NovStory>) requestResultModel.getData().get("list"));
            hasMore = (boolean) requestResultModel.getData().get("hasMore");
            handler.sendEmptyMessage(0);
        } else {
            onPageFailed();
        }
    }

    /**
     * Steps back to the page that did not arrive and lets the handler end the pending request.
     */
    private void onPageFailed() {
        // Page 1 is never stepped below, so a failed first load or refresh retries page 1; a
        // failed page 3 drops back to 2 and the next scroll asks for 3 again.
        if (pageIndex > 1) {
            pageIndex--;
        }
        handler.sendEmptyMessage(0);
    }

    @Override
    public void OnFail(Object o) {
        onPageFailed();
    }

    @Override
    public void OnError(Throwable throwable) {
        onPageFailed();
    }

    @Override
    public void ShowLoading(String s) {

    }

    @Override
    public void HideLoading() {

    }

    /**
     * Created with the activity, so its messages are handled on the thread that built the
     * activity, not on the presenter's worker thread.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // With an empty list the adapter is left alone and only the flags and spinner are
            // reset.
            if (data.size() > 0) {
                if (adapter != null)
                    if (adapter.getLoadState() == adapter.LOADING ||
                            adapter.getLoadState() == adapter.LOADING_END) {
                        // After a paged load only the load state changes; the appended items are
                        // already in the shared list.
                        adapter.setLoadState(adapter.LOADING_COMPLETE);
                    } else {
                        adapter.setDatas(data);
                    }
                else {
                    adapter.setDatas(data);
                }
            }
            // Cleared on every message, whether it came from success or failure, so the next
            // end-of-list scroll can load again.
            isLoadMore = false;
            bindingView.activityBookShelfRef.setRefreshing(false);
            showContentView();
        }
    };
}

/*
 * Shows one notice type as a paged list. initView reads the arguments, builds the presenter and
 * adapter and asks for page 1. The presenter's callbacks post to handler, which appends each page
 * to news on the main thread, sets the adapter's load state and clears isLoadMore. Refresh and the
 * scroll listener start a request only while isLoadMore is false, so at most one request is out at
 * a time. news, pageIndex, isLoadMore and isEnd are shared by all these paths and are touched only
 * on the main thread.
 */
package com.jalrevex.app.ui.fargments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrevex.app.R;
import com.jalrevex.app.adapter.RecyclerAdapter;
import com.jalrevex.app.adapter.RecylerHeaderViewHolder;
import com.jalrevex.app.adapter.RecylerHolder;
import com.jalrevex.app.base.BaseFragment;
import com.jalrevex.app.databinding.FragmentMainContentNewsBinding;
import com.jalrevex.app.entity.NewInfo2;
import com.jalrevex.app.entity.Notice;
import com.jalrevex.app.listener.EndlessRecyclerOnScrollListener;
import com.jalrevex.app.mvp.contract.NewsContract;
import com.jalrevex.app.mvp.presenter.NewsPresenter;
import com.jalrevex.app.ui.NewsInfoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * One news tab: the notices of one type, 15 per page, with pull-to-refresh and loading of the next
 * page at the end of the list. A row opens NewsInfoActivity with its title and HTML content. The
 * banner image is shown only when newInstance is asked for it.
 */
public class NewsFragment extends BaseFragment<FragmentMainContentNewsBinding> implements NewsContract.View<NewInfo2> {
    private static final String ARG_SHOW_BANNER = "showBanner";
    private static final String ARG_TYPE = "type";
    /**
     * Also serves as the end test: a page of 15 keeps paging, while a page of 9 or 0 marks the
     * end.
     */
    private final int pageSize = 15;
    /**
     * The adapter was built with this same list; the handler appends to it and hands it back
     * through setDatas.
     */
    private final List<Notice> news = new ArrayList<>();
    private NewsContract.Presenter iPresenter;
    private RecyclerAdapter<Notice> adapter;
    private int newType;
    /**
     * The 1-based number of the page last asked for; it is raised before a load-more request and
     * lowered again if that request fails.
     */
    private int pageIndex = 1;
    /**
     * True from sending a request until the handler takes its reply.
     */
    private boolean isLoadMore = false;
    // Set when a page comes back shorter than pageSize; no further page is asked for then.
    private boolean isEnd = false;

    /**
     * Presenter callbacks arrive on a worker thread. Message 0 carries a loaded page in obj and
     * appends it to the list; message 1 only ends the loading state after a failure, so the failed
     * page is asked for again next time.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // A reply that comes after the views are gone is dropped, and isLoadMore is then left
            // as it was.
            if (bindingView == null) {
                return;
            }
            if (msg.what == 0) {
                List<Notice> page = (List<Notice>) msg.obj;
                news.addAll(page);
                isEnd = page.size() < pageSize;
                adapter.setLoadState(isEnd ? 3 : 2);
                adapter.setDatas(news);
            } else {
                // Example: if page 3 fails, pageIndex goes back to 2 and the next load-more asks
                // for 3 again; a failed page 1 stays at 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                adapter.setLoadState(adapter.LOADING_COMPLETE);
            }
            isLoadMore = false;
            // Runs after success and failure alike, so the loading view put up by loadFirstPage
            // never stays up.
            showContentView();
        }
    };

    /**
     * Options go through the arguments Bundle, which the system keeps when it recreates the
     * fragment.
     */
    public static NewsFragment newInstance(boolean showBanner, int type) {
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_SHOW_BANNER, showBanner);
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentMainContentNewsBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMainContentNewsBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        // Without arguments, the banner is hidden and the type is 0.
        boolean showBanner = false;
        if (getArguments() != null) {
            showBanner = getArguments().getBoolean(ARG_SHOW_BANNER, false);
            newType = getArguments().getInt(ARG_TYPE, 0);
        }
        bindingView.fragmentMainContentNewsBanner.setVisibility(showBanner ? View.VISIBLE : View.GONE);
        iPresenter = new NewsPresenter<>(this);
        initNews();
        // Refresh starts again from page 1. The spinner is hidden right away; the loading view
        // covers the list until the page arrives.
        bindingView.newsGgRef.setOnRefreshListener(() -> {
            // A pending request still fills the list; a refresh only starts once it is back.
            if (!isLoadMore) {
                loadFirstPage();
            }
            bindingView.newsGgRef.setRefreshing(false);
        });
        loadFirstPage();
    }

    private void loadFirstPage() {
        // Resets paging so the reply is added to an empty list as page 1. Setting isLoadMore here
        // also holds off load-more until that reply arrives.
        news.clear();
        pageIndex = 1;
        isEnd = false;
        isLoadMore = true;
        showLoading();
        iPresenter.getData(newType, pageIndex, pageSize);
    }

    private void initNews() {
        adapter = new RecyclerAdapter<Notice>(news, getContext(), R.layout.fragment_main_content_news_list_item) {
            @Override
            public void bindView(RecyclerView.ViewHolder holder, Notice model) {
                RecylerHolder viewHolder = (RecylerHolder) holder;
                viewHolder.setText(R.id.fragment_main_content_news_list_item_title, model.getMsgTitle());
                viewHolder.setItemOnClickListener(v -> startActivity(new Intent(getContext(), NewsInfoActivity.class)
                        .putExtra("title", model.getMsgTitle())
                        .putExtra("content", model.getMsgContent())));
            }

            @Override
            public void bindHeaderView(RecylerHeaderViewHolder holder) {

            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        bindingView.fragmentMainContentNewsGgList.setLayoutManager(layoutManager);
        bindingView.fragmentMainContentNewsGgList.setAdapter(adapter);
        bindingView.fragmentMainContentNewsGgList.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // isLoadMore blocks a second request while one is pending.
                if (isEnd) {
                    // Once the end is reached, scrolling only shows the end state; a refresh
                    // clears isEnd.
                    adapter.setLoadState(adapter.LOADING_END);
                } else if (!isLoadMore) {
                    adapter.setLoadState(adapter.LOADING);
                    isLoadMore = true;
                    // Raised before the call so the request names the page wanted; for example, 1
                    // becomes 2 for the second page.
                    pageIndex++;
                    iPresenter.getData(newType, pageIndex, pageSize);
                }
            }
        });
    }

    @Override
    public void OnSuccess(Object data) {
        // NewsPresenter passes the reply's info object, which holds the page as newslist.
        NewInfo2 info = (NewInfo2) data;
        // A null reply or a null list becomes an empty page, which the handler takes as the end
        // because 0 is below pageSize.
        List<Notice> page = info != null && info.getNewslist() != null ? info.getNewslist() : new ArrayList<>();
        handler.obtainMessage(0, page).sendToTarget();
    }

    @Override
    public void OnFail(Object data) {
        // Failures show the user no message; only the load state is reset.
        handler.sendEmptyMessage(1);
    }

    @Override
    public void OnError(Throwable t) {
        handler.sendEmptyMessage(1);
    }

    /**
     * Left empty: this screen shows its loading state through showLoading and showContentView
     * instead.
     */
    @Override
    public void ShowLoading(String msg) {

    }

    @Override
    public void HideLoading() {

    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_main_content_news;
    }
}

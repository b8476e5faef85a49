/*
 * Lists system notices under two tabs, loading them page by page from NewsPresenter. A tab tap or
 * pull-to-refresh clears the list and asks for page 1, and scrolling to the end asks for the next
 * page. Presenter replies are moved onto the main thread. pendingRequests discards replies that
 * are not the newest one. An empty message to the handler then pushes the list into the adapter,
 * settles the footer load state and allows the next page load. Tapping a row opens
 * MessageDialogActivity with that notice's content.
 */
package com.jalrevex.app.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrevex.app.R;
import com.jalrevex.app.adapter.RecyclerAdapter;
import com.jalrevex.app.adapter.RecylerHeaderViewHolder;
import com.jalrevex.app.adapter.RecylerHolder;
import com.jalrevex.app.base.BaseActivity;
import com.jalrevex.app.databinding.ActivityMessageBinding;
import com.jalrevex.app.entity.NewInfo;
import com.jalrevex.app.entity.NewInfo2;
import com.jalrevex.app.entity.Notice;
import com.jalrevex.app.listener.EndlessRecyclerOnScrollListener;
import com.jalrevex.app.mvp.contract.NewsContract;
import com.jalrevex.app.mvp.presenter.NewsPresenter;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity<ActivityMessageBinding> implements NewsContract.View<NewInfo> {
    private Handler handler;
    private NewsContract.Presenter iPresenter;
    private int newType;
    private int pageIndex = 1;
    private final int pageSize = 15;
    /**
     * True while a next-page request is in flight. It blocks further onLoadMore requests until the
     * handler or OnFail clears it.
     */
    private boolean isLoadMore = false;
    /**
     * Page requests sent and not answered yet. Only the reply that leaves none outstanding is
     * applied, so a reply to a tab or page asked for before the last request is dropped.
     */
    private int pendingRequests;
    private final List<NewInfo> news = new ArrayList<>();
    private RecyclerAdapter<NewInfo> adapter;

    @Override
    protected ActivityMessageBinding onCreateViewBinding() {

        return ActivityMessageBinding.inflate(getLayoutInflater(), mBaseBinding.getRoot(), false);
    }

    @Override
    protected void initView() {
        setTitle("系统通知");
        bindingView.messageBtnMsg.setOnClickListener((event) -> btnClick(event));
        bindingView.messageBtnGg.setOnClickListener((event) -> btnClick(event));
        // Created on the main thread without a Looper argument, so both the posted reply handling
        // and this handleMessage run on the main thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // load state: 1 loading, 2 complete, 3 no more data
                if (news.size() > 0) {
                    if (adapter != null) {
                        // Both LOADING and LOADING_END go back to LOADING_COMPLETE once rows
                        // exist, so after the row cap the next scroll sets LOADING_END again.
                        if (adapter.getLoadState() == adapter.LOADING) {
                            adapter.setLoadState(adapter.LOADING_COMPLETE);
                        } else if (adapter.getLoadState() == adapter.LOADING_END) {
                            adapter.setLoadState(adapter.LOADING_COMPLETE);
                        }
                    }
                }
                adapter.setDatas(news);
                // Cleared only after the new rows are set, so the next page cannot be requested
                // while a page is still being applied.
                isLoadMore = false;
                showContentView();
            }
        };
        iPresenter = new NewsPresenter(this);
        // The handler and presenter must already exist because this click sends the first request.
        // initNews can follow, because replies are posted to the main thread and so run after
        // initView returns.
        bindingView.messageBtnMsg.performClick();
        initNews();
        bindingView.messageRef.setOnRefreshListener(() -> {
            news.clear();
            pageIndex = 1;
            showLoading();
            pendingRequests++;
            iPresenter.getData(newType, pageIndex, pageSize);
            // The pull indicator is dismissed at once rather than when the reply arrives.
            bindingView.messageRef.setRefreshing(false);
        });
    }

    private void btnClick(View view) {
        bindingView.messageBtnMsg.setSelected(false);
        bindingView.messageBtnGg.setSelected(false);
        bindingView.messageBtnMsg.setTextColor(getResources().getColor(R.color.black));
        bindingView.messageBtnGg.setTextColor(getResources().getColor(R.color.black));
        ((TextView) findViewById(view.getId())).setTextColor(getResources().getColor(R.color.white));

        // 6 and 7 are passed to the presenter as the notice type and stored on each row. Any other
        // id keeps the previous type.
        switch (view.getId()) {
            case R.id.message_btn_msg:
                newType = 6;
                break;
            case R.id.message_btn_gg:
                newType = 7;
                break;
        }
        findViewById(view.getId()).setSelected(true);
        news.clear();
        pageIndex = 1;
        showLoading();
        // Counted before the request so an earlier, still-pending reply is dropped. For example,
        // tapping one tab and then the other gives 2, the first reply brings it to 1 and is
        // ignored, and the second brings it to 0 and is shown.
        pendingRequests++;
        iPresenter.getData(newType, pageIndex, pageSize);
    }


    private void initNews() {
        adapter = new RecyclerAdapter<NewInfo>(news, getBaseContext(), R.layout.activity_message_item) {
            @Override
            public void bindView(RecyclerView.ViewHolder holder, NewInfo model) {
                RecylerHolder viewHolder = (RecylerHolder) holder;
                viewHolder.setText(R.id.activity_message_item_title, model.getTitle());
                viewHolder.setText(R.id.activity_message_item_date, model.getCreateTime());
                // The row's des is opened as the dialog's text; OnSuccess fills des with the
                // notice content.
                viewHolder.setItemOnClickListener((event) -> startActivity(new Intent(getBaseContext(), MessageDialogActivity.class).putExtra("content", model.getDes())));
            }

            @Override
            public void bindHeaderView(RecylerHeaderViewHolder holder) {

            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        bindingView.messageList.setLayoutManager(layoutManager);
        bindingView.messageList.setAdapter(adapter);
        bindingView.messageList.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                adapter.setLoadState(adapter.LOADING);
                // Paging stops once 50 rows are listed. With pages of 15, 45 rows still allow a
                // fourth request, giving up to 60 rows; the scroll after that only shows
                // LOADING_END.
                if (news.size() < 50) {
                    if (!isLoadMore) {
                        isLoadMore = true;
                        // The page number advances before the request; OnFail rolls it back if the
                        // request fails.
                        pageIndex++;
                        pendingRequests++;
                        iPresenter.getData(newType, pageIndex, pageSize);
                    }
                } else {
                    adapter.setLoadState(adapter.LOADING_END);
                }
            }
        });
    }

    @Override
    public void OnError(Throwable t) {
        // Errors share the failure path, so they too decrement pendingRequests and roll back a
        // failed page.
        OnFail(t);
    }

    @Override
    public void OnSuccess(Object data) {
        // NewsPresenter passes the reply's NewInfo2 from its thread. On the main thread, each notice
        // of the page is appended to the current list as a row, its content as the row's des.
        handler.post(() -> {
            // Only the reply that brings the count to zero is applied.
            if (--pendingRequests > 0) {
                return;
            }
            for (Notice notice : ((NewInfo2) data).getNewslist()) {
                news.add(new NewInfo(notice.getMsgTitle(), notice.getMsgContent(), notice.getMsgContent(), notice.getCreateTime(), "", 0, newType));
            }
            handler.sendEmptyMessage(0);
        });
    }

    @Override
    public void OnFail(Object data) {
        handler.post(() -> {
            if (--pendingRequests > 0) {
                return;
            }
            if (isLoadMore) {
                // A failed next-page request steps back one page, so the next scroll asks for the
                // same page again. For example, a failed page 3 resets pageIndex to 2, and the
                // next onLoadMore requests 3 again.
                pageIndex--;
                isLoadMore = false;
            }
            if (adapter != null) {
                adapter.setLoadState(adapter.LOADING_COMPLETE);
            }
            showContentView();
        });
    }

    @Override
    public void ShowLoading(String msg) {

    }

    @Override
    public void HideLoading() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, such as the toolbar up arrow, closes the screen.
        finish();
        return super.onOptionsItemSelected(item);
    }

}

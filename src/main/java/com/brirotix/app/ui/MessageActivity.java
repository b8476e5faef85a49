/*
 * Shows system notices in a paged list with two tabs, one loading type 6 and one type 7, through
 * NewsContract's presenter. Both tab buttons and pull-to-refresh restart the shared news list at
 * page 1. Scrolling to the end asks for the next page of 15 until 50 items are held. Presenter
 * callbacks only append to news and post an empty message; the handler then updates the adapter's
 * load state, hands it the list and shows the content view.
 */
package com.brirotix.app.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirotix.app.R;
import com.brirotix.app.adapter.RecyclerAdapter;
import com.brirotix.app.adapter.RecylerHeaderViewHolder;
import com.brirotix.app.adapter.RecylerHolder;
import com.brirotix.app.base.BaseActivity;
import com.brirotix.app.databinding.ActivityMessageBinding;
import com.brirotix.app.entity.NewInfo;
import com.brirotix.app.listener.EndlessRecyclerOnScrollListener;
import com.brirotix.app.mvp.contract.NewsContract;
import com.brirotix.app.mvp.presenter.NewsPresenter;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity<ActivityMessageBinding> implements NewsContract.View<NewInfo> {
	
	private RecyclerAdapter<NewInfo> adapter;
    private NewsContract.Presenter iPresenter;
    private Handler handler;
    /**
     * newType is set only by btnClick; pageIndex counts the pages requested for the current type
     * and goes back to 1 on every tab switch or refresh.
     */
    private int newType, pageIndex = 1, pageSize = 15;
    /**
     * Set when a load-more request is sent and cleared in the handler after any reply, failure or
     * error, so only one extra page is requested at a time.
     */
    private boolean isLoadMore = false;
    /**
     * The adapter is built on this same list, and the callbacks and handler read and grow it; it
     * is cleared only together with a reset to page 1 and a new request.
     */
    private List<NewInfo> news = new ArrayList<>();
    
    @Override
    protected ActivityMessageBinding onCreateViewBinding() {
        return ActivityMessageBinding.inflate(getLayoutInflater(), mBaseBinding.getRoot(), false);
    }
    
    @Override
    protected void initView() {
        setTitle("系统通知");//设置标题
        bindingView.messageBtnMsg.setOnClickListener(this::btnClick);
        bindingView.messageBtnGg.setOnClickListener(this::btnClick);

        // A Handler built without a Looper uses the thread running initView; each reply is queued
        // there, so handleMessage runs after initView has returned and initNews has set adapter.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (news.size() > 0)
                    if (adapter != null) {
                        // Load states 1 and 3, set by onLoadMore, both become 2 once at least one
                        // item is held; with an empty list the state stays as it was.
                        if (adapter.getLoadState() == 1) {
                            adapter.setLoadState(2);
                        } else if (adapter.getLoadState() == 3) {
                            adapter.setLoadState(2);
                        }
                    }
                adapter.setDatas(news);
                isLoadMore = false;
                MessageActivity.this.showContentView();
            }
        };

        // Must be created before performClick below, because btnClick sends the first request
        // through it.
        iPresenter = new NewsPresenter<>(this);//初始化iPresenter
        // Selects the message button as if tapped, which sets newType to 6 and loads its first
        // page.
        bindingView.messageBtnMsg.performClick();

        //加载adapter
        initNews();

        //刷新
        bindingView.messageRef.setOnRefreshListener(() -> {
            // Reloads the current type from page 1; the spinner is stopped at once and showLoading
            // covers the wait instead.
            news.clear();
            pageIndex = 1;
            showLoading();
            iPresenter.getData(newType, pageIndex, pageSize);
            //刷新动画
            bindingView.messageRef.setRefreshing(false);
        });
    }

    //切换
    private void btnClick(View v) {
        // Both buttons are reset to unselected black, then only the tapped one is turned white and
        // selected.
        bindingView.messageBtnMsg.setSelected(false);
        bindingView.messageBtnGg.setSelected(false);

        bindingView.messageBtnMsg.setTextColor(this.getResources().getColor(R.color.black));
        bindingView.messageBtnGg.setTextColor(this.getResources().getColor(R.color.black));
        ((TextView) findViewById(v.getId())).setTextColor(this.getResources().getColor(R.color.white));//设置选中颜色

        // The message button gives type 6 and the other button type 7; any other view id keeps the
        // previous type.
        switch (v.getId()) {
            case R.id.message_btn_msg:
                newType = 6;
                break;
            case R.id.message_btn_gg:
                newType = 7;
                break;
        }

        ((TextView) findViewById(v.getId())).setSelected(true);
        news.clear();
        pageIndex = 1;
        showLoading();
        iPresenter.getData(newType, pageIndex, pageSize);
    }

    //适配器
    private void initNews() {
        adapter = new RecyclerAdapter<NewInfo>(news, getBaseContext(), R.layout.activity_message_item) {

            @Override
            public void bindView(RecyclerView.ViewHolder holder, NewInfo info) {
                RecylerHolder myViewHolder = (RecylerHolder) holder;

                myViewHolder.setText(R.id.activity_message_item_title, info.getTitle());
                myViewHolder.setText(R.id.activity_message_item_date, info.getCreateTime());

                // The item's description travels as the "content" extra, which
                // MessageDialogActivity displays.
                myViewHolder.setItemOnClickListener(v -> startActivity(new Intent(getBaseContext(), MessageDialogActivity.class)
                        .putExtra("content", info.getDes())));
            }

            @Override
            public void bindHeaderView(RecylerHeaderViewHolder holder) {

            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        bindingView.messageList.setLayoutManager(manager);
        bindingView.messageList.setAdapter(adapter);

        bindingView.messageList.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // State 1 is set on every scroll to the end, even when no request follows because
                // one is still pending.
                adapter.setLoadState(1);
                // With full pages of 15, pages 2, 3 and 4 are fetched when news holds 15, 30 and
                // 45 items; at 60 items the cap of 50 is passed and state 3 is set instead of a
                // request.
                if (news.size() < 50) {
                    if (!isLoadMore) {
                        isLoadMore = true;
                        pageIndex = pageIndex + 1;
                        iPresenter.getData(newType, pageIndex, pageSize);
                    }
                } else {
                    adapter.setLoadState(3);
                }
            }
        });
    }

    @Override
    public void ShowLoading(String mag) {

    }

    @Override
    public void HideLoading() {

    }

    @Override
    public void OnSuccess(Object obj) {
        // The reply object is cast to a list of NewInfo and appended; all view work is left to the
        // handler.
        news.addAll((List<NewInfo>) obj);
        handler.sendEmptyMessage(0);
    }

    @Override
    public void OnFail(Object obj) {
        // Nothing is added; the handler still clears the pending flag and hides the loading view.
        handler.sendEmptyMessage(0);
    }

    @Override
    public void OnError(Throwable ex) {
        // Errors take the same path as failures: nothing is added and the handler clears the
        // pending flag.
        handler.sendEmptyMessage(0);
    }

    //返回键
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the home arrow, closes the screen.
        this.finish();
        return super.onOptionsItemSelected(item);
    }
	
}

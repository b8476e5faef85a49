/*
 * Lists a team's members page by page, for the id in the Intent or 0 when none is given, with a
 * search key. A reset button and pull-to-refresh also restart at page 1. init sends the page and
 * group requests and rebuilds the adapter over the shared data list; OnSuccess sorts replies by
 * type into data, groups or a reload. Both handlers run on the main thread: handler updates the
 * load state and shows the list, and handlerFail undoes a pending page. With id 0 and isMaxAgent
 * true, tapping a member lets the user pick a group and confirm a level change.
 */
package com.brirotix.app.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirotix.app.R;
import com.brirotix.app.adapter.RecyclerAdapter;
import com.brirotix.app.adapter.RecylerHeaderViewHolder;
import com.brirotix.app.adapter.RecylerHolder;
import com.brirotix.app.base.BaseActivity;
import com.brirotix.app.bean.MyTeamBean;
import com.brirotix.app.databinding.ActivityMyTeamBinding;
import com.brirotix.app.entity.MyTeamInfo;
import com.brirotix.app.entity.UserGroup;
import com.brirotix.app.listener.EndlessRecyclerOnScrollListener;
import com.brirotix.app.mvp.contract.UserContract;
import com.brirotix.app.mvp.presenter.UserPresenter;
import com.brirotix.app.utils.GlideImageLoader;
import com.brirotix.app.utils.SoftKeyboardUtil;
import com.brirotix.app.utils.ToastUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;
import java.util.List;

public class MyTeamActivity extends BaseActivity<ActivityMyTeamBinding> implements UserContract.View {

    private static final String TAG = "MyTeamActivity";

    private RecyclerAdapter<MyTeamInfo> adapter;
    ProgressDialog progressDialog;
    /**
     * Built in a field initializer, so it exists before initView sends the first requests.
     */
    UserContract.Presenter presenter = new UserPresenter<>(this);
    private List<MyTeamInfo> data = new ArrayList<>();

    /**
     * When data holds items, load states 1 and 3 become 2 and any other state gets setDatas(data);
     * with no items the adapter is left alone. The spinner is stopped and the content view shown
     * in every case.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (data.size() > 0)
                if (adapter != null) {
                    if (adapter.getLoadState() == 1) {
                        adapter.setLoadState(2);
                    } else if (adapter.getLoadState() == 3) {
                        adapter.setLoadState(2);
                    } else
                        adapter.setDatas(data);
                } else {
                    adapter.setDatas(data);
                }

            bindingView.activityMyTeamRef.setRefreshing(false);
            MyTeamActivity.this.showContentView();
        }
    };
    /**
     * A failed load leaves the loading view, stops the refresh spinner, undoes a pending
     * load-more and keeps the current items.
     */
    private final Handler handlerFail = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (adapter != null && adapter.getLoadState() == 1) {
                adapter.setLoadState(2);
                // Example: a failed request for page 3 puts pageIndex back to 2, so the next
                // scroll to the end asks for page 3 again.
                pageIndex = pageIndex - 1;
                isLoadMore = false;
            }
            bindingView.activityMyTeamRef.setRefreshing(false);
            MyTeamActivity.this.showContentView();
        }
    };

    /**
     * id is 0 unless the Intent carries one, and only with 0 do member rows get the level-change
     * click.
     */
    int pageIndex = 1, pageSize = 10, id = 0;
    boolean isLoadMore = false;

    /**
     * Sent with every page request; Query sets it from the input field and Reset clears it.
     */
    private String searchKey = "";

    /**
     * Replaced as a whole when the group list reply arrives; the change dialog reads it at tap
     * time.
     */
    List<UserGroup> groups = new ArrayList<>();

    @Override
    protected ActivityMyTeamBinding onCreateViewBinding() {
        return ActivityMyTeamBinding.inflate(getLayoutInflater(), mBaseBinding.getRoot(), false);
    }

    @Override
    protected void initView() {
        setTitle("我的团队");

        //要查看的团队所属成员ID
        Intent iid = getIntent();
        id = iid.getIntExtra("id", 0);
        String nickName = iid.getStringExtra("nickName");
        // A missing or empty nickName keeps the plain title.
        if (nickName != null)
            if (!nickName.isEmpty()) {
                setTitle(nickName + "的团队");
            }

        //刷新
        init();

        //刷新
        bindingView.activityMyTeamRef.setOnRefreshListener(() -> {
            // Refresh, Reset and Query all drop the items, go back to page 1 and call init, which
            // also fetches the groups again.
            data.clear();
            pageIndex = 1;
            init();
        });

        bindingView.activityMyTeamReset.setOnClickListener(v -> {
            bindingView.activityMyTeamSearchKey.setText("");
            searchKey = "";
            data.clear();
            pageIndex = 1;
            init();
            SoftKeyboardUtil.hideSoftKeyboard(this);
        });

        bindingView.activityMyTeamQuery.setOnClickListener(v -> {
            // The key is read once here and reused for every later page until Query or Reset
            // changes it.
            searchKey = bindingView.activityMyTeamSearchKey.getText().toString();
            data.clear();
            pageIndex = 1;
            init();
            SoftKeyboardUtil.hideSoftKeyboard(this);
        });
    }

    /**
     * Each call sends a fresh page request and group request, then replaces the adapter and adds
     * another scroll listener to the list.
     */
    private void init() {
        presenter.getMyTeam(pageIndex, pageSize, id, searchKey);
        presenter.getUserGroup();//取身份列表

        adapter = new RecyclerAdapter<MyTeamInfo>(data, getApplicationContext(), R.layout.my_team_item) {

            @Override
            public void bindView(RecyclerView.ViewHolder holder, MyTeamInfo info) {
                RecylerHolder myViewHolder = (RecylerHolder) holder;
                myViewHolder.setImageLoader(new GlideImageLoader());
                myViewHolder.setText(R.id.my_team_item_nickName, info.getMobile());
                myViewHolder.setText(R.id.my_team_item_id, "昵称:" + info.getNickName());
                myViewHolder.setText(R.id.my_team_item_level_name, "身份:" + info.getLevelName());
                myViewHolder.setImageResource(R.id.my_team_item_headImg, info.getAvatar());
                // The arrow follows isMaxAgent alone, while the click below also needs id to be 0.
                myViewHolder.setVisibility(R.id.my_team_item_next, getUserInfo().isMaxAgent() ? View.VISIBLE : View.GONE);
                //最高代理可变更自己团队成员的身份
                if (id == 0 && getUserInfo().isMaxAgent()) {
                    myViewHolder.setItemOnClickListener(v -> {
                        //取所有身份名称
                        String[] title = new String[groups.size()];
                        for (int i = 0, len = groups.size(); i < len; i++) {
                            title[i] = groups.get(i).name;
                        }

                        new XPopup.Builder(MyTeamActivity.this)
                                .asCenterList("变更身份", title,
                                        (position, text) -> {
                                            new XPopup.Builder(MyTeamActivity.this)
                                                    .hasNavigationBar(false)
                                                    .hasBlurBg(true)
                                                    .isDestroyOnDismiss(true)
                                                    .asConfirm("提示", String.format("确定要将身份变更为%s?", text)
                                                            , "取消", "确认", new OnConfirmListener() {
                                                                @Override
                                                                public void onConfirm() {
                                                                    // position indexes groups in the same order the
                                                                    // titles were built, so it picks the group whose
                                                                    // name was chosen; info is the row bound when this
                                                                    // listener was set.
                                                                    presenter.changeUserLevel(info.getId(), groups.get(position).id);
                                                                }
                                                            }, null, false)
                                                    .show();
                                        }).show();
                    });
                }
            }

            @Override
            public void bindHeaderView(RecylerHeaderViewHolder holder) {

            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        bindingView.activityMyTeamList.setLayoutManager(manager);
        bindingView.activityMyTeamList.setAdapter(adapter);

        bindingView.activityMyTeamList.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Blocks further page requests until OnSuccess sets isLoadMore from the reply,
                // or a failed request resets it.
                if (!isLoadMore) {
                    // Load state 1 marks a page in flight; handler or handlerFail turns it back to
                    // 2.
                    adapter.setLoadState(1);
                    isLoadMore = true;
                    pageIndex = pageIndex + 1;
                    presenter.getMyTeam(pageIndex, pageSize, id, searchKey);
                }
            }
        });
    }

    @Override
    public void ShowLoading(String mag) {
        // Each call opens a new dialog and keeps only the latest in progressDialog, which
        // HideLoading dismisses.
        progressDialog = ProgressDialog.show(this, "", mag);
    }

    @Override
    public void HideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void OnSuccess(Object obj) {
        // Replies are told apart by type: a MyTeamBean is a member page and an ArrayList is the
        // group list. Anything else is cast to String and shown as a message.
        if (obj instanceof MyTeamBean) {
            MyTeamBean myTeamBean = (MyTeamBean) obj;
            data.addAll(myTeamBean.getLists());
            // Example: with pageIndex 2, a reply reporting page 2 leaves isLoadMore true, so
            // scrolling sends no further request; a reply reporting any other page sets it false
            // and the next scroll asks for page 3.
            isLoadMore = myTeamBean.getPage() == this.pageIndex;
            handler.sendEmptyMessage(0);
        } else if (obj instanceof ArrayList) {
            groups = (List<UserGroup>) obj;
        } else {
            // After a non-list reply the items are dropped and page 1 is fetched again, without a
            // new group request.
            HideLoading();
            data.clear();
            pageIndex = 1;
            //重载我的团队
            presenter.getMyTeam(pageIndex, pageSize, id, searchKey);
            ToastUtil.showToast(this, (String) obj);
        }
    }

    @Override
    public void OnFail(Object obj) {
        // The text is shown after handlerFail is queued; obj is cast to String.
        handlerFail.sendEmptyMessage(0);
        ToastUtil.showToast(this, (String) obj);
    }

    @Override
    public void OnError(Throwable ex) {
        // Errors undo a pending page the same way but show no text.
        handlerFail.sendEmptyMessage(0);
    }
}

/*
 * Shows a paged, searchable list of team members with a totals line, fed by a user presenter. The
 * optional id extra and the current search key go into every team request. Pull-to-refresh, reset
 * and query each clear the shared data list, go back to page 1 and call init, which requests that
 * page and the user groups and rebuilds the adapter. Scrolling to the end requests the next page.
 * Presenter replies append to the list and post to a main-thread handler that pushes the rows into
 * the adapter, while failures post to a second handler that rolls back a pending load-more.
 */
package com.jalrevex.app.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jalrevex.app.R;
import com.jalrevex.app.adapter.RecyclerAdapter;
import com.jalrevex.app.adapter.RecylerHeaderViewHolder;
import com.jalrevex.app.adapter.RecylerHolder;
import com.jalrevex.app.base.BaseActivity;
import com.jalrevex.app.bean.MyTeamBean;
import com.jalrevex.app.databinding.ActivityMyTeamBinding;
import com.jalrevex.app.entity.MyTeamInfo;
import com.jalrevex.app.entity.UserGroup;
import com.jalrevex.app.listener.EndlessRecyclerOnScrollListener;
import com.jalrevex.app.mvp.contract.UserContract;
import com.jalrevex.app.mvp.presenter.UserPresenter;
import com.jalrevex.app.utils.GlideImageLoader;
import com.jalrevex.app.utils.SoftKeyboardUtil;
import com.jalrevex.app.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MyTeamActivity extends BaseActivity<ActivityMyTeamBinding> implements UserContract.View{

    private static final String TAG = MyTeamActivity.class.getSimpleName();

    /**
     * Passes this activity as the view, so replies arrive in OnSuccess, OnFail and OnError below.
     */
    private final UserContract.Presenter presenter=new UserPresenter<>(this);
    LoadingPopupView loadingPopup;//加载进度条

    /**
     * Shared row list: OnSuccess appends each page to it, the refresh and search actions clear it,
     * and each adapter built in init is given it.
     */
    private final List<MyTeamInfo> data = new ArrayList<>();

    private RecyclerAdapter<MyTeamInfo> adapter;

    /**
     * Last team reply; when set, the handler fills the totals line from it.
     */
    MyTeamBean model;

    /**
     * Created as a field initializer, so it is bound to the main thread's looper and lets
     * presenter replies update views there.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // An empty list leaves the adapter untouched, but the totals line and the spinner are
            // still updated below.
            if (data.size() > 0) {
                if (adapter != null)
                {
                    // 状态 1 为加载中，3 为已全部加载
                    if (adapter.getLoadState() != adapter.LOADING && adapter.getLoadState() != adapter.LOADING_END)
                    {
                        adapter.setDatas(data);
                    }
                    else
                    {
                        adapter.setLoadState(adapter.LOADING_COMPLETE);
                    }
                }
                else
                {
                    adapter.setDatas(data);
                }
            }

            if (model!=null)
            {
                // The count fills %d and the total money is inserted as text, for example 团队总人数:12
                // 团队总收益:30.5元.
                bindingView.activityMyTeamTotalCount.setText(String.format("团队总人数:%d   团队总收益:%s元",model.getCount(),model.getTotalMoney()));
            }
            else
            {
                bindingView.activityMyTeamTotalCount.setVisibility(View.GONE);
            }

            bindingView.activityMyTeamRef.setRefreshing(false);
            showContentView();
        }
    };

    /**
     * A failure stops the refresh spinner, undoes a pending load-more and switches to the content
     * view.
     */
    private final Handler handlerFail = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (adapter != null && adapter.getLoadState() == adapter.LOADING) {
                adapter.setLoadState(adapter.LOADING_COMPLETE);
                // Undoes the increment made in onLoadMore, so the next scroll asks for the same
                // page again. For example, a failed page 3 sets pageIndex back to 2, and the next
                // load-more raises it to 3 again.
                pageIndex--;
                isLoadMore = false;
            }
            bindingView.activityMyTeamRef.setRefreshing(false);
            showContentView();
        }
    };

    /**
     * Page numbers start at 1 and each request asks for pageSize rows.
     */
    int pageIndex=1;
    int pageSize=10;
    /**
     * Team owner id from the intent; 0 when no id extra is passed.
     */
    int id=0;
    /**
     * Guards onLoadMore: while true, no further page is requested.
     */
    boolean isLoadMore=false;

    /**
     * Set only by the query button and cleared by reset; refresh keeps it, so pull-to-refresh
     * repeats the current search.
     */
    private String searchKey="";

    List<UserGroup>groups=new ArrayList<>();


    @Override
    protected ActivityMyTeamBinding onCreateViewBinding() {
        return ActivityMyTeamBinding.inflate(getLayoutInflater(),mBaseBinding.getRoot(),false);
    }

    @Override
    protected void initView() {
        setTitle("我的团队");


        Intent intent=getIntent();

        id= intent.getIntExtra("id",0);
        String nickName= intent.getStringExtra("nickName");

        if (nickName!=null&&!nickName.isEmpty())
        {
            setTitle(nickName+"的团队");
        }

        init();

        bindingView.activityMyTeamRef.setOnRefreshListener(() -> {
            // OnSuccess appends, so the list is cleared first and page 1 replaces the old rows
            // instead of adding to them.
            data.clear();
            pageIndex=1;
            init();
        });

        bindingView.activityMyTeamReset.setOnClickListener(view -> {
            bindingView.activityMyTeamSearchKey.setText("");
            searchKey="";
            data.clear();
            pageIndex=1;
            init();
            SoftKeyboardUtil.hideSoftKeyboard(MyTeamActivity.this);
        });

        bindingView.activityMyTeamQuery.setOnClickListener(view -> {
            searchKey=bindingView.activityMyTeamSearchKey.getText().toString();
            data.clear();
            pageIndex=1;
            init();
            SoftKeyboardUtil.hideSoftKeyboard(MyTeamActivity.this);
        });

    }

    //初始数据
    private void init() {

        // The team and group requests are both sent on every init, including each refresh, reset
        // and query.
        presenter.getMyTeam(pageIndex,pageSize,id,searchKey);

        presenter.getUserGroup();

        // Each call builds a new adapter over the same data list and attaches it to the list view.
        adapter = new RecyclerAdapter<MyTeamInfo>(data, getApplicationContext(), R.layout.my_team_item) {
            @Override
            public void bindView(RecyclerView.ViewHolder holder, MyTeamInfo obj) {
                RecylerHolder h2=(RecylerHolder) holder;
                h2.setImageLoader(new GlideImageLoader());
                h2.setText(R.id.my_team_item_id,"ID:"+obj.getId());
                h2.setText(R.id.my_team_item_nickName,"昵称:"+obj.getNickName());
                h2.setText(R.id.my_team_item_level_name,"身份:"+obj.getLevelName());

                h2.setImageResourceCircle(R.id.my_team_item_headImg,obj.getAvatar());

                // The item click listener is attached only when no id extra was passed and the
                // user info reports isMaxAgent.
                if (id==0)
                {
                    if (getUserInfo().isMaxAgent())
                    {
                        h2.setItemOnClickListener(view -> {});
                    }
                }
            }

            @Override
            public void bindHeaderView(RecylerHeaderViewHolder header) {

            }
        };

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);

        bindingView.activityMyTeamList.setLayoutManager(manager);
        bindingView.activityMyTeamList.setAdapter(adapter);

        bindingView.activityMyTeamList.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                if (!isLoadMore)//判断加载框
                {
                    // Setting state 1 before the request makes the handler take the
                    // setLoadState(LOADING_COMPLETE) branch for this page.
                    adapter.setLoadState(adapter.LOADING);
                    isLoadMore = true;//打开加载框
                    pageIndex++;
                    presenter.getMyTeam(pageIndex,pageSize,id,searchKey);
                }
            }
        });
    }

    @Override
    public void ShowLoading(String Msg) {
        if (loadingPopup==null)
        {
            loadingPopup= (LoadingPopupView) new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .isLightNavigationBar(true)
                    .isViewMode(true)
                    .asLoading(Msg)
                    .show();
        }
        else
        {
            loadingPopup.show();
        }
    }

    @Override
    public void HideLoading() {

        runOnUiThread(() -> {
            //隐藏loading
            if (loadingPopup != null) {
                loadingPopup.dismiss();
                loadingPopup = null;
            }
        });
    }

    @Override
    public void OnSuccess(Object result) {
        if (result instanceof MyTeamBean)
        {
            model=(MyTeamBean)result;

            data.addAll(model.getLists());

            // isLoadMore becomes true when the reply's page equals the requested page, which
            // blocks onLoadMore, and false otherwise. For example, asking for page 2 and getting
            // page 2 back keeps further loads blocked.
            isLoadMore = model.getPage()==pageIndex;

            handler.sendEmptyMessage(0);
        }
        else if (result instanceof ArrayList)
        {
            groups=(List<UserGroup>) result;
        }
        else
        {
            // Any other reply is treated as a message string: the list is cleared, page 1 with 10
            // rows is fetched again, and the string is shown as a toast.
            HideLoading();
            data.clear();
            presenter.getMyTeam(1,10,id,searchKey);
            ToastUtil.SuccessToast((String) result);
        }
    }

    @Override
    public void OnFail(Object result) {
        // Failure handling runs on the main thread through handlerFail, while the toast is raised
        // directly from this callback.
        handlerFail.sendEmptyMessage(0);
        ToastUtil.ErrorToast((String)result);
    }

    @Override
    public void OnError(Throwable err) {

    }
}

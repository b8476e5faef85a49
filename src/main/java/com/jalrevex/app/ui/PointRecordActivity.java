/*
 * Lists the user's currency change records page by page and shows the point and money balances.
 * init asks the presenter for a page, binds an adapter over the shared data list and adds a scroll
 * listener that requests the next page. OnSuccess appends rows, stores the balances and posts to
 * handler, which updates the list and the balance texts on the looper thread. OnFail rolls back
 * pageIndex for a failed next page so scrolling can retry it.
 */
package com.jalrevex.app.ui;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jalrevex.app.R;
import com.jalrevex.app.adapter.RecyclerAdapter;
import com.jalrevex.app.adapter.RecylerHeaderViewHolder;
import com.jalrevex.app.adapter.RecylerHolder;
import com.jalrevex.app.application.App;
import com.jalrevex.app.base.BaseActivity;
import com.jalrevex.app.bean.PointRecordBean;
import com.jalrevex.app.databinding.ActivityPointRecordBinding;
import com.jalrevex.app.entity.PointRecordInfo;
import com.jalrevex.app.listener.EndlessRecyclerOnScrollListener;
import com.jalrevex.app.mvp.contract.UserContract;
import com.jalrevex.app.mvp.presenter.UserPresenter;
import com.jalrevex.app.utils.GlideImageLoader;
import com.jalrevex.app.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PointRecordActivity extends BaseActivity<ActivityPointRecordBinding>
    implements UserContract.View {
    
    
    private final UserContract.Presenter   presenter     = new UserPresenter<>(this);
    private       RecyclerAdapter<PointRecordInfo> adapter;
    LoadingPopupView                 loadingPopup;
    /**
     * Rows from every page received since the last refresh; pull-to-refresh clears it and each
     * success appends.
     */
    private final List<PointRecordInfo>            data       = new ArrayList<>();
    int                              pageIndex  = 1;
    int                              pageSize   = 10;
    int                              pointBalance=0;
    double                           moneyBalance=0.0;
    /**
     * While true, onLoadMore sends no request; it is set before each next-page request, then set
     * from the response in OnSuccess or cleared by a failed next page.
     */
    boolean                                   isLoadMore = false;
    
    
    /**
     * Handles every message alike: updates the rows, writes both balances, stops the refresh
     * spinner and shows the content view.
     */
    private final Handler                           handler      = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (data.size() > 0) {
                if (adapter != null) {
                    // During a next-page load the adapter is only moved to LOADING_COMPLETE
                    // instead of being given the rows again.
                    if (adapter.getLoadState() != adapter.LOADING && adapter.getLoadState() != adapter.LOADING_END) {
                        adapter.setDatas(data);
                    }
                    else {
                        adapter.setLoadState(adapter.LOADING_COMPLETE);
                    }
                    
                }
                else {
                    adapter.setDatas(data);
                }
            }
            // The balances are written even when the list is empty, so a user with no records
            // still sees them.
            bindingView.pointRecordPoint.setText(String.valueOf(pointBalance));
            bindingView.pointRecordMoney.setText(String.valueOf(moneyBalance));
            bindingView.activitySettRef.setRefreshing(false);
            showContentView();
        }
    };
    private final Handler                           handlerFail  = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            bindingView.activitySettRef.setRefreshing(false);
            showContentView();
        }
    };

    
    @Override
    protected ActivityPointRecordBinding onCreateViewBinding() {
        return ActivityPointRecordBinding.inflate(getLayoutInflater(), mBaseBinding.getRoot(),
            false);
    }
    
    @Override
    protected void initView() {
        setTitle("佣金明细");
        init();
        // A refresh empties the rows and restarts at page 1; init then builds a new adapter and
        // adds another scroll listener.
        bindingView.activitySettRef.setOnRefreshListener(() -> {
            data.clear();
            pageIndex = 1;
            init();
        });
        // Both headers take the currency name from the site config held by App, with a fixed
        // suffix for the change record and for the balance.
        bindingView.activityPointTitle.setText(((App) getApplication()).getSiteConfig().getCurrencyName() + "变更记录");
        bindingView.activityPointTitle2.setText(((App) getApplication()).getSiteConfig().getCurrencyName() + "余额");
    }
    
    private void init() {
        presenter.getPointRecord(pageIndex, pageSize);
        adapter = new RecyclerAdapter<PointRecordInfo>(data, getApplicationContext(), R.layout.point_record_item) {
            @Override
            public void bindView(@NonNull RecyclerView.ViewHolder holder, PointRecordInfo data) {
                RecylerHolder myHolder = (RecylerHolder) holder;
                myHolder.setImageLoader(new GlideImageLoader());
                myHolder.setText(R.id.pointChangeEvent, data.getChangeEvent());
                myHolder.setText(R.id.pointCreateTime, data.getCreateTime());
                myHolder.setText(R.id.pointPoint, String.valueOf(data.getMoney()));
                myHolder.setText(R.id.pointPointType, data.getNumType());
                // A "-" change type paints both the amount and its sign orange.
                if (data.getNumType().equals("-")) {
                    myHolder.setTextColor(R.id.pointPoint,
                        getResources().getColor(R.color.orange));
                    myHolder.setTextColor(R.id.pointPointType,
                        getResources().getColor(R.color.orange));
                }
            }
            
            @Override
            public void bindHeaderView(RecylerHeaderViewHolder holder) {
            
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        bindingView.activitySettList.setLayoutManager(manager);
        bindingView.activitySettList.setAdapter(adapter);
        bindingView.activitySettList.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // The flag blocks repeat triggers while a page is in flight: the adapter is marked
                // LOADING, then pageIndex + 1 is requested, e.g. page 2 after the first page of 10
                // rows.
                if (!isLoadMore) {
                    adapter.setLoadState(adapter.LOADING);
                    isLoadMore = true;
                    pageIndex++;
                    presenter.getPointRecord(pageIndex, pageSize);
                }
            }
        });
    }
    
    @Override
    public void OnError(Throwable e) {
    
    }
    
    @Override
    public void ShowLoading(String tips) {
        if (loadingPopup == null) {
            loadingPopup = (LoadingPopupView) new XPopup.Builder(this).dismissOnBackPressed(false).isLightNavigationBar(true).isViewMode(true).asLoading(tips).show();
        }
        else {
            loadingPopup.show();
        }
    }
    
    @Override
    public void HideLoading() {
        runOnUiThread(() -> {
            if (loadingPopup != null) {
                loadingPopup.dismiss();
                loadingPopup = null;
            }
        });
    }
    
    @Override
    public void OnSuccess(Object object) {
            PointRecordBean bean = (PointRecordBean) object;
            data.addAll(bean.getLists());
            // isLoadMore becomes true when the returned page equals the requested one, which keeps
            // onLoadMore from asking again.
            isLoadMore = bean.getPage() == pageIndex;
            // Balances are replaced on each response, so the latest page decides what handler
            // shows.
            pointBalance=bean.getPointBalance();
            moneyBalance=bean.getMoneyBalance();
            handler.sendEmptyMessage(0);
            HideLoading();
        
    }
    
    @Override
    public void OnFail(Object object) {
        // On failure, a failed next-page request is rolled back so it can be retried, the refresh
        // spinner is stopped and the content view is shown. The list and balances are left as
        // they were.
        if (pageIndex > 1) {
            pageIndex--;
            // A failed page 3 drops pageIndex back to 2 and clears the flag, so the next scroll
            // asks for page 3 again.
            isLoadMore = false;
        }
        handlerFail.sendEmptyMessage(0);
        HideLoading();
        ToastUtil.ErrorToast((String) object);
    }
}

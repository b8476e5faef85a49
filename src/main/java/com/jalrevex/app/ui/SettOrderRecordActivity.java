/*
 * Shows a paged list of SettRecordInfo records with pull-to-refresh. initView calls init, which
 * asks the presenter for page pageIndex of size pageSize and builds a fresh adapter over the
 * shared data list. The presenter answers through OnSuccess or OnFail; OnSuccess appends the
 * records to data and posts to handler, which pushes data into the adapter. Both handlers stop the
 * refresh spinner and show the content view. A refresh clears data and resets pageIndex to 1
 * before calling init again, so the list is rebuilt from the first page.
 */
package com.jalrevex.app.ui;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jalrevex.app.R;
import com.jalrevex.app.adapter.RecyclerAdapter;
import com.jalrevex.app.adapter.RecylerHeaderViewHolder;
import com.jalrevex.app.adapter.RecylerHolder;
import com.jalrevex.app.base.BaseActivity;
import com.jalrevex.app.bean.SettOrderRecordBean;
import com.jalrevex.app.databinding.ActivitySettOrderRecordBinding;
import com.jalrevex.app.entity.SettRecordInfo;
import com.jalrevex.app.mvp.contract.UserContract;
import com.jalrevex.app.mvp.presenter.UserPresenter;
import com.jalrevex.app.utils.GlideImageLoader;
import com.jalrevex.app.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SettOrderRecordActivity extends BaseActivity<ActivitySettOrderRecordBinding> implements UserContract.View {
    private RecyclerAdapter<SettRecordInfo> adapter;
    LoadingPopupView loadingPopup;

    /**
     * The Handler is created without a looper argument, so it belongs to the thread that
     * constructs the activity. Presenter callbacks posted here therefore touch views on that
     * thread.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            // An empty result leaves the adapter untouched, but the spinner is still stopped
            // below.
            if (data.size() > 0) {
                if (adapter != null) {
                    // While the adapter reports LOADING_END or LOADING, only the load state is
                    // moved to LOADING_COMPLETE. The new rows reach the screen through the shared
                    // data list rather than through setDatas.
                    if (adapter.getLoadState() == adapter.LOADING_END) {
                        adapter.setLoadState(adapter.LOADING_COMPLETE);
                    } else if (adapter.getLoadState() != adapter.LOADING) {
                        adapter.setDatas(data);
                    } else {
                        adapter.setLoadState(adapter.LOADING_COMPLETE);
                    }
                } else {
                    adapter.setDatas(data);
                }
            }
            bindingView.activitySettRef.setRefreshing(false);
            showContentView();
        }
    };

    @SuppressLint("HandlerLeak")
    private final Handler handlerFail = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            // On failure the refresh indicator stops and the content view is shown.
            bindingView.activitySettRef.setRefreshing(false);
            showContentView();
        }
    };

    /**
     * This list is shared by the adapter, OnSuccess and the refresh listener. Clearing or
     * appending here changes what the adapter shows.
     */
    private final List<SettRecordInfo> data = new ArrayList<>();
    int pageIndex = 1;
    int pageSize = 10;
    int id = 0;
    boolean isLoadMore = false;

    private final UserContract.Presenter presenter = new UserPresenter<>(this);

    @Override
    protected ActivitySettOrderRecordBinding onCreateViewBinding() {
        return ActivitySettOrderRecordBinding.inflate(getLayoutInflater(), mBaseBinding.getRoot(), false);
    }

    @Override
    protected void initView() {
        setTitle("提现记录");
        init();
        bindingView.activitySettRef.setOnRefreshListener(() -> {
            // The list is cleared and the page reset before init, so the next response replaces
            // the list rather than extending it.
            data.clear();
            pageIndex = 1;
            init();
        });
    }

    private void init() {
        // The request is sent before the adapter is built. The response reaches the adapter only
        // through handler, which runs after init has assigned it.
        presenter.getSettOrderRecord(pageIndex, pageSize);
        // Each call replaces the previous adapter on the RecyclerView with a new one over the same
        // data list.
        adapter = new RecyclerAdapter<SettRecordInfo>(data, getApplicationContext(), R.layout.sett_order_record_item) {
            @Override
            public void bindView(final RecyclerView.ViewHolder holder, final SettRecordInfo model) {
                RecylerHolder itemHolder = (RecylerHolder) holder;
                itemHolder.setImageLoader(new GlideImageLoader());
                itemHolder.setText(R.id.settItemMoney, String.valueOf(model.getMoneyCount()));
                // Status 0 and status 3 each have their own label, and every other status value
                // gets the third label.
                itemHolder.setText(R.id.settItemStatus, model.getStatus() == 0 ? "待处理" : (model.getStatus() == 3 ? "已取消" : "已完成"));
                // Type 1 maps to the first label, and any other type value falls back to the
                // second.
                itemHolder.setText(R.id.settItemType, model.getType() == 1 ? "微信" : "支付宝");
                itemHolder.setText(R.id.settItemTime, model.getCreateTime());
                // The failure views are hidden again for other statuses because RecyclerView
                // reuses item views. Without this, a recycled row could keep a previous row's
                // failure reason.
                if(model.getStatus() == 3)
                {
                    itemHolder.setVisibility(R.id.settItemFailView, View.VISIBLE);
                    itemHolder.setVisibility(R.id.settItemFail, View.VISIBLE);
                    itemHolder.setText(R.id.settItemFail, model.getFailReason());
                }
                else
                {
                    itemHolder.setVisibility(R.id.settItemFailView, View.GONE);
                    itemHolder.setVisibility(R.id.settItemFail, View.GONE);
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
    }

    @Override
    public void ShowLoading(String msg) {
        // An existing popup is shown again rather than rebuilt. Once HideLoading has cleared the
        // field, the next call builds a new one.
        if (loadingPopup == null) {
            loadingPopup = (LoadingPopupView) new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .isLightNavigationBar(true)
                    .isViewMode(true)
                    .asLoading(msg)
                    .show();
        } else {
            loadingPopup.show();
        }
    }

    @Override
    public void HideLoading() {
        // Dismissal runs on the UI thread because the presenter may call this from another thread.
        // Nulling the field makes the next ShowLoading build a new popup.
        runOnUiThread(() -> {
            if (loadingPopup != null) {
                loadingPopup.dismiss();
                loadingPopup = null;
            }
        });
    }

    @Override
    public void OnSuccess(Object entity) {
        SettOrderRecordBean res = (SettOrderRecordBean) entity;
        data.addAll(res.getLists());
        // This is true when the server echoes the requested page. For example, requesting page 1
        // and getting back page 1 gives true, and getting page 2 gives false.
        isLoadMore = res.getPage() == this.pageIndex;
        handler.sendEmptyMessage(0);
    }

    @Override
    public void OnFail(Object entity) {
        handlerFail.sendEmptyMessage(0);
        // The failure payload is cast to String and shown as the error toast text.
        ToastUtil.ErrorToast((String) entity);
    }

    @Override
    public void OnError(Throwable ex) {

    }
}

/*
 * Lists customer-service contacts and offers an optional WeChat service button. initView sets the
 * button's visibility from the site config, asks UserPresenter for the contacts, and then builds
 * the adapter over the shared data list. OnSuccess appends the results to that list and posts a
 * message to the handler. The handler updates the adapter's load state or data and shows the
 * content view. Each row can copy its account to the clipboard or open the dialer with its phone
 * number.
 */
package com.jalrevex.app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrevex.app.R;
import com.jalrevex.app.adapter.RecyclerAdapter;
import com.jalrevex.app.adapter.RecylerHeaderViewHolder;
import com.jalrevex.app.adapter.RecylerHolder;
import com.jalrevex.app.application.App;
import com.jalrevex.app.base.BaseActivity;
import com.jalrevex.app.databinding.ActivityCustomerServicesBinding;
import com.jalrevex.app.entity.Customer;
import com.jalrevex.app.mvp.contract.UserContract;
import com.jalrevex.app.mvp.presenter.UserPresenter;
import com.jalrevex.app.utils.GlideImageLoader;
import com.jalrevex.app.utils.ToastUtil;
import com.jalrevex.app.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class CustomerServicesActivity extends BaseActivity<ActivityCustomerServicesBinding> implements UserContract.View {
    private UserContract.Presenter iPresenter;
    /**
     * This one list is shared by the adapter, OnSuccess (which appends to it) and the handler
     * (which passes it to setDatas). It is never replaced, only added to.
     */
    private final List<Customer> data = new ArrayList<>();
    private RecyclerAdapter<Customer> adapter;
    
    @Override
    protected ActivityCustomerServicesBinding onCreateViewBinding() {
        return ActivityCustomerServicesBinding.inflate(getLayoutInflater(), mBaseBinding.getRoot(), false);
    }
    
    @Override
    protected void initView() {
        setTitle("客服中心");
        App app = (App) getApplication();
        // The button is visible only when the configured URL is non-null and non-empty, so its
        // click handler below only runs when there is a URL to parse.
        bindingView.onLineWechatCustomer.setVisibility(app.getSiteConfig().getWechatCustomerUrl() != null && !app.getSiteConfig().getWechatCustomerUrl().isEmpty() ? View.VISIBLE : View.GONE);
        bindingView.onLineWechatCustomer.setOnClickListener(v -> {
            Intent intent = new Intent();
            // This action string is the standard view action, so the URL opens in whichever
            // installed app handles it.
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(app.getSiteConfig().getWechatCustomerUrl());
            intent.setData(content_url);
            startActivity(intent);
        });
        showContentView();
        iPresenter = new UserPresenter(this);
        // The request starts before initData creates the adapter. OnSuccess only touches the list
        // and posts a message, and the adapter is updated later from the handler.
        iPresenter.getCustomer();
        initData();
    }
    
    private void initData() {
        adapter = new RecyclerAdapter<Customer>(data, getApplicationContext(), R.layout.item_customer) {
            @Override
            public void bindHeaderView(RecylerHeaderViewHolder recylerHolder) {
            
            }
            
            @Override
            public void bindView(RecyclerView.ViewHolder holder, Customer item) {
                RecylerHolder recylerHolder = (RecylerHolder) holder;
                // type must be non-null because equals is called on it. A type that matches none
                // of the four labels leaves -1, and that value is passed to setImageResource
                // unchanged.
                int icon_resources = -1;
                if (item.type.equals("快手")) icon_resources = R.mipmap.icon_kuaishou;
                if (item.type.equals("抖音")) icon_resources = R.mipmap.icon_douyin;
                if (item.type.equals("微信")) icon_resources = R.mipmap.icon_weixin;
                if (item.type.equals("QQ")) icon_resources = R.mipmap.icon_qq;
                recylerHolder.setImageLoader(new GlideImageLoader());
                recylerHolder.setText(R.id.item_customer_name, item.name);
                recylerHolder.setText(R.id.item_customer_account, item.account);
                recylerHolder.setText(R.id.item_customer_tel, item.phone);
                recylerHolder.setImageResource(R.id.item_customer_icon, icon_resources);
                recylerHolder.setOnClickListener(R.id.item_customer_copy, v -> {
                    ClipboardManager cbm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // The copied text is the row's account only. The clip label "label" is not
                    // shown to the user.
                    ClipData mClipData = ClipData.newPlainText("label", item.account);
                    cbm.setPrimaryClip(mClipData);
                    ToastUtil.SuccessToast("复制成功");
                });
                recylerHolder.setOnClickListener(R.id.item_customer_tel_btn, v -> {
                    // The dialer opens only when Util.isFastClick() returns true. ACTION_DIAL
                    // fills in the number but leaves placing the call to the user.
                    if (Util.isFastClick()) {
                        Uri uri = Uri.parse("tel:" + item.phone);
                        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                        startActivity(intent);
                    }
                });
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        bindingView.activityCustomerList.setLayoutManager(manager);
        bindingView.activityCustomerList.setAdapter(adapter);
    }
    
    @Override
    public void OnSuccess(Object result) {
        // The result is cast without a check, so it must be a List of Customer. It is appended
        // rather than swapped in, so repeated successes add up in the list.
        List<Customer> customers = (List<Customer>) result;
        data.addAll(customers);
        handler.sendEmptyMessage(0);
    }
    
    @Override
    public void OnFail(Object message) {
    
    }
    
    @Override
    public void OnError(Throwable e) {
    
    }
    
    /**
     * The no-argument Handler binds to the looper of the thread that builds this activity, so
     * adapter and view updates run on that thread.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // With an empty list the adapter is not touched, but the content view is still shown.
            if (data.size() > 0) {
                    if (adapter != null) {
                        // If the state is LOADING or LOADING_END, it becomes LOADING_COMPLETE. Any
                        // other state hands the full list to setDatas.
                        if (adapter.getLoadState() == adapter.LOADING) {
                            adapter.setLoadState(adapter.LOADING_COMPLETE);
                        } else if (adapter.getLoadState() != adapter.LOADING_END) {
                            adapter.setDatas(data);
                        } else {
                            adapter.setLoadState(adapter.LOADING_COMPLETE);
                        }
                    } else {
                        adapter.setDatas(data);
                    }
            }
            showContentView();
        }
    };
    
    @Override
    public void ShowLoading(String msg) {
    
    }
    
    @Override
    public void HideLoading() {
    
    }
}

/*
 * Withdrawal screen: the user picks one point-card amount from a three-column grid, chooses Alipay
 * or WeChat, and submits a cash-out request through the presenter. initView runs init, which
 * checks login and account binding, wires the listeners and popups, builds the grid and asks the
 * presenter for settlement info. OnSuccess stores that SettInfo, fills the shared data list and
 * posts message 0. Its handler then refreshes the grid, the balances and the payment options on
 * the main thread. A cash-out reply with the success text posts to reloadHandler, which runs init
 * again so the whole screen is rebuilt from fresh settlement info.
 */
package com.jalrevex.app.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.jalrevex.app.R;
import com.jalrevex.app.adapter.RecyclerAdapter;
import com.jalrevex.app.adapter.RecylerHeaderViewHolder;
import com.jalrevex.app.adapter.RecylerHolder;
import com.jalrevex.app.application.App;
import com.jalrevex.app.base.BaseActivity;
import com.jalrevex.app.customcontrol.BindAlipayPopupView;
import com.jalrevex.app.customcontrol.RoleShowPopupView;
import com.jalrevex.app.databinding.ActivityCashPayBinding;
import com.jalrevex.app.entity.CashPayPoint;
import com.jalrevex.app.entity.SettInfo;
import com.jalrevex.app.mvp.contract.UserContract;
import com.jalrevex.app.mvp.presenter.UserPresenter;
import com.jalrevex.app.utils.ToastUtil;
import com.jalrevex.app.utils.Util;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NotifyDataSetChanged")
public class CashPayActivity extends BaseActivity<ActivityCashPayBinding> implements UserContract.View {
    private static final String TAG = "CashPayActivity";
    /**
     * Point cards from the latest SettInfo, shared with the adapter. init clears this list and
     * OnSuccess appends to it, so each reload starts empty.
     */
    private final List<CashPayPoint> data = new ArrayList<>();
    // 默认显示金额
    private double defaultMoney = 0.0D;
    // 默认选择点卡
    private int choosePoint = 0;
    // 默认支付方式 ， 1：微信 ，2：支付宝
    private String choosePayType = "支付宝";
    // 首次提现标志位
    private boolean isFirst = false;
    // 数据列表
    private RecyclerAdapter<CashPayPoint> adapter;
    // App实例
    App app;
    // 对话框
    LoadingPopupView loadingPopup;
    // 绑定支付宝对话框
    private BasePopupView popupView;
    /**
     * Content of the bind-Alipay popup. Its click handler copies the entered account and real name
     * into settInfo.
     */
    private BindAlipayPopupView popupView2;
    // 首次提现须知对话框
    private BasePopupView basePopupView;
    private RoleShowPopupView popupView3;
    /**
     * Set only by OnSuccess and null until the first settlement reply arrives, which is why the
     * submit handler checks it before sending.
     */
    private SettInfo settInfo;
    private final UserContract.Presenter presenter = new UserPresenter<>(this);
    // 主线程Handler，用于更新UI
    private final Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Message 0 reads settInfo, so it is posted only by OnSuccess after storing one, and
            // by grid item taps, which need a grid already filled by that reply.
            if (msg.what == 0) {
                isFirst = settInfo.isFirst();
                if (data.size() > 0) {
                    if (adapter != null) {
                        // The list is pushed to the adapter only when the adapter is neither
                        // loading nor in its end state. In either of those states only the load
                        // state is reset to LOADING_COMPLETE.
                        if (adapter.getLoadState() != adapter.LOADING) {
                            if (adapter.getLoadState() != adapter.LOADING_END) {
                                adapter.setDatas(data);
                            } else {
                                adapter.setLoadState(adapter.LOADING_COMPLETE);
                            }
                        } else {
                            adapter.setLoadState(adapter.LOADING_COMPLETE);
                        }
                    } else {
                        adapter.setDatas(data);
                    }
                }
                bindingView.memberInfoHeadPayMoney.setText(String.valueOf(settInfo.getBalancePoint()));
                bindingView.memberInfoHeadGoldAmount.setText("￥"+settInfo.getBalanceMoney());
                // Picks the default method from the ones enabled. Alipay off and WeChat on gives
                // the WeChat label, WeChat off and Alipay on gives the Alipay label, and both off
                // gives an empty string, which later submits as type 1. With both on, the current
                // choice is kept.
                if (settInfo.getIsAlipay() != 1) {
                    bindingView.radAlipay.setVisibility(View.GONE);
                    choosePayType = "微信";
                    if (settInfo.getIsWechat() != 1)
                        choosePayType = "";
                }
                if (settInfo.getIsWechat() != 1) {
                    bindingView.radWechat.setVisibility(View.GONE);
                    if (settInfo.getIsAlipay() == 1) {
                        choosePayType = "支付宝";
                    } else {
                        choosePayType = "";
                    }

                } else {
                    // WeChat stays visible but disabled until the user binds it. The link opens
                    // member editing, and onWindowFocusChanged re-enables the option once the
                    // account reports a binding.
                    if (getUserInfo() != null && !getUserInfo().isBindWeChat()) {
                        bindingView.radWechat.setEnabled(false);
                        bindingView.cashPayNotBindWechat.setVisibility(View.VISIBLE);
                        bindingView.cashPayNotBindWechat.setOnClickListener(v -> startActivity(new Intent(CashPayActivity.this, EditMemberActivity.class)));
                    }
                }

                showContentView();
            }

        }
    };
    /**
     * Posted after a successful cash-out so init rebuilds the screen and fetches the balance
     * again.
     */
    private final Handler reloadHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            init();
        }
    };

    @Override
    protected ActivityCashPayBinding onCreateViewBinding() {
        return ActivityCashPayBinding.inflate(getLayoutInflater(), mBaseBinding.getRoot(), false);
    }

    @Override
    protected void initView() {
        setTitle("提现");
        init();
        showContentView();
    }

    private void init() {
        // Cleared first because init also runs on reload, and OnSuccess appends to this list
        // rather than replacing it.
        data.clear();
        app = ((App) getApplication());
        // 判断用户是否登录，如果没有登录，跳转到登录页面
        if (getUserInfo() == null || getLoginInfo() == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        // 判断用户是否绑定手机号或微信
        if (getUserInfo().getMobile().equals("未绑定") && !getUserInfo().isBindWeChat()) {
            new XPopup.Builder(this)
                    .hasNavigationBar(false)
                    .hasBlurBg(true)
                    .isDestroyOnDismiss(true)
                    .asConfirm("提示", "请绑定微信或手机号后再进行提现操作",
                            "取消", "确认", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    startActivity(new Intent().setClass(App.getAppContext(), EditMemberActivity.class));
                                    finish();
                                }
                            }, null, true).show();
            return;
        }
        bindingView.memberInfoHeadPayMoneyName.setText(app.getSiteConfig().getCurrencyName() + "余额");

        // The selected radio button's label becomes choosePayType, which the submit handler
        // compares with the Alipay label.
        bindingView.cashPayType.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton rb = findViewById(checkedId);
            choosePayType = rb.getText().toString();
        });

        popupView2 = new BindAlipayPopupView(CashPayActivity.this);
        // Accepts the input only when both fields are non-empty, storing them on settInfo where
        // the submit handler reads them. The popup is closed through popupView, the wrapper built
        // below.
        popupView2.onClickListener = v -> {
            TextView tv1 = findViewById(R.id.view_alipay_bind_account);
            TextView tv2 = findViewById(R.id.view_alipay_bind_real_name);
            if (!tv1.getText().toString().isEmpty() && !tv2.getText().toString().isEmpty()) {
                settInfo.setProvAccount(tv1.getText().toString());
                settInfo.setProvRealName(tv2.getText().toString());
                popupView.dismiss();
            } else {
                ToastUtil.ErrorToast("收款帐号和真实姓名不能为空");
            }
        };
        popupView3 = new RoleShowPopupView(CashPayActivity.this);
        popupView3.url = "https://api.site.example/v/GetHtml/cashtip";
        popupView3.onClickListener = v -> basePopupView.dismiss();
        // Both popups are built once per init and reused. They are shown from the bind link, the
        // rules link and a failed Alipay check on submit.
        popupView = new XPopup.Builder(CashPayActivity.this)
                .isViewMode(true)
                .hasNavigationBar(false)
                .hasBlurBg(false)
                .positionByWindowCenter(true)
                .asCustom(popupView2);
        basePopupView = new XPopup.Builder(CashPayActivity.this)
                .isViewMode(true)
                .hasNavigationBar(false)
                .hasBlurBg(false)
                .positionByWindowCenter(true)
                .asCustom(popupView3);

        bindingView.cashPayRole.setOnClickListener(v -> basePopupView.show());

        // Underlined HTML labels are set only on API 24 and later, where this fromHtml overload
        // exists. Older devices keep the layout's own text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            bindingView.activityCashPayBindAlipay.setText(Html.fromHtml("<u>绑定支付宝</u>", Html.FROM_HTML_MODE_LEGACY));
            bindingView.activityCashPaySettRecord.setText(Html.fromHtml("<u>提现记录</u>", Html.FROM_HTML_MODE_LEGACY));
        }

        bindingView.activityCashPayBindAlipay.setOnClickListener(v -> {
            // Prefills the popup with the stored account and name so they can be edited.
            popupView2.account = settInfo.getProvAccount();
            popupView2.realName = settInfo.getProvRealName();
            popupView.show();
        });
        // 提交
        bindingView.cashPayGo.setOnClickListener(v -> {
            // 防抖
            if (Util.isFastClick()) {
                // Nothing is sent before settlement info has arrived.
                if (settInfo == null) {
                    return;
                }
                // Alipay needs both an account and a real name. Without them the bind popup opens
                // instead of sending the request.
                if(choosePayType.equals("支付宝") && (TextUtils.isEmpty(settInfo.getProvAccount()) || TextUtils.isEmpty(settInfo.getProvRealName()))){
                    popupView.show();
                    ToastUtil.WarningToast("请绑定支付宝后再提现");
                    return;
                }
                // Type 2 is sent for the Alipay label and 1 for anything else. choosePoint is the
                // card's id, not its grid position.
                presenter.cashPay(choosePayType.equals("支付宝") ? 2 : 1, choosePoint,
                        settInfo.getProvRealName(), settInfo.getProvAccount());
            }
        });
        bindingView.activityCashPaySettRecord.setOnClickListener(v -> {
            startActivity(new Intent(this, SettOrderRecordActivity.class));
        });
        // 初始化点卡列表
        initPointList();
        // 获取提现信息
        presenter.getSettInfo();

    }

    /**
     * The adapter shares the data list, so filling that list and calling setDatas is enough to
     * redraw the cards.
     */
    private void initPointList() {
        adapter = new RecyclerAdapter<CashPayPoint>(data, getApplicationContext(), R.layout.cash_pay_item) {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @SuppressLint("SetTextI18n")
            @Override
            public void bindView(RecyclerView.ViewHolder holder, CashPayPoint obj) {
                RecylerHolder recylerHolder = (RecylerHolder) holder;
                recylerHolder.setText(R.id.cash_pay_point_list_item_rmb, obj.getMoney() + "元");
                recylerHolder.setText(R.id.cash_pay_point_list_item_point, obj.getPoint() + app.getSiteConfig().getCurrencyName());

                // The item at the adapter's current position gets the red border and its id
                // becomes choosePoint, so the choice follows the highlight on every bind.
                if (getCurrentPosition() == holder.getAbsoluteAdapterPosition()) {
                    recylerHolder.setBackGround(R.id.cash_pay_point_list_item_main, getResources().getDrawable(R.drawable.whiteshape_red_border));
                    choosePoint = obj.getId();
                } else {
                    recylerHolder.setBackGround(R.id.cash_pay_point_list_item_main, getResources().getDrawable(R.drawable.whiteshape));
                }
                // A tap moves the current position and posts message 0, which rebinds the list and
                // so moves both the highlight and choosePoint.
                recylerHolder.setItemOnClickListener(v -> {
                    setCurrentPosition(holder.getAbsoluteAdapterPosition());
                    handler.sendEmptyMessage(0);
                });
            }

            @Override
            public void bindHeaderView(RecylerHeaderViewHolder holder) {

            }
        };
        // Three columns with vertical scrolling turned off, so the grid does not scroll on its
        // own.
        GridLayoutManager layoutManager = new GridLayoutManager(this.getApplicationContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                //禁止列表滚动
                return false;
            }
        };
        adapter.isShowFooter = false;
        bindingView.activityCashPayPointList.setLayoutManager(layoutManager);
        bindingView.activityCashPayPointList.setAdapter(adapter);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs when the screen regains focus, such as on return from member editing, and undoes
        // the disabled WeChat state once a binding is reported.
        if(hasFocus && getUserInfo().isBindWeChat()){
            bindingView.cashPayNotBindWechat.setVisibility(View.GONE);
            bindingView.radWechat.setEnabled(true);
        }
    }

    @Override
    public void ShowLoading(String title) {
        // Reuses the existing popup until HideLoading clears it.
        if (loadingPopup == null) {
            loadingPopup = (LoadingPopupView) new XPopup.Builder(CashPayActivity.this).dismissOnBackPressed(false)
                    .isLightNavigationBar(true).isViewMode(true).asLoading(title).show();
        } else {
            loadingPopup.show();
        }
    }

    @Override
    public void HideLoading() {
        // Dismissal is posted to the UI thread so presenter callbacks can call it. The reference
        // is nulled so the next ShowLoading builds a new popup with its title.
        CashPayActivity.this.runOnUiThread(() -> {
            if (loadingPopup != null) {
                loadingPopup.dismiss();
                loadingPopup = null;
            }
        });
    }

    @Override
    public void OnSuccess(Object obj) {
        // String replies are cash-out results. The success text triggers a full reload, and every
        // string, including that one, is shown as a success toast.
        if (obj instanceof String) {
            HideLoading();
            if (obj.equals("操作成功")) {
                reloadHandler.sendEmptyMessage(0);
            }
            HideLoading();
            ToastUtil.SuccessToast((String) obj);
        } else {
            // Any other reply is taken as SettInfo. The first card is preselected before message 0
            // updates the views; for example, cards with ids 5, 6 and 7 give choosePoint 5.
            SettInfo settInfo = this.settInfo = (SettInfo) obj;
            data.addAll(settInfo.getPointList());
            if (settInfo.getPointList().size() > 0) {
                choosePoint = settInfo.getPointList().get(0).getId();
                defaultMoney = settInfo.getPointList().get(0).getMoney();
            }
            handler.sendEmptyMessage(0);

        }
    }

    @Override
    public void OnError(Throwable throwable) {
        HideLoading();
        ToastUtil.ErrorToast("请求失败，请稍后重试");
    }

    @Override
    public void OnFail(Object obj) {
        HideLoading();
        // Failure payloads are cast to String and shown as the error message.
        ToastUtil.ErrorToast((String) obj);
    }

}

/*
 * Binds the popup's layout once in onCreate and reuses that binding on every show. Whatever
 * account and realName hold when the popup opens is what it displays.
 */
package com.jalrevex.app.customcontrol;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.jalrevex.app.R;
import com.jalrevex.app.databinding.ViewAlipayBindBinding;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Alipay binding form: the payee account and real name. Each show fills the two fields from
 * account and realName; the go button hands the click to onClickListener, which reads the fields
 * and closes the popup itself.
 */
public class BindAlipayPopupView extends CenterPopupView {
    /**
     * Read at each show, so a change made while the popup is open appears only at the next
     * opening.
     */
    public String account;
    public String realName;
    public View.OnClickListener onClickListener;
    private ViewAlipayBindBinding binding;

    public BindAlipayPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_alipay_bind;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = ViewAlipayBindBinding.bind(getPopupImplView());
        // The listener is looked up at click time, so it may be set or replaced after the popup is
        // created.
        binding.viewAlipayBindGo.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
        // setText accepts null, which leaves the field empty.
        binding.viewAlipayBindAccount.setText(account);
        binding.viewAlipayBindRealName.setText(realName);
    }
}

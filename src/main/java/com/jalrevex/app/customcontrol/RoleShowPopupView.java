/*
 * Binds the layout once in onCreate, wires the button, and loads url into the WebView at that
 * moment.
 */
package com.jalrevex.app.customcontrol;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.jalrevex.app.R;
import com.jalrevex.app.databinding.ViewRoleShowBinding;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Shows the rules page at url (for example the cash-out rules) in the popup's WebView. The button
 * hands the click to onClickListener, which closes the popup.
 */
public class RoleShowPopupView extends CenterPopupView {
    /**
     * Read only in onCreate, so a url set after the first show is not loaded. A null or empty url
     * leaves the WebView blank.
     */
    public String url;
    public View.OnClickListener onClickListener;
    private ViewRoleShowBinding binding;

    public RoleShowPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_role_show;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = ViewRoleShowBinding.bind(getPopupImplView());
        // The listener is read at click time, so it can be set after the popup is created.
        binding.viewRoleShowButton.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
        });
        // url is set right after construction, so it is known by the first show.
        if (url != null && !url.isEmpty()) {
            binding.viewRoleShowDesc.loadUrl(url);
        }
    }
}

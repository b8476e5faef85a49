/*
 * Shows the page named by the launching intent's url extra under its title extra, with a loading
 * popup that stays up until a page finishes loading.
 */
package com.jalrevex.app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jalrevex.app.base.BaseActivity;
import com.jalrevex.app.databinding.ActivityWebPageBinding;

public class WebPageActivity extends BaseActivity<ActivityWebPageBinding> {
    LoadingPopupView loadingPopup;
    @Override
    protected ActivityWebPageBinding onCreateViewBinding() {
        return ActivityWebPageBinding.inflate(getLayoutInflater(),mBaseBinding.getRoot(),false);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        setTitle(intent.getStringExtra("title"));
        // The first pass builds a popup that the back key cannot dismiss, and an existing popup is
        // shown again.
        if(loadingPopup == null){
            loadingPopup = (LoadingPopupView) new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .isLightNavigationBar(true)
                    .isViewMode(true)
                    .asLoading("加载中")
                    .show();
        }else {
            loadingPopup.show();
        }
        bindingView.webContent.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                // Clearing the field after dismissing means redirects or later pages that also
                // finish do not dismiss the popup again.
                runOnUiThread(()->{
                    if(loadingPopup!= null){
                        loadingPopup.dismiss();
                        loadingPopup = null;
                    }
                });
            }
        });
        // Scripts are enabled so the loaded page can run its JavaScript.
        bindingView.webContent.getSettings().setJavaScriptEnabled(true);
        bindingView.webContent.loadUrl(intent.getStringExtra("url"));
    }
}

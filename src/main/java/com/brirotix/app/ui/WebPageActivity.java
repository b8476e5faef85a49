/*
 * Displays a web page whose title and address come from the "title" and "url" extras of the
 * launching intent. A progress dialog is shown before loading starts, and the WebViewClient
 * dismisses it when the page finishes.
 */
package com.brirotix.app.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brirotix.app.base.BaseActivity;
import com.brirotix.app.databinding.ActivityWebPageBinding;

public class WebPageActivity extends BaseActivity<ActivityWebPageBinding> {
    /**
     * Held in a field so the anonymous WebViewClient can dismiss it in onPageFinished.
     */
    ProgressDialog progressDialog;
    @Override
    protected ActivityWebPageBinding onCreateViewBinding() {
        return ActivityWebPageBinding.inflate(getLayoutInflater(),mBaseBinding.getRoot(),false);
    }

    @Override
    protected void initView() {
        Intent intent=getIntent();
        setTitle(intent.getStringExtra("title"));
        // The dialog is created before loadUrl, so it is already showing when the first
        // onPageFinished callback arrives.
        progressDialog = ProgressDialog.show(WebPageActivity.this, "","加载中");
        bindingView.webContent.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {

                WebPageActivity.this.progressDialog.dismiss();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }
        });
        // JavaScript is turned on before loadUrl, so scripts on the first page load run.
        bindingView.webContent.getSettings().setJavaScriptEnabled(true);
        bindingView.webContent.loadUrl(intent.getStringExtra("url"));
    }
}

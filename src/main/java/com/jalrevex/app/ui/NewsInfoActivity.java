/*
 * Shows a news item either as a web page loaded from the url extra or as an HTML body from the
 * content extra, under the title extra. Each part is shown only when its extra is non-empty, so
 * both appear when both are given. The web view is set up with JavaScript, DOM storage and, on
 * Lollipop and later, mixed content before the page loads.
 */
package com.jalrevex.app.ui;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalrevex.app.base.BaseActivity;
import com.jalrevex.app.databinding.ActivityNewsInfoBinding;

public class NewsInfoActivity extends BaseActivity<ActivityNewsInfoBinding> {

    private static final String TAG = NewsInfoActivity.class.getSimpleName();

    private String showUrl;

    @Override
    protected void initView() {
        setNoToolBar();
        setSupportActionBar(bindingView.newsInfoToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        Intent intent = getIntent();
        showUrl = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");

        // The web view stays hidden unless a non-empty url is passed.
        if (showUrl != null && !showUrl.isEmpty()) {
            bindingView.newsInfoWeb.setVisibility(View.VISIBLE);
            WebSettings ws = bindingView.newsInfoWeb.getSettings();
            ws.setJavaScriptEnabled(true);// 如果访问的页面中有Javascript，则webview必须设置支持Javascript
            ws.setDomStorageEnabled(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Lets an https page load http sub-resources, which the platform blocks by default
                // from Lollipop on.
                ws.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            try {
                bindingView.newsInfoWeb.loadUrl(showUrl);
            } catch (Exception ex) {
                Log.e(TAG, "initView: Ex:", ex);
            }
            bindingView.newsInfoWeb.setWebViewClient(new WebViewClient() {

                @Override
                public void onReceivedSslError(WebView view,
                                               SslErrorHandler handler, SslError error) {
                    // 默认实现会取消加载证书有误的页面
                    super.onReceivedSslError(view, handler, error);
                }


                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return false;
                }
            });
        }


        // Only this branch calls showContentView. The title is set as given and may be null.
        if (content != null && !content.isEmpty()) {
            showContentView();
            bindingView.newsInfoText.setVisibility(View.VISIBLE);
            bindingView.newsInfoTextTitle.setText(title);
            bindingView.newsInfoTextContent.setHtml(content);
        }
    }

    @Override
    protected ActivityNewsInfoBinding onCreateViewBinding() {
        return ActivityNewsInfoBinding.inflate(getLayoutInflater(), mBaseBinding.getRoot(), false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, not only the up arrow, finishes the activity.
        this.finish();
        return super.onOptionsItemSelected(item);
    }
}

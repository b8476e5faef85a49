/*
 * Displays a news item passed in by intent extras: a web page loaded from the "url" extra, a
 * titled HTML body from the "title" and "content" extras, or both when both extras are non-empty.
 * Each branch makes only its own view visible, so an intent carrying neither shows neither. The
 * layout's toolbar replaces the base one, and any menu item, including the up arrow, closes the
 * screen.
 */
package com.brirotix.app.ui;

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

import com.brirotix.app.base.BaseActivity;
import com.brirotix.app.databinding.ActivityNewsInfoBinding;

public class NewsInfoActivity extends BaseActivity<ActivityNewsInfoBinding> {

    private static final String TAG = "NewsInfoActivity";
    private String showUrl;

    @Override
    protected void initView() {

        // The base toolbar is hidden so the layout's own toolbar can be installed as the action
        // bar, with an up arrow and no title.
        setNoToolBar();
        // toolbar
        setSupportActionBar(bindingView.newsInfoToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        Intent intent = getIntent();
        showUrl = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");
        // Null and empty URLs both skip the web view and leave it hidden.
        if (showUrl != null && !showUrl.isEmpty()) {
            bindingView.newsInfoWeb.setVisibility(View.VISIBLE);
            bindingView.newsInfoWeb.getSettings().setJavaScriptEnabled(true);
            bindingView.newsInfoWeb.getSettings().setDomStorageEnabled(true);
            // The mixed-content setting exists only from API 21, so older devices keep the WebView
            // default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                bindingView.newsInfoWeb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            try {
                bindingView.newsInfoWeb.loadUrl(showUrl);
            } catch (Exception ex) {
                Log.e(TAG, "initView: Ex:", ex);
            }

            bindingView.newsInfoWeb.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning false lets the WebView follow every link itself, so navigation
                    // stays inside this screen.
                    return false;
                }

                @Override
                public void onReceivedSslError(WebView view, final SslErrorHandler handler, android.net.http.SslError error) {
                    super.onReceivedSslError(view, handler, error);
                    // pages with invalid certificates are not loaded
                    handler.cancel();
                }
            });
        }
        // This is checked separately from the URL branch, and only this branch calls
        // showContentView.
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

        // Finishes for whichever item was selected, then returns the base class's handling result.
        this.finish();
        return super.onOptionsItemSelected(item);
    }
}

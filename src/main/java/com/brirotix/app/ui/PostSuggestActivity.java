/*
 * Opens the suggestion screen and installs the layout's toolbar as the action bar, with an up
 * arrow and no title; this class reads and sends no input.
 */
package com.brirotix.app.ui;

import com.brirotix.app.base.BaseActivity;
import com.brirotix.app.databinding.ActivityPostSuggestBinding;

// 提交建议
public class PostSuggestActivity extends BaseActivity<ActivityPostSuggestBinding> {

    @Override
    protected ActivityPostSuggestBinding onCreateViewBinding() {
        return ActivityPostSuggestBinding.inflate(getLayoutInflater(), mBaseBinding.getRoot(), false);
    }

    @Override
    protected void initView() {

        // The base toolbar is hidden so psHeadToolbar can take its place.
        setNoToolBar();
        // toolbar
        setSupportActionBar(bindingView.psHeadToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }
}

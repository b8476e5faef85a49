/*
 * Shows the post-suggestion screen, installing the layout's own toolbar as the action bar with a
 * back arrow and no title, after setNoToolBar from BaseActivity.
 */
package com.jalrevex.app.ui;

import com.jalrevex.app.base.BaseActivity;
import com.jalrevex.app.databinding.ActivityPostSuggestBinding;

public class PostSuggestActivity extends BaseActivity<ActivityPostSuggestBinding> {
    @Override
    protected ActivityPostSuggestBinding onCreateViewBinding() {
        return ActivityPostSuggestBinding.inflate(getLayoutInflater(), mBaseBinding.getRoot(), false);
    }

    @Override
    protected void initView() {
        setNoToolBar();
        setSupportActionBar(bindingView.psHeadToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);// 显示返回键
        getSupportActionBar().setHomeButtonEnabled(true); // 设置返回键可用
        getSupportActionBar().setDisplayShowTitleEnabled(false);// 禁用标题

    }
}

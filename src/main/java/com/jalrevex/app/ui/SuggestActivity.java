/*
 * Shows the feedback screen under its title. initView reveals the content at once, and the
 * floating button opens PostSuggestActivity, where a new entry is written; this screen loads no
 * data itself.
 */
package com.jalrevex.app.ui;

import android.content.Intent;

import com.jalrevex.app.base.BaseActivity;
import com.jalrevex.app.databinding.ActivitySuggestBinding;

public class SuggestActivity extends BaseActivity<ActivitySuggestBinding> {
    @Override
    protected ActivitySuggestBinding onCreateViewBinding() {
        return ActivitySuggestBinding.inflate(getLayoutInflater(),mBaseBinding.getRoot(),false);
    }

    @Override
    protected void initView() {
        setTitle("反馈中心");
        showContentView();
        bindingView.suggestFab.setOnClickListener(v->{
            startActivity(new Intent(this,PostSuggestActivity.class));
        });
    }
}

/*
 * Runs the feedback center: it inflates its binding into the base root, shows the content right
 * away and opens PostSuggestActivity when the floating button is tapped.
 */
package com.brirotix.app.ui;

import android.content.Intent;

import com.brirotix.app.base.BaseActivity;
import com.brirotix.app.databinding.ActivitySuggestBinding;

public class SuggestActivity extends BaseActivity<ActivitySuggestBinding> {

    @Override
    protected ActivitySuggestBinding onCreateViewBinding() {
        return ActivitySuggestBinding.inflate(getLayoutInflater(), mBaseBinding.getRoot(), false);
    }

    @Override
    protected void initView() {
        setTitle("反馈中心");
        showContentView();
        bindingView.suggestFab.setOnClickListener(view ->
                startActivity(new Intent(this, PostSuggestActivity.class))
        );
    }
}

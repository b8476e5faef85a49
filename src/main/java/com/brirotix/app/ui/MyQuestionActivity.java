/*
 * Sets the screen title and shows its bound layout at once, leaving the loading state immediately
 * because nothing is fetched.
 */
package com.brirotix.app.ui;

import com.brirotix.app.base.BaseActivity;
import com.brirotix.app.databinding.ActivityMyQuestionBinding;

public class MyQuestionActivity extends BaseActivity<ActivityMyQuestionBinding> {
    @Override
    protected ActivityMyQuestionBinding onCreateViewBinding() {
        return ActivityMyQuestionBinding.inflate(getLayoutInflater(), mBaseBinding.getRoot(), false);
    }

    @Override
    protected void initView() {
        setTitle("我的问答");

        showContentView();
    }
}

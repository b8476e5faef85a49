/*
 * Shows the "我的问答" screen: it sets the title and reveals the inflated layout, with no data
 * loading.
 */
package com.jalrevex.app.ui;

import com.jalrevex.app.base.BaseActivity;
import com.jalrevex.app.databinding.ActivityMyQuestionBinding;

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

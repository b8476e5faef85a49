/*
 * Shows the bound layout under its title: initView sets the title and calls showContentView at
 * once, with no data loading or listeners.
 */
package com.jalrevex.app.ui;

import com.jalrevex.app.base.BaseActivity;
import com.jalrevex.app.databinding.ActivityShareRecordBinding;

public class ShareRecordActivity extends BaseActivity<ActivityShareRecordBinding> {
    @Override
    protected ActivityShareRecordBinding onCreateViewBinding() {
        return ActivityShareRecordBinding.inflate(getLayoutInflater(),mBaseBinding.getRoot(),false);
    }

    @Override
    protected void initView() {
        setTitle("推广记录");
        showContentView();
    }
}

/*
 * Task screen that only supplies its view binding, inflated against the base layout root; its
 * initView does nothing.
 */
package com.brirotix.app.ui;

import com.brirotix.app.base.BaseActivity;
import com.brirotix.app.databinding.ActivityTaskBinding;

public class TaskActivity extends BaseActivity<ActivityTaskBinding> {

    @Override
    protected ActivityTaskBinding onCreateViewBinding() {
        return ActivityTaskBinding.inflate(getLayoutInflater(), mBaseBinding.getRoot(), false);
    }

    @Override
    protected void initView() {

    }

}

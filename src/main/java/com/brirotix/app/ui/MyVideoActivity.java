/*
 * Sets the screen title and shows its bound layout at once, leaving the loading state immediately
 * because no data is requested.
 */
package com.brirotix.app.ui;

import com.brirotix.app.base.BaseActivity;
import com.brirotix.app.databinding.ActivityMyVideoBinding;

public class MyVideoActivity extends BaseActivity<ActivityMyVideoBinding> {

    @Override
    protected ActivityMyVideoBinding onCreateViewBinding() {
        return ActivityMyVideoBinding.inflate(getLayoutInflater(), mBaseBinding.getRoot(), false);
    }

    @Override
    protected void initView() {
        setTitle("我的视频");

        showContentView();
    }

    private void initVideo() {

    }
}

/*
 * Shows a screen titled 我的视频 and switches straight to its content view, without loading any data.
 */
package com.jalrevex.app.ui;

import com.jalrevex.app.base.BaseActivity;
import com.jalrevex.app.databinding.ActivityMyVideoBinding;

public class MyVideoActivity extends BaseActivity<ActivityMyVideoBinding> {

    @Override
    protected ActivityMyVideoBinding onCreateViewBinding() {
        return ActivityMyVideoBinding.inflate(getLayoutInflater(),mBaseBinding.getRoot(),false);
    }

    @Override
    protected void initView() {
        setTitle("我的视频");

        showContentView();
    }


    private void initVideo()
    {

    }
}

/*
 * Shows the promotion record screen: it inflates its binding into the base root, sets the title
 * and shows the content right away.
 */
package com.brirotix.app.ui;

import com.brirotix.app.base.BaseActivity;
import com.brirotix.app.databinding.ActivityShareRecordBinding;

public class ShareRecordActivity extends BaseActivity<ActivityShareRecordBinding> {

    @Override
    protected ActivityShareRecordBinding onCreateViewBinding() {
        return ActivityShareRecordBinding.inflate(getLayoutInflater(), mBaseBinding.getRoot(), false);
    }

    @Override
    protected void initView() {
        setTitle("推广记录");
        showContentView();
    }
}

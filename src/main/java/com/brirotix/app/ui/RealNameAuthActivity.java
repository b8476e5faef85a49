/*
 * Shows the real-name screen with its own toolbar. Its save button returns RESULT_OK (-1) with the
 * extra "rn" set to "1" and closes the screen, without reading any field.
 */
package com.brirotix.app.ui;

import android.content.Intent;

import com.brirotix.app.base.BaseActivity;
import com.brirotix.app.databinding.ActivityRealNameAuthBinding;

// 实名认证
public class RealNameAuthActivity extends BaseActivity<ActivityRealNameAuthBinding> {

    @Override
    protected ActivityRealNameAuthBinding onCreateViewBinding() {
        return ActivityRealNameAuthBinding.inflate(getLayoutInflater(), mBaseBinding.getRoot(), false);
    }

    @Override
    protected void initView() {

        setNoToolBar();
        // toolbar
        setSupportActionBar(bindingView.rnaHeadToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The intent's class is not used to navigate here; the intent only carries the "rn" extra
        // back with the result code.
        bindingView.rnaHeadSave.setOnClickListener(v -> {

            setResult(-1, new Intent(this, com.brirotix.app.ui.SecurityActivity.class).putExtra("rn", "1"));
            finish();
        });
    }
}

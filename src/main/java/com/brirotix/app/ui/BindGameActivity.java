/*
 * Shows a screen with its own toolbar. The save button closes it with RESULT_OK and a fixed "gn"
 * extra for the caller, while any menu item closes it without setting a result.
 */
package com.brirotix.app.ui;

import android.content.Intent;
import android.view.MenuItem;

import com.brirotix.app.base.BaseActivity;
import com.brirotix.app.databinding.ActivityBindGameBinding;

public class BindGameActivity extends BaseActivity<ActivityBindGameBinding> {

    @Override
    protected void initView() {
        setNoToolBar();
        // The layout's toolbar becomes the action bar, so the up arrow arrives through
        // onOptionsItemSelected.
        setSupportActionBar(bindingView.bindHeadToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        bindingView.bindHeadSave.setOnClickListener(v -> {
            Intent intent = new Intent();
            // 添加要返回的数据
            intent.putExtra("gn", "123222");
            // 设置返回数据
            setResult(RESULT_OK, intent);
            // 关闭Activity
            finish();
        });
    }

    @Override
    protected ActivityBindGameBinding onCreateViewBinding() {
        return ActivityBindGameBinding.inflate(getLayoutInflater(), mBaseBinding.getRoot(), false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, up included, finishes the screen; with no setResult here the caller
        // gets RESULT_CANCELED unless a result was set earlier.
        finish();
        return super.onOptionsItemSelected(item);
    }
}

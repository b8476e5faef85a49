/*
 * Shows the real-name verification screen with its own toolbar; tapping save returns RESULT_OK
 * with an "rn" extra of "1" to the caller, which SecurityActivity reads in onActivityResult to
 * mark the row as verified.
 */
package com.jalrevex.app.ui;

import android.content.Intent;

import com.jalrevex.app.base.BaseActivity;
import com.jalrevex.app.databinding.ActivityRealNameAuthBinding;

public class RealNameAuthActivity extends BaseActivity<ActivityRealNameAuthBinding> {
    @Override
    protected ActivityRealNameAuthBinding onCreateViewBinding() {
        return ActivityRealNameAuthBinding.inflate(getLayoutInflater(),mBaseBinding.getRoot(),false);
    }

    @Override
    protected void initView() {
        setNoToolBar();
        setSupportActionBar(bindingView.rnaHeadToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);// 显示返回键
        getSupportActionBar().setHomeButtonEnabled(true); // 设置返回键可用
        getSupportActionBar().setDisplayShowTitleEnabled(false);// 禁用标题
        bindingView.rnaHeadSave.setOnClickListener(view -> {
            // The Intent only carries the extra back to whichever activity started this one; its
            // target class is not launched.
            setResult(RESULT_OK,new Intent(RealNameAuthActivity.this,SecurityActivity.class).putExtra("rn","1"));//返回认证结果
            finish();//关闭当前页面
        });
    }
}

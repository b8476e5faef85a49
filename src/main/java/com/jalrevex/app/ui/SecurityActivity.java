/*
 * Shows the account and security menu: two rows open binding screens for a result, and two more
 * open password reset and account cancellation. onActivityResult uses the request code to write
 * the returned value into the matching row, and only when the child returned RESULT_OK.
 */
package com.jalrevex.app.ui;

import android.content.Intent;

import com.jalrevex.app.base.BaseActivity;
import com.jalrevex.app.databinding.ActivitySecurityBinding;

public class SecurityActivity extends BaseActivity<ActivitySecurityBinding> {
    /**
     * Request codes that let onActivityResult tell the game-account binding reply from the
     * real-name one.
     */
    private final int REQUEST_BIND_GAMEUSER = 1 ;
    private final int REQUEST_BIND_REALNAME = 2 ;
    @Override
    protected ActivitySecurityBinding onCreateViewBinding() {
        return ActivitySecurityBinding.inflate(getLayoutInflater(),mBaseBinding.getRoot(),false);
    }

    @Override
    protected void initView() {
        setTitle("账号与安全");
        bindingView.securityBlock3.setOnClickListener(view -> {
            startActivityForResult(new Intent(SecurityActivity.this,BindGameActivity.class),REQUEST_BIND_GAMEUSER);
        });
        bindingView.securityBlock4.setOnClickListener(view -> {
            startActivityForResult(new Intent(SecurityActivity.this,RealNameAuthActivity.class),REQUEST_BIND_REALNAME);
        });

        bindingView.securityBlock5.setOnClickListener(view -> {
            startActivity(new Intent(SecurityActivity.this,ResetPassActivity.class));//修改密码
        });

        bindingView.securityBlock6.setOnClickListener(view -> {
            startActivity(new Intent(SecurityActivity.this,CancelUserActivity.class));//注销账号
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_BIND_GAMEUSER:

                    // 如果有返回值，则返显
                    String gn = data.getCharSequenceExtra("gn").toString();
                    // The returned game name "gn" is shown as is; an empty one leaves the row
                    // unchanged.
                    if (gn!=null && !gn.isEmpty()) {
                        bindingView.securityBlock3Value.setText(gn);  //设置显示
                    }
                    break;
                case REQUEST_BIND_REALNAME:

                    // 如果有返回值，则返显
                    String rn = data.getCharSequenceExtra("rn").toString();
                    // Only the presence of "rn" matters here: any non-empty value, such as the "1"
                    // RealNameAuthActivity sends, shows the fixed 已认证 label.
                    if (rn!=null && !rn.isEmpty()) {
                        bindingView.securityBlock4Value.setText("已认证");  //设置显示
                    }
                    break;
            }
        }
    }
}

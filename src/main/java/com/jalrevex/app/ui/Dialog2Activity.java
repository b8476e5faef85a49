/*
 * Shows a dialog-style screen whose title image, text and button are chosen by the "ident" extra,
 * from "1" to "4". For idents 1 to 3, the "value" extra holds the QQ number or group key that the
 * button uses. Idents 2 and 3 also display that value and take their body text from "value2". The
 * button joins a QQ group for 1 and 2, opens a QQ chat for 3, and just closes the screen for 4.
 */
package com.jalrevex.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalrevex.app.R;
import com.jalrevex.app.databinding.ActivityDialog2Binding;
import com.jalrevex.app.utils.QQHelper;
import com.jalrevex.app.utils.ToastUtil;

public class Dialog2Activity extends Activity {
    private static final String TAG = "Dialog2Activity";
    private ActivityDialog2Binding binding;
    /**
     * Holds the QQ value read from the intent, which the button's click listener later uses.
     */
    private String Qq = "";
    private String tempIdent = "";
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDialog2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }
    
    private void init() {
        Intent intent = getIntent();
        String ident = intent.getStringExtra("ident");
        tempIdent = ident;
        // ident must be non-null, since equals is called on it. An ident outside 1 to 4 keeps the
        // layout defaults, and its button goes down the QQ chat path with Qq still empty.
        if (ident.equals("1")) {
            //#1,秘籍
            binding.dialog2Content.setText("本APP发布各类攻略，包括游戏攻略，心得秘籍，视频攻略，游戏技巧，强档图文攻略，攻略宝典等，为玩家提供丰富的攻略资源。");
            binding.dialog2Button.setText("领取秘籍");
            binding.dialog2ContentQq.setVisibility(View.GONE);
            // The literal is replaced at once by the "value" extra, so Qq ends up null when that
            // extra is absent.
            Qq = "123456789";
            Qq = intent.getStringExtra("value");
        }
        if (tempIdent.equals("2")) {
            //#2,家族
            binding.dialog2Title.setImageResource(R.drawable.intro_pop_title3);
            binding.dialog2Content.setText("加入家族，带你装逼带你飞1");
            // The "value2" extra replaces the text set on the previous line.
            binding.dialog2Content.setText(intent.getStringExtra("value2"));
            binding.dialog2Button.setText("立即加入");
            binding.dialog2ContentQq.setVisibility(View.VISIBLE);
            Qq = "123456789";
            Qq = intent.getStringExtra("value");
            binding.dialog2ContentQq.setText("QQ:" + Qq);
        }
        if (tempIdent.equals("3")) {
            binding.dialog2Title.setImageResource(R.drawable.intro_pop_title2);
            binding.dialog2Content.setText("软件下载/更新/问题反馈/Bug问题反馈/投诉与建议1");
            binding.dialog2Content.setText(intent.getStringExtra("value2"));
            binding.dialog2Button.setText("联系我们");
            binding.dialog2ContentQq.setVisibility(View.VISIBLE);
            Qq = "123456789";
            Qq = intent.getStringExtra("value");
            binding.dialog2ContentQq.setText("QQ:" + Qq);
        }
        if (tempIdent.equals("4")) {
            binding.dialog2Title.setImageResource(R.drawable.intro_pop_title4);
            binding.dialog2Content.setText(intent.getStringExtra("value"));
            binding.dialog2Button.setText("知道了");
            binding.dialog2ContentQq.setVisibility(View.GONE);
        }
        binding.dialog2ButtonClose.setOnClickListener(v -> finish());
        binding.dialog2Button.setOnClickListener(v -> {
            if (tempIdent.equals("4")) {
                finish();
            } else {
                // The app checks that the QQ package is installed before starting any QQ action.
                // Otherwise it only shows a warning toast.
                if (QQHelper.checkApkInstalled(getBaseContext(), "com.tencent.mobileqq")) {
                    // Idents 1 and 2 join a group. Ident 3, and any unknown ident, opens a chat.
                    if (tempIdent.equals("1") || tempIdent.equals("2")) {
                        QQHelper.joinQQGroup(getBaseContext(), Qq);
                    } else {
                        QQHelper.openQQChat(getBaseContext(), Qq);
                    }
                } else {
                    ToastUtil.WarningToast("没有安装QQ");
                }
            }
        });
    }
}

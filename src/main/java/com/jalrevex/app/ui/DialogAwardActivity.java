/*
 * Shows a reward dialog built from intent extras. An "iconType" of 0 shows the coin icon and any
 * other value shows the cash icon. The "point" and "tip" extras replace the layout's text only
 * when they are non-empty. Both close controls finish the screen.
 */
package com.jalrevex.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalrevex.app.databinding.ActivityDialogAwardBinding;

public class DialogAwardActivity extends Activity {
    private static final String TAG = "DialogAwardActivity";
    private ActivityDialogAwardBinding binding;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDialogAwardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }
    
    private void init() {
        Intent intent = getIntent();
        String point = intent.getStringExtra("point");
        String tip = intent.getStringExtra("tip");
        // A missing extra defaults to 0, the coin icon. DialogRedPacket passes 1 to get the cash
        // icon.
        int iconType = intent.getIntExtra("iconType", 0);
        if (iconType == 0) {
            //金币
            binding.dialogAwardContentIcon1.setVisibility(View.VISIBLE);
            binding.dialogAwardContentIcon2.setVisibility(View.GONE);
        } else {
            //现金
            binding.dialogAwardContentIcon1.setVisibility(View.GONE);
            binding.dialogAwardContentIcon2.setVisibility(View.VISIBLE);
        }
        // A null or empty value keeps the text already in the layout, and the same applies to tip
        // below.
        if (point != null && !point.isEmpty()) {
            binding.dialogAwardContentPoint.setText(point);
        }
        if (tip != null && !tip.isEmpty()) {
            binding.dialogAwardContentTip.setText(tip);
        }
        binding.dialogAwardContentClose.setOnClickListener(v -> finish());
        binding.dialogAwardCloseImg.setOnClickListener(v -> finish());
    }
}

/*
 * Shows the "content" extra from its Intent as a message and closes through its button. onKeyDown
 * returns true for every key, so key presses are not passed on to the default handling.
 */
package com.brirotix.app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.brirotix.app.databinding.ActivityDialogBinding;

public class MessageDialogActivity extends Activity {

    private ActivityDialogBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.dialogButton.setOnClickListener(v -> MessageDialogActivity.this.finish());

        String s = getIntent().getStringExtra("content");
        // A missing or empty extra leaves the layout's own text in place.
        if (s != null && !s.isEmpty()) {
            binding.dialogContent.setText(s);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }
}

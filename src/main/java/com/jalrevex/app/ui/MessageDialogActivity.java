/*
 * Shows the notice text passed in the "content" extra and closes only through its button, because
 * every key event is swallowed.
 */
package com.jalrevex.app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.jalrevex.app.databinding.ActivityDialogBinding;

public class MessageDialogActivity extends Activity {
    private ActivityDialogBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.dialogButton.setOnClickListener((event) -> this.finish());
        String content = getIntent().getStringExtra("content");
        // A missing or empty extra keeps the layout's own text.
        if (null != content && !content.isEmpty()) {
            binding.dialogContent.setText(content);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //拦截所有按键事件，返回键也不做任何操作.
        return true;
    }
}

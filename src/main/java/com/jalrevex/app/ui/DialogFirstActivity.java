/*
 * Asks the user to accept the agreements. Either agree button returns RESULT_OK and finishes. The
 * first cancel hides block 1 and shows block 2 as a second prompt, and that block's cancel
 * finishes without setting a result. Four links open WebPageActivity with the privacy policy or
 * the user agreement.
 */
package com.jalrevex.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.jalrevex.app.R;
import com.jalrevex.app.databinding.ActivityDialogFirstBinding;
import com.jalrevex.app.utils.Util;

public class DialogFirstActivity extends Activity {
    private static final String TAG = "DialogFirstActivity";
    private ActivityDialogFirstBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDialogFirstBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.dfAgree.setOnClickListener(v->clickAgree(v));

        binding.dfAgree1.setOnClickListener(v->clickAgree(v));

        binding.dfCancel.setOnClickListener(v->{
            binding.dfBlock1.setVisibility(View.GONE);
            binding.dfBlock2.setVisibility(View.VISIBLE);
        });

        binding.dfCancel1.setOnClickListener(v-> finish());

        binding.dfAgr.setOnClickListener(v->showAgreement(v));
        binding.dfAgr2.setOnClickListener(v->showAgreement(v));
        binding.dfAgr3.setOnClickListener(v->showAgreement(v));
        binding.dfAgr4.setOnClickListener(v->showAgreement(v));
    }

    /**
     * Ignored unless Util.isFastClick() returns true. df_agr2 and df_agr4 open the privacy policy,
     * and df_agr and df_agr3 open the user agreement.
     */
    private void showAgreement(View ev) {
        if (!Util.isFastClick()) {
            return;
        }
        if (ev.getId() == R.id.df_agr2 || ev.getId() == R.id.df_agr4) {
            startActivity(new Intent(getBaseContext(), WebPageActivity.class).putExtra("title", "隐私政策").putExtra("url", "https://videobox.example/v/private"));
        } else {
            startActivity(new Intent(getBaseContext(), WebPageActivity.class).putExtra("title", "用户协议").putExtra("url", "https://videobox.example/v/agreements"));
        }
    }

    private void clickAgree(View ev){
        // An empty Intent is enough because the caller only needs the RESULT_OK code.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * Returning false without calling super skips Activity's default touch handling, which can
     * finish a dialog-themed activity on a touch outside it. This way only the buttons close the
     * dialog.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}

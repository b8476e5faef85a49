/*
 * Shows a red packet for the first-launch reward. Tapping open starts a looping frame animation
 * and requests the award from TaskPresenter at the same time. Each animation start callback
 * advances a counter. After the first three, once OnSuccess has set isSeverResult, the animation
 * stops and the handler opens DialogAwardActivity with the configured cash amount, then finishes.
 * Closing asks for confirmation first, while the back key and outside touches are ignored. On
 * failure, the handler finishes the screen and a toast shows the server message.
 */
package com.jalrevex.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.jalrevex.app.R;
import com.jalrevex.app.application.App;
import com.jalrevex.app.databinding.ActivityDialogRedPacketBinding;
import com.jalrevex.app.mvp.contract.TaskContract;
import com.jalrevex.app.mvp.presenter.TaskPresenter;
import com.jalrevex.app.utils.FrameAnimation;
import com.jalrevex.app.utils.ToastUtil;

public class DialogRedPacket extends Activity implements TaskContract.View {
    private static final String TAG = "DialogRedPacket";
    /**
     * Counts animation start callbacks since the last tap. It enforces at least three before the
     * result is used and sets a limit after which the claim fails.
     */
    private int animationCount = 0;
    private ActivityDialogRedPacketBinding binding;
    private FrameAnimation mFrameAnimation;
    TaskContract.Presenter presenter;
    App app;
    private boolean isSeverResult = false;
    private boolean isServceSuccess = false;
    /**
     * Thirteen frames in play order. Repeated entries keep those images on screen for extra
     * frames.
     */
    private int[] mImgResIds = {R.mipmap.icon_open_red_packet1, R.mipmap.icon_open_red_packet2, R.mipmap.icon_open_red_packet3, R.mipmap.icon_open_red_packet4, R.mipmap.icon_open_red_packet5, R.mipmap.icon_open_red_packet6, R.mipmap.icon_open_red_packet7, R.mipmap.icon_open_red_packet7, R.mipmap.icon_open_red_packet8, R.mipmap.icon_open_red_packet9, R.mipmap.icon_open_red_packet4, R.mipmap.icon_open_red_packet10, R.mipmap.icon_open_red_packet11};
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDialogRedPacketBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        app = (App) getApplication();
        init();
    }
    
    private void init() {
        presenter = (TaskContract.Presenter) new TaskPresenter(this);
        // Built once and reused on every close tap. "我在想想" only dismisses the popup, while "狠心退出"
        // stops the animation and finishes, giving up the one-time reward.
        BasePopupView popupView = new XPopup.Builder(this).hasNavigationBar(false).asConfirm("提示", "只有一次领取机会，关闭后将无法重新领取，确定关闭吗?", "我在想想", "狠心退出", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                stopAnim();
                finish();
            }
        }, null, false);
        binding.dialogRedPacketClose.setOnClickListener(v -> popupView.show());
        binding.dialogRedPacketOpen.setOnClickListener(v -> {
            //避免误触,同一时间只能点一次
            if (mFrameAnimation != null) return;
            animationCount = 0;
            startAnim();
            // The request runs alongside the animation. Its result is read by the animation
            // listener through isSeverResult, not acted on in OnSuccess.
            presenter.firstRunAppAward();
        });
    }
    
    private void startAnim() {
        mFrameAnimation = new FrameAnimation(binding.dialogRedPacketOpen, mImgResIds, 125, true);
        
        mFrameAnimation.setAnimationListener(new FrameAnimation.AnimationListener() {
            @Override
            public void onAnimationStart() {
                Log.d(TAG, "onAnimationStart: start");
                // Trace: the first three callbacks move the count from 0 to 3. Each later callback
                // either delivers the result (if it has arrived) or adds one. At count 11 the next
                // callback fails. So the result is used on the fourth callback at the earliest,
                // and must arrive before the twelfth.
                if (animationCount < 3) {
                    animationCount++;
                } else if (animationCount > 10) {
                    ToastUtil.ErrorToast("领取失败");
                    // The frame animation is released in onDestroy, which this finish leads to.
                    finish();
                } else {
                    if (isSeverResult) {
                        stopAnim();
                        handler.sendEmptyMessage(0);
                    } else {
                        animationCount++;
                    }
                }
            }
            
            @Override
            public void onAnimationEnd() {
                Log.d(TAG, "onAnimationEnd: end");
            }
            
            @Override
            public void onAnimationRepeat() {
                Log.d(TAG, "onAnimationRepeat: repeat");
            }
            
            @Override
            public void onAnimationPause() {
                // When paused, the button shows the first frame again.
                binding.dialogRedPacketOpen.setBackgroundResource(R.mipmap.icon_open_red_packet1);
            }
        });
    }
    
    private void stopAnim() {
        if (mFrameAnimation != null) {
            mFrameAnimation.release();
            mFrameAnimation = null;
        }
    }
    
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Only message 0 opens the cash award dialog (iconType 1) with the amount from the
            // site config. Every message, including 1 from OnFail, then finishes this screen.
            if (msg.what == 0) {
                startActivity(new Intent(DialogRedPacket.this, DialogAwardActivity.class).putExtra("tip", "首次启动，奖励现金").putExtra("point", String.valueOf(app.getSiteConfig().getFirstRunAppAward())).putExtra("iconType", 1));
            }
            finish();
        }
    };
    
    @Override
    protected void onDestroy() {
        if (mFrameAnimation != null) {
            mFrameAnimation.release();
            mFrameAnimation = null;
        }
        super.onDestroy();
    }
    
    /**
     * The empty body keeps the back key from closing the dialog. Only the confirm popup, a result
     * or a failure ends it.
     */
    @Override
    public void onBackPressed() {
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
    
    @Override
    public void OnSuccess(Object result) {
        isSeverResult = true;
        // Sets a static flag on App and records that the result has arrived. The next animation
        // start callback past the third uses it.
        App.isGetFirstRunAward = true;
    }
    
    @Override
    public void OnFail(Object message) {
        // Message 1 skips the award dialog and just finishes. The animation is released in
        // onDestroy, and the message is cast to String for the toast.
        handler.sendEmptyMessage(1);
        ToastUtil.ErrorToast((String) message);
    }
    
    @Override
    public void OnError(Throwable e) {
    
    }
    
    @Override
    public void ShowLoading(String msg) {
    
    }
    
    @Override
    public void HideLoading() {
    
    }
}

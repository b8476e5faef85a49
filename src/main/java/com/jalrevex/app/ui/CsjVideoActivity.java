/*
 * Hosts a drama detail page from the DJX SDK in a full-screen screen. initView reads the video id
 * and episode index from the intent and registers a bus listener. If the SDK has already started,
 * it calls init at once. Otherwise init runs when a successful DJXStartEvent arrives. init creates
 * and adds the widget's fragment on its first run, and on later runs only shows that fragment
 * again. The listener is removed in onDestroy.
 */
package com.jalrevex.app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.jalrevex.app.R;
import com.jalrevex.app.base.BaseActivity;
import com.jalrevex.app.databinding.ActivityCsjVideoBinding;
import com.jalrevex.app.event.Bus;
import com.jalrevex.app.event.DJXStartEvent;
import com.jalrevex.app.event.IBusListener;
import com.jalrevex.app.utils.DJXHolder;

public class CsjVideoActivity extends BaseActivity<ActivityCsjVideoBinding> {
    private static final String TAG = "CsjVideoActivity";
    private PowerManager.WakeLock wakeLock;
    Fragment info;
    private long videoId;
    private int index;
    private TTRewardVideoAd ad;
    private IDJXWidget dpWidget;
    
    /**
     * Only successful start events trigger init. A failed start leaves the content area empty.
     */
    private final IBusListener listener = busEvent -> {
        if (busEvent instanceof DJXStartEvent) {
            DJXStartEvent event = (DJXStartEvent) busEvent;
            if (event.isSuccess) {
                init();
            }
        }
    };
    
    @Override
    protected ActivityCsjVideoBinding onCreateViewBinding() {
        return ActivityCsjVideoBinding.inflate(getLayoutInflater(), mBaseBinding.getRoot(), false);
    }
    
    @Override
    protected void initView() {
        //透明状态栏
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "Jslm::MainWakeLockTag");
        setNoTitle();
        setNoToolBar();
        Intent intent = getIntent();
        // A missing "id" gives 0, which init treats as nothing to load because it needs an id
        // above zero. A missing "index" defaults to episode 1.
        videoId = intent.getLongExtra("id", 0);
        index = intent.getIntExtra("index", 1);
        // The listener is registered before isStartSuccess is checked, so an SDK start that
        // finishes after that check still reaches init through the bus.
        Bus.getInstance().addListener(listener);
        if (DJXSdk.isStartSuccess()) {
            init();
        }
    }
    
    private void init() {
        if (!DJXSdk.isStartSuccess() || videoId <= 0) {
            return;
        }
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // Because of the null check, init can run twice (once directly and once from a start
        // event) without adding a second fragment to fl_content_detail.
        if (info == null) {
            dpWidget = DJXHolder.INSTANCE.loadDramaDetail(videoId, index);
            info = dpWidget.getFragment();
            beginTransaction.add(R.id.fl_content_detail, info);
        } else {
            beginTransaction.show(info);
        }
        beginTransaction.commit();
    }

    @Override
    protected void onDestroy() {
        Bus.getInstance().removeListener(listener);
        super.onDestroy();
    }
}

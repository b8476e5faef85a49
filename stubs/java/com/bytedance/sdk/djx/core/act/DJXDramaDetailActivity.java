// Stand-in for the short-drama SDK (com.bytedance.sdk.djx), which is not served here: the screen that
// hosts the detail player for a drama opened from the drama home or the draw feed.
package com.bytedance.sdk.djx.core.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;

public class DJXDramaDetailActivity extends FragmentActivity {
    /** The params of the next screen to open; the config holds listeners, so it is not an extra. */
    private static DJXWidgetDramaDetailParams sPending;

    public static void open(Context context, DJXWidgetDramaDetailParams params) {
        sPending = params;
        Intent intent = new Intent(context, DJXDramaDetailActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DJXWidgetDramaDetailParams params = sPending;
        sPending = null;
        if (params == null) {
            finish();
            return;
        }
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        getSupportFragmentManager().beginTransaction()
                .add(container.getId(), DJXSdk.factory().createDramaDetail(params).getFragment())
                .commit();
    }
}

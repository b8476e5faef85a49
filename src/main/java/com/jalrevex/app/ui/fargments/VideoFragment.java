/*
 * Shows the DP SDK's main draw feed as a child fragment in fl_content_video. The feed is created
 * once the SDK reports a successful start, either already by onViewCreated or later through a
 * DPStartEvent on the bus. Visibility from setUserVisibleHint and onHiddenChanged is stored in
 * userVisible and passed to the widget fragment once it exists. The bus listener is added in
 * onViewCreated and removed in onDestroy.
 */
package com.jalrevex.app.ui.fargments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.IDPWidget;
import com.jalrevex.app.R;
import com.jalrevex.app.databinding.FragmentVideoBinding;
import com.jalrevex.app.event.Bus;
import com.jalrevex.app.event.DPStartEvent;
import com.jalrevex.app.event.IBusListener;
import com.jalrevex.app.utils.DPHolder;

public class VideoFragment extends Fragment {
    private static final String TAG = "VideoFragment";
    FragmentVideoBinding binding;
    Fragment info;
    private FragmentManager fragmentManager;
    private IDPWidget dpWidget;
    private boolean userVisible = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentVideoBinding.inflate(inflater, container, false);
        return inflater.inflate(R.layout.fragment_video, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is registered before the start check, so a start that finishes later still
        // reaches init.
        Bus.getInstance().addListener(listener);
        if (DPSdk.isStartSuccess()) {
            init();
        }

    }

    private void init(){
        // init has two callers, onViewCreated and the listener, so it checks the SDK state again
        // itself.
        if (DPSdk.isStartSuccess()) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            // Only the first successful run adds the feed fragment; later runs only show it.
            if (null == info) {
                dpWidget = DPHolder.INSTANCE.loadMainDraw();
                dpWidget.getFragment().onHiddenChanged(userVisible);
                info = dpWidget.getFragment();
                fragmentTransaction.add(R.id.fl_content_video, info);
            } else {
                fragmentTransaction.show(info);
            }
            fragmentTransaction.commit();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // dpWidget exists only after init has run with a started SDK, so it may still be null
        // here.
        if (dpWidget != null) {
            // Inverted because the widget takes a hidden flag.
            dpWidget.getFragment().onHiddenChanged(!isVisibleToUser);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stores the hidden flag as given and forwards it unchanged.
        userVisible = hidden;
        if (dpWidget != null) {
            dpWidget.getFragment().onHiddenChanged(hidden);
        }
    }

    /**
     * Failed starts and other event types are ignored.
     */
    private final IBusListener listener = event -> {
        if (event instanceof DPStartEvent && ((DPStartEvent) event).isSuccess) {
            init();
        }
    };

    @Override
    public void onDestroy() {
        // Undoes the addListener call in onViewCreated.
        Bus.getInstance().removeListener(listener);
        super.onDestroy();
    }
}

/*
 * Embeds a content fragment obtained from DPHolder inside fl_content_video, using the child
 * fragment manager. init adds it on the first successful run, either right after view creation if
 * DPSdk.isStartSuccess() already holds, or later when the Bus delivers a successful DPStartEvent.
 * Later init calls only show the existing fragment. Visibility changes from setUserVisibleHint and
 * onHiddenChanged are forwarded to the widget fragment's onHiddenChanged, and userVisible holds
 * the flag passed to it when it is first created.
 */
package com.brirotix.app.ui.fargments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brirotix.app.R;
import com.brirotix.app.databinding.FragmentVideoBinding;
import com.brirotix.app.event.Bus;
import com.brirotix.app.event.DPStartEvent;
import com.brirotix.app.event.IBusListener;
import com.brirotix.app.utils.DPHolder;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.IDPWidget;

public class VideoFragment extends Fragment {
    private static final String TAG = "VideoFragment";
    FragmentVideoBinding binding;
    /**
     * Stays null until init loads the widget; the visibility callbacks check for null before
     * forwarding.
     */
    private IDPWidget dpWidget;
    Fragment contentFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentVideoBinding.inflate(inflater, container, false);
        return inflater.inflate(R.layout.fragment_video, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bus.getInstance().addListener(listener);
        if (DPSdk.isStartSuccess()) {
            init();
        }

    }

    private void init() {
        if (DPSdk.isStartSuccess()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // The contentFragment check ensures the widget is added only once, even if both
            // onViewCreated and the DPStartEvent listener call init.
            if(this.contentFragment == null){
                dpWidget = DPHolder.INSTANCE.loadMainDraw();
                // The widget fragment gets the current userVisible value before it is added to the
                // transaction.
                dpWidget.getFragment().onHiddenChanged(userVisible);
                contentFragment = dpWidget.getFragment();
                transaction.add(R.id.fl_content_video, contentFragment);
            }else{
                transaction.show(contentFragment);
            }
            transaction.commit();
        } else {
           Log.d(TAG, "initView: load fail");
        }
    }

    /**
     * Written by setUserVisibleHint and onHiddenChanged; it is read only in init, when the widget
     * is first created.
     */
    private boolean userVisible = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //isVisibleToUser 这个boolean值表示:该Fragment的UI 用户是否可见
        if(isVisibleToUser ){
            userVisible =true;
        }else{
            userVisible =false;
        }
        // SDK 未启动成功时内容页尚未创建
        if (dpWidget != null) {
            // The widget's hidden flag is the inverse of isVisibleToUser.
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

    private FragmentManager fragmentManager;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(hidden){
            userVisible = true;
        }else{
            userVisible = false;
        }
        if (dpWidget != null) {
            dpWidget.getFragment().onHiddenChanged(hidden);
        }
    }

    /**
     * Covers the case where the SDK finishes starting after onViewCreated has already run.
     */
    private final IBusListener listener = busEvent -> {
        if (busEvent instanceof DPStartEvent) {
            DPStartEvent event = (DPStartEvent) busEvent;
            if (event.isSuccess) {
                this.init();
            }
        }
    };

    @Override
    public void onDestroy() {
        // Removes the listener registered in onViewCreated.
        Bus.getInstance().removeListener(listener);
        super.onDestroy();
    }
}

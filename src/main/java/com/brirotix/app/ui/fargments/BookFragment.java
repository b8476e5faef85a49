/*
 * Hosts a content widget fragment inside fl_content_book once the DP SDK has started, and forwards
 * this fragment's hidden state to it. onViewCreated registers a bus listener and calls init right
 * away if the DJX SDK has already started. Otherwise a successful NovStartEvent triggers init
 * later, and the listener is removed in onDestroy.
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
import com.brirotix.app.databinding.FragmentBookBinding;
import com.brirotix.app.event.Bus;
import com.brirotix.app.event.IBusListener;
import com.brirotix.app.event.NovStartEvent;
import com.brirotix.app.utils.NovHolder;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.dp.DPSdk;

public class BookFragment extends Fragment {

    private static final String TAG = "BookFragment";
    private FragmentManager fragmentManager;
    /**
     * Holds a hidden state rather than a visible one: true is passed to the widget as hidden.
     */
    private boolean userVisible = false;

    FragmentBookBinding binding;


    Fragment info;
    private IDJXWidget dpWidget;

    public BookFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentBookBinding.inflate(inflater, container, false);
        return inflater.inflate(R.layout.fragment_book, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bus.getInstance().addListener(listener);
        if (DJXSdk.isStartSuccess()) {
            init();
        }

    }

    /**
     * Adds the widget fragment on the first call and only shows it on later calls, so repeated
     * start events never add a second copy. Nothing happens until DPSdk reports a successful
     * start.
     */
    private void init() {
        if (DPSdk.isStartSuccess()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (info == null) {
                dpWidget = NovHolder.INSTANCE.loadMainDraw();
                // The current hidden state is pushed into the widget before it is added, covering
                // visibility changes that arrived earlier.
                dpWidget.getFragment().onHiddenChanged(userVisible);
                info = dpWidget.getFragment();
                transaction.add(R.id.fl_content_book, info);
            } else {
                transaction.show(info);
            }
            transaction.commit();
        } else {
            Log.d(TAG, "initView: load fail");
        }
    }

    @Override
    public void setUserVisibleHint(boolean v) {
        super.setUserVisibleHint(v);
        // Stores the inverse of the hint, so a visible hint of true becomes hidden = false for the
        // widget.
        userVisible = !v;
        // 组件可能尚未创建，创建时会应用 userVisible
        if (dpWidget != null) {
            dpWidget.getFragment().onHiddenChanged(userVisible);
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
        // Here the value is already a hidden state, so it is forwarded unchanged.
        userVisible = hidden;
        if (dpWidget != null) {
            dpWidget.getFragment().onHiddenChanged(userVisible);
        }
    }

    private final IBusListener listener = event -> {

        if (event instanceof NovStartEvent) {
            NovStartEvent event1 = (NovStartEvent) event;
            if (event1.isSuccess) {
                init();
            }
        }
    };

    @Override
    public void onDestroy() {
        Bus.getInstance().removeListener(listener);
        super.onDestroy();
    }
}

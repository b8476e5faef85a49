/*
 * Wraps the fragment_blank layout, whose FrameLayout root is the only view the binding exposes;
 * there are no child lookups.
 */
package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;

public final class FragmentBlankBinding implements ViewBinding {
    private final FrameLayout rootView;

    private FragmentBlankBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }


    public static FragmentBlankBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    /**
     * attachToParent true with a null parent throws at addView.
     */
    public static FragmentBlankBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_blank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    public static FragmentBlankBinding bind(View rootView) {
        // Needed because bind otherwise only casts, and casting null succeeds, so a null root
        // would yield a binding whose getRoot() returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragmentBlankBinding((FrameLayout) rootView);
    }
}

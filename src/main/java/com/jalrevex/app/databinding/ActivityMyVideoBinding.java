/*
 * Wraps the activity_my_video layout, whose binding exposes only its RelativeLayout root and looks
 * up no child views. inflate creates the tree and, if asked, adds it to a parent; bind then wraps
 * it.
 */
package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;

public final class ActivityMyVideoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private ActivityMyVideoBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_my_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyVideoBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at run time, so a null root is checked here and
        // reported as a NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a RelativeLayout.
        return new ActivityMyVideoBinding((RelativeLayout) rootView);
    }
}

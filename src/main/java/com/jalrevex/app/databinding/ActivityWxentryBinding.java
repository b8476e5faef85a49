/*
 * Binds the activity_wxentry layout, which has no child views for the binding to look up; it only
 * wraps the ConstraintLayout root, published both through getRoot() and as main.
 */
package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;

public final class ActivityWxentryBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout main;

    private ActivityWxentryBinding(ConstraintLayout rootView, ConstraintLayout main) {
        this.rootView = rootView;
        this.main = main;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }


    public static ActivityWxentryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    /**
     * attachToParent true needs a non-null parent, since addView is called on it.
     */
    public static ActivityWxentryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_wxentry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    public static ActivityWxentryBinding bind(View rootView) {
        // With no child lookup to fail on, a null root is caught here explicitly; otherwise the
        // casts would accept null and the binding would hold null views.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        ConstraintLayout main = (ConstraintLayout) rootView;

        return new ActivityWxentryBinding((ConstraintLayout) rootView, main);
    }
}

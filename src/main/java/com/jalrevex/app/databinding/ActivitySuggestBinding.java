/*
 * Holds typed references to the views of the activity_suggest layout: a RelativeLayout root and
 * one floating action button. Both inflate overloads lead to bind, which looks the button up by ID
 * and throws if it is absent, so a returned binding never carries a null button.
 */
package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalrevex.app.R;

public final class ActivitySuggestBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final FloatingActionButton suggestFab;

    /**
     * Private so that instances come only from bind, after its lookup has succeeded.
     */
    private ActivitySuggestBinding(RelativeLayout rootView, FloatingActionButton suggestFab) {
        this.rootView = rootView;
        this.suggestFab = suggestFab;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }


    public static ActivitySuggestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    public static ActivitySuggestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout parameters; attaching is
        // a separate addView call, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_suggest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    public static ActivitySuggestBinding bind(View rootView) {

        int id = R.id.suggest_fab;
        FloatingActionButton suggestFab = (FloatingActionButton) rootView.findViewById(id);
        if (suggestFab == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        return new ActivitySuggestBinding((RelativeLayout) rootView, suggestFab);
    }
}

/*
 * Binds the activity_welcome layout. bind collects a content FrameLayout, three TextViews and an
 * ImageView by ID, and exposes the RelativeLayout root both through getRoot() and as welcome. Both
 * inflate overloads end in bind, which checks the views in declaration order and throws a
 * NullPointerException carrying the resource name of the first one it cannot find. Fields are
 * final and the constructor is private, so every instance holds a complete set of non-null views.
 */
package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;

public final class ActivityWelcomeBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final FrameLayout flContentWelcome;

    public final TextView lblSkip;

    public final TextView longLoadTime;

    /**
     * This is the root view, not a separate child: bind assigns it from rootView after the lookups
     * for lblSkip and longLoadTime.
     */
    public final RelativeLayout welcome;

    public final ImageView welcomeAppIconImg;

    public final TextView welcomeAppText;

    private ActivityWelcomeBinding(RelativeLayout rootView, FrameLayout flContentWelcome,
            TextView lblSkip, TextView longLoadTime, RelativeLayout welcome,
            ImageView welcomeAppIconImg, TextView welcomeAppText) {
        this.rootView = rootView;
        this.flContentWelcome = flContentWelcome;
        this.lblSkip = lblSkip;
        this.longLoadTime = longLoadTime;
        this.welcome = welcome;
        this.welcomeAppIconImg = welcomeAppIconImg;
        this.welcomeAppText = welcomeAppText;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }


    public static ActivityWelcomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    /**
     * With a non-null parent and attachToParent false, the parent only shapes the root's layout
     * parameters, and the caller decides when to add the view.
     */
    public static ActivityWelcomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    public static ActivityWelcomeBinding bind(View rootView) {

        // Lookups run in a fixed order (fl_content_welcome, lblSkip, longLoadTime,
        // welcome_app_icon_img, welcome_app_text), so when several are missing the error names the
        // earliest one.
        int id = R.id.fl_content_welcome;
        FrameLayout flContentWelcome = (FrameLayout) rootView.findViewById(id);
        if (flContentWelcome == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        id = R.id.lblSkip;
        TextView lblSkip = (TextView) rootView.findViewById(id);
        if (lblSkip == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        id = R.id.longLoadTime;
        TextView longLoadTime = (TextView) rootView.findViewById(id);
        if (longLoadTime == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // Casts the root itself; a root that is not a RelativeLayout throws ClassCastException
        // here, after the first three lookups have succeeded.
        RelativeLayout welcome = (RelativeLayout) rootView;

        id = R.id.welcome_app_icon_img;
        ImageView welcomeAppIconImg = (ImageView) rootView.findViewById(id);
        if (welcomeAppIconImg == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        id = R.id.welcome_app_text;
        TextView welcomeAppText = (TextView) rootView.findViewById(id);
        if (welcomeAppText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        return new ActivityWelcomeBinding((RelativeLayout) rootView, flContentWelcome, lblSkip,
                longLoadTime, welcome, welcomeAppIconImg, welcomeAppText);
    }
}

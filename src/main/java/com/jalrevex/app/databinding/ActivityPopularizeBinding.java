/*
 * Binds the activity_popularize layout: four TextViews, an ImageView, a View carrying the popMask
 * id, and the root again as main. inflate turns the layout into a tree and calls bind. bind
 * searches each id in order and builds the binding only if all are found; otherwise it throws with
 * the name of the first missing id.
 */
package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;

public final class ActivityPopularizeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnPopPoster;

    @NonNull
    public final TextView btnPopShare;

    @NonNull
    public final ImageView imgPoster;

    @NonNull
    public final TextView lblCloseMaskTip;

    @NonNull
    public final TextView lblPopCode;

    @NonNull
    public final RelativeLayout main;

    /**
     * Typed as a plain View, so a widget of any class that carries the popMask id satisfies the
     * lookup.
     */
    @NonNull
    public final View popMask;

    private ActivityPopularizeBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnPopPoster,
            @NonNull TextView btnPopShare, @NonNull ImageView imgPoster, @NonNull TextView lblCloseMaskTip,
            @NonNull TextView lblPopCode, @NonNull RelativeLayout main, @NonNull View popMask) {
        this.rootView = rootView;
        this.btnPopPoster = btnPopPoster;
        this.btnPopShare = btnPopShare;
        this.imgPoster = imgPoster;
        this.lblCloseMaskTip = lblCloseMaskTip;
        this.lblPopCode = lblPopCode;
        this.main = main;
        this.popMask = popMask;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPopularizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent set to true needs a non-null parent; otherwise a given parent only shapes the
     * root's layout params.
     */
    @NonNull
    public static ActivityPopularizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_popularize, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPopularizeBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.btnPopPoster;
            TextView btnPopPoster = rootView.findViewById(id);
            if (btnPopPoster == null) {
                break missingId;
            }

            id = R.id.btnPopShare;
            TextView btnPopShare = rootView.findViewById(id);
            if (btnPopShare == null) {
                break missingId;
            }

            id = R.id.imgPoster;
            ImageView imgPoster = rootView.findViewById(id);
            if (imgPoster == null) {
                break missingId;
            }

            id = R.id.lblCloseMaskTip;
            TextView lblCloseMaskTip = rootView.findViewById(id);
            if (lblCloseMaskTip == null) {
                break missingId;
            }

            id = R.id.lblPopCode;
            TextView lblPopCode = rootView.findViewById(id);
            if (lblPopCode == null) {
                break missingId;
            }

            // main is the root cast to RelativeLayout rather than a looked-up child, so it is the
            // same object as rootView. The cast comes before the popMask lookup, so a root of
            // another type throws here first.
            RelativeLayout main = (RelativeLayout) rootView;

            id = R.id.popMask;
            View popMask = rootView.findViewById(id);
            if (popMask == null) {
                break missingId;
            }

            // Every lookup found its view; the root is passed both as rootView and as main.
            return new ActivityPopularizeBinding((RelativeLayout) rootView, btnPopPoster, btnPopShare, imgPoster,
                    lblCloseMaskTip, lblPopCode, main, popMask);
        }
        // id still holds the failed lookup; for example, a tree with every view except imgPoster
        // reports R.id.imgPoster, and the views after it are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

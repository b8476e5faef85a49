/*
 * Binds the activity_point_record layout: two title TextViews, a RecyclerView, a
 * SwipeRefreshLayout and two more TextViews, plus a main field for the root. inflate builds the
 * tree and hands it to bind, which looks the ids up in order and stops at the first absent one.
 * main is not looked up by id but taken from the root itself, so it has no step in the missing-id
 * check.
 */
package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;

public final class ActivityPointRecordBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView activityPointTitle;

    @NonNull
    public final TextView activityPointTitle2;

    @NonNull
    public final RecyclerView activitySettList;

    @NonNull
    public final SwipeRefreshLayout activitySettRef;

    /**
     * Always the same object as rootView, so binding.main and getRoot() refer to one
     * RelativeLayout.
     */
    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final TextView pointRecordMoney;

    @NonNull
    public final TextView pointRecordPoint;

    private ActivityPointRecordBinding(@NonNull RelativeLayout rootView, @NonNull TextView activityPointTitle,
            @NonNull TextView activityPointTitle2, @NonNull RecyclerView activitySettList,
            @NonNull SwipeRefreshLayout activitySettRef, @NonNull RelativeLayout main,
            @NonNull TextView pointRecordMoney, @NonNull TextView pointRecordPoint) {
        this.rootView = rootView;
        this.activityPointTitle = activityPointTitle;
        this.activityPointTitle2 = activityPointTitle2;
        this.activitySettList = activitySettList;
        this.activitySettRef = activitySettRef;
        this.main = main;
        this.pointRecordMoney = pointRecordMoney;
        this.pointRecordPoint = pointRecordPoint;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false): there is no parent and the result is detached.
     */
    @NonNull
    public static ActivityPointRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static ActivityPointRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_point_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPointRecordBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.activity_point_title;
            TextView activityPointTitle = rootView.findViewById(id);
            if (activityPointTitle == null) {
                break missingId;
            }

            id = R.id.activity_point_title2;
            TextView activityPointTitle2 = rootView.findViewById(id);
            if (activityPointTitle2 == null) {
                break missingId;
            }

            id = R.id.activity_sett_list;
            RecyclerView activitySettList = rootView.findViewById(id);
            if (activitySettList == null) {
                break missingId;
            }

            id = R.id.activity_sett_ref;
            SwipeRefreshLayout activitySettRef = rootView.findViewById(id);
            if (activitySettRef == null) {
                break missingId;
            }

            // The root is used directly as main, so no id is searched and id is not changed here.
            // The cast runs between lookups, so a root that is not a RelativeLayout throws
            // ClassCastException before point_record_money is searched.
            RelativeLayout main = (RelativeLayout) rootView;

            id = R.id.point_record_money;
            TextView pointRecordMoney = rootView.findViewById(id);
            if (pointRecordMoney == null) {
                break missingId;
            }

            id = R.id.point_record_point;
            TextView pointRecordPoint = rootView.findViewById(id);
            if (pointRecordPoint == null) {
                break missingId;
            }

            // All six lookups succeeded; rootView and main are passed as the same object.
            return new ActivityPointRecordBinding((RelativeLayout) rootView, activityPointTitle,
                    activityPointTitle2, activitySettList, activitySettRef, main, pointRecordMoney,
                    pointRecordPoint);
        }
        // Only a break reaches here, and id names the failed lookup; a layout that contains every
        // other view but lacks point_record_point reports R.id.point_record_point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Provides typed handles to the activity_point_rank layout: a RecyclerView, a SwipeRefreshLayout
 * and two TextViews under a RelativeLayout root. inflate creates the tree and calls bind. bind
 * checks the four ids one after another and either builds the binding or throws a
 * NullPointerException naming the first absent id.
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

public final class ActivityPointRankBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView activityPointRankList;

    @NonNull
    public final TextView activityPointRankName;

    @NonNull
    public final TextView activityPointRankTime;

    @NonNull
    public final SwipeRefreshLayout pointRankRef;

    private ActivityPointRankBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView activityPointRankList, @NonNull TextView activityPointRankName,
            @NonNull TextView activityPointRankTime, @NonNull SwipeRefreshLayout pointRankRef) {
        this.rootView = rootView;
        this.activityPointRankList = activityPointRankList;
        this.activityPointRankName = activityPointRankName;
        this.activityPointRankTime = activityPointRankTime;
        this.pointRankRef = pointRankRef;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling inflate with no parent and no attaching; the root comes back detached.
     */
    @NonNull
    public static ActivityPointRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is allowed when attachToParent is false; a non-null parent only guides the
     * layout params the inflater gives the root.
     */
    @NonNull
    public static ActivityPointRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_point_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every field of the returned binding comes from these lookups, so the constructor never
     * receives null; a missing id stops the method before construction.
     */
    @NonNull
    public static ActivityPointRankBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.activity_point_rank_list;
            RecyclerView activityPointRankList = rootView.findViewById(id);
            if (activityPointRankList == null) {
                break missingId;
            }

            id = R.id.activity_point_rank_name;
            TextView activityPointRankName = rootView.findViewById(id);
            if (activityPointRankName == null) {
                break missingId;
            }

            id = R.id.activity_point_rank_time;
            TextView activityPointRankTime = rootView.findViewById(id);
            if (activityPointRankTime == null) {
                break missingId;
            }

            id = R.id.point_rank_ref;
            SwipeRefreshLayout pointRankRef = rootView.findViewById(id);
            if (pointRankRef == null) {
                break missingId;
            }

            // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
            return new ActivityPointRankBinding((RelativeLayout) rootView, activityPointRankList,
                    activityPointRankName, activityPointRankTime, pointRankRef);
        }
        // id is left at the lookup that broke out; if both text views are missing, only
        // R.id.activity_point_rank_name is reported, because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the views of the activity_my_team layout: a list, a swipe-refresh
 * container, a search input and three text views. inflate builds the view tree and passes it to
 * bind, which can also be called on a tree inflated elsewhere. bind finds each child by id in a
 * fixed order and stops at the first one that is absent, so every public field of a returned
 * instance is non-null.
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

import com.google.android.material.textfield.TextInputEditText;
import com.jalrevex.app.R;

public final class ActivityMyTeamBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView activityMyTeamList;

    @NonNull
    public final TextView activityMyTeamQuery;

    @NonNull
    public final SwipeRefreshLayout activityMyTeamRef;

    @NonNull
    public final TextView activityMyTeamReset;

    @NonNull
    public final TextInputEditText activityMyTeamSearchKey;

    @NonNull
    public final TextView activityMyTeamTotalCount;

    private ActivityMyTeamBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView activityMyTeamList,
            @NonNull TextView activityMyTeamQuery, @NonNull SwipeRefreshLayout activityMyTeamRef,
            @NonNull TextView activityMyTeamReset, @NonNull TextInputEditText activityMyTeamSearchKey,
            @NonNull TextView activityMyTeamTotalCount) {
        this.rootView = rootView;
        this.activityMyTeamList = activityMyTeamList;
        this.activityMyTeamQuery = activityMyTeamQuery;
        this.activityMyTeamRef = activityMyTeamRef;
        this.activityMyTeamReset = activityMyTeamReset;
        this.activityMyTeamSearchKey = activityMyTeamSearchKey;
        this.activityMyTeamTotalCount = activityMyTeamTotalCount;
    }

    /**
     * Narrows the return type to RelativeLayout, so callers can use the root's layout methods
     * without a cast.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent set to true requires a non-null parent, because parent.addView is then called
     * on it.
     */
    @NonNull
    public static ActivityMyTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can give the root layout params that fit that
        // container; attachToRoot stays false, and attaching happens below, only when asked.
        View root = inflater.inflate(R.layout.activity_my_team, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches the root and all its descendants, so a view nested at any depth
     * satisfies a lookup; when several views are missing, only the first in this order is
     * reported.
     */
    @NonNull
    public static ActivityMyTeamBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.activity_my_team_list;
            RecyclerView activityMyTeamList = rootView.findViewById(id);
            if (activityMyTeamList == null) {
                break missingId;
            }

            id = R.id.activity_my_team_query;
            TextView activityMyTeamQuery = rootView.findViewById(id);
            if (activityMyTeamQuery == null) {
                break missingId;
            }

            id = R.id.activity_my_team_ref;
            SwipeRefreshLayout activityMyTeamRef = rootView.findViewById(id);
            if (activityMyTeamRef == null) {
                break missingId;
            }

            id = R.id.activity_my_team_reset;
            TextView activityMyTeamReset = rootView.findViewById(id);
            if (activityMyTeamReset == null) {
                break missingId;
            }

            id = R.id.activity_my_team_search_key;
            TextInputEditText activityMyTeamSearchKey = rootView.findViewById(id);
            if (activityMyTeamSearchKey == null) {
                break missingId;
            }

            id = R.id.activity_my_team_total_count;
            TextView activityMyTeamTotalCount = rootView.findViewById(id);
            if (activityMyTeamTotalCount == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the cast throws ClassCastException if
            // the root is not a RelativeLayout.
            return new ActivityMyTeamBinding((RelativeLayout) rootView, activityMyTeamList, activityMyTeamQuery,
                    activityMyTeamRef, activityMyTeamReset, activityMyTeamSearchKey, activityMyTeamTotalCount);
        }
        // Reached only through a break, with id still set to the lookup that failed; for example,
        // a layout that lacks the search field puts the full resource name of
        // R.id.activity_my_team_search_key in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the activity_collect layout: a RecyclerView and a SwipeRefreshLayout under a
 * RelativeLayout root, exposed as final fields. inflate builds the tree and hands it to bind. bind
 * searches for the list and then the refresh layout, and throws a NullPointerException with the
 * resource name of the first one it cannot find.
 */
package com.brirotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.brirotix.app.R;

public final class ActivityCollectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView activityCollectList;

  @NonNull
  public final SwipeRefreshLayout activityCollectRef;

  private ActivityCollectBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView activityCollectList,
      @NonNull SwipeRefreshLayout activityCollectRef) {
    this.rootView = rootView;
    this.activityCollectList = activityCollectList;
    this.activityCollectRef = activityCollectRef;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attachment, if wanted, is done by the explicit addView
    // call below.
    View root = inflater.inflate(R.layout.activity_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so after a break it identifies exactly the lookup that
    // returned null.
    missingId: {
      id = R.id.activity_collect_list;
      RecyclerView activityCollectList = rootView.findViewById(id);
      if (activityCollectList == null) {
        break missingId;
      }

      id = R.id.activity_collect_ref;
      SwipeRefreshLayout activityCollectRef = rootView.findViewById(id);
      if (activityCollectRef == null) {
        break missingId;
      }

      // Only reached when both children exist; the root must be a RelativeLayout for this cast to
      // succeed.
      return new ActivityCollectBinding((RelativeLayout) rootView, activityCollectList,
          activityCollectRef);
    }
    // The ID is converted back to its name here only on failure, so successful binds never touch
    // the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

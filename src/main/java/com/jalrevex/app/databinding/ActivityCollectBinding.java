/*
 * Binds the collect layout: a RecyclerView inside a screen that also has a SwipeRefreshLayout,
 * both under a RelativeLayout root. Whether inflated here or passed in, the root goes through
 * bind, which requires both ids to be found before the binding is built. If one is absent, a
 * NullPointerException names the first missing id.
 */
package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params during inflation; adding to it happens only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is checked before the refresh layout, which decides which id is reported when
      // both are absent.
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

      // Casting the root requires the layout to start with a RelativeLayout.
      return new ActivityCollectBinding((RelativeLayout) rootView, activityCollectList,
          activityCollectRef);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

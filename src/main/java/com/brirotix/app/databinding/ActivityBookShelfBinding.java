/*
 * Binds the activity_book_shelf layout, exposing a RecyclerView and a SwipeRefreshLayout from
 * under a RelativeLayout root. bind finds both by ID, list first. It either returns a complete
 * binding or throws a NullPointerException naming the missing ID. inflate only builds the tree,
 * optionally attaches it, and hands it to bind.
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

public final class ActivityBookShelfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView activityBookShelfList;

  @NonNull
  public final SwipeRefreshLayout activityBookShelfRef;

  private ActivityBookShelfBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView activityBookShelfList,
      @NonNull SwipeRefreshLayout activityBookShelfRef) {
    this.rootView = rootView;
    this.activityBookShelfList = activityBookShelfList;
    this.activityBookShelfRef = activityBookShelfRef;
  }

  /**
   * Returns the RelativeLayout root itself, typed more narrowly than the View that ViewBinding
   * declares. This is the view to place on screen or into a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookShelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_book_shelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookShelfBinding bind(@NonNull View rootView) {
    int id;
    // Example: if both IDs are absent, the block breaks while id still holds
    // activity_book_shelf_list. Only that first name is reported; the refresh layout is never
    // searched for.
    missingId: {
      id = R.id.activity_book_shelf_list;
      RecyclerView activityBookShelfList = rootView.findViewById(id);
      if (activityBookShelfList == null) {
        break missingId;
      }

      id = R.id.activity_book_shelf_ref;
      SwipeRefreshLayout activityBookShelfRef = rootView.findViewById(id);
      if (activityBookShelfRef == null) {
        break missingId;
      }

      return new ActivityBookShelfBinding((RelativeLayout) rootView, activityBookShelfList,
          activityBookShelfRef);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

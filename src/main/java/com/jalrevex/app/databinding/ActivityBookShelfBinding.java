/*
 * Binds the book shelf layout, which holds a RecyclerView list and a SwipeRefreshLayout. inflate
 * creates the view tree, and bind finds both views under the root before the constructor stores
 * them. Callers show the tree through getRoot and work with the list and refresh layout through
 * the public final fields.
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the outermost RelativeLayout, the view to hand to setContentView or to add to a
    // container.
    return rootView;
  }

  @NonNull
  public static ActivityBookShelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below, so the parent still sets layout params without the
    // inflater attaching the view itself.
    View root = inflater.inflate(R.layout.activity_book_shelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookShelfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth in the layout.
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

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityBookShelfBinding((RelativeLayout) rootView, activityBookShelfList,
          activityBookShelfRef);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

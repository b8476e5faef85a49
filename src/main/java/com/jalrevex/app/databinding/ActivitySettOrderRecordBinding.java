/*
 * Binds the activity_sett_order_record layout: a RecyclerView and a SwipeRefreshLayout under a
 * RelativeLayout root. bind looks up the two children by ID and fails with a NullPointerException
 * naming the first missing one.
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

public final class ActivitySettOrderRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView activitySettList;

  @NonNull
  public final SwipeRefreshLayout activitySettRef;

  /**
   * Refers to the same object as rootView; bind takes it from the root rather than finding it by a
   * lookup.
   */
  @NonNull
  public final RelativeLayout main;

  private ActivitySettOrderRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView activitySettList, @NonNull SwipeRefreshLayout activitySettRef,
      @NonNull RelativeLayout main) {
    this.rootView = rootView;
    this.activitySettList = activitySettList;
    this.activitySettRef = activitySettRef;
    this.main = main;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettOrderRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettOrderRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here because the flag is false; addView does it when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_sett_order_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettOrderRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // No lookup is made for main because it is the root itself, so this step cannot fail the
      // missing-ID check; the cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout main = (RelativeLayout) rootView;

      return new ActivitySettOrderRecordBinding((RelativeLayout) rootView, activitySettList,
          activitySettRef, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

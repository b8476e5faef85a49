/*
 * Binds the cancel-user layout, a checkbox and a confirm button under a RelativeLayout root.
 * inflate or bind finds both views before the binding exists, and a missing view stops
 * construction with a NullPointerException that names its resource id.
 */
package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;

public final class ActivityCancelUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cancelCheck;

  @NonNull
  public final Button cancelSure;

  private ActivityCancelUserBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cancelCheck, @NonNull Button cancelSure) {
    this.rootView = rootView;
    this.cancelCheck = cancelCheck;
    this.cancelSure = cancelSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed only while attachToParent is false, because addView is called on it
    // otherwise.
    View root = inflater.inflate(R.layout.activity_cancel_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelUserBinding bind(@NonNull View rootView) {
    int id;
    // cancel_check is checked first, so if both views are missing the error names cancel_check.
    missingId: {
      id = R.id.cancel_check;
      CheckBox cancelCheck = rootView.findViewById(id);
      if (cancelCheck == null) {
        break missingId;
      }

      id = R.id.cancel_sure;
      Button cancelSure = rootView.findViewById(id);
      if (cancelSure == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout.
      return new ActivityCancelUserBinding((RelativeLayout) rootView, cancelCheck, cancelSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

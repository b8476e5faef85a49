/*
 * Binds the activity_cancel_user layout to a CheckBox and a Button held under a RelativeLayout
 * root. inflate creates the views and passes them to bind. bind resolves both children by ID in
 * order and throws a NullPointerException naming the first one it cannot find.
 */
package com.brirotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirotix.app.R;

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
    View root = inflater.inflate(R.layout.activity_cancel_user, parent, false);
    // Adding the view here, rather than through the inflater, keeps the returned binding's root
    // the inflated layout itself and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelUserBinding bind(@NonNull View rootView) {
    int id;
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

      // Reached only when both lookups returned non-null. The root cast requires a RelativeLayout
      // at the top of the layout.
      return new ActivityCancelUserBinding((RelativeLayout) rootView, cancelCheck, cancelSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

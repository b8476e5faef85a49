/*
 * Wraps the activity_share_record layout, binding only its RelativeLayout root with no child
 * views. inflate builds the tree and passes it to bind, which checks only that a root was given.
 */
package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;

public final class ActivityShareRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityShareRecordBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_share_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareRecordBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is on the root itself: a null argument gets a
    // NullPointerException with the message "rootView", and a root that is not a RelativeLayout
    // fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityShareRecordBinding((RelativeLayout) rootView);
  }
}

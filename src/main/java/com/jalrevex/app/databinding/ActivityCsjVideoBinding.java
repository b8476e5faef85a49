/*
 * Binds the activity_csj_video layout, whose FrameLayout root holds a content FrameLayout. inflate
 * builds the tree and bind checks its one required id, so only fl_content_detail can cause a
 * missing-view error.
 */
package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;

public final class ActivityCsjVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContentDetail;

  @NonNull
  public final FrameLayout main;

  private ActivityCsjVideoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContentDetail, @NonNull FrameLayout main) {
    this.rootView = rootView;
    this.flContentDetail = flContentDetail;
    this.main = main;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCsjVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCsjVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_csj_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCsjVideoBinding bind(@NonNull View rootView) {
    // A single lookup needs no labeled block. A null result throws immediately with the resource
    // name of fl_content_detail.
    int id = R.id.fl_content_detail;
    FrameLayout flContentDetail = rootView.findViewById(id);
    if (flContentDetail == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // main is the root itself, not a lookup, so main and getRoot return the same object. The cast
    // fails if the root is not a FrameLayout.
    FrameLayout main = (FrameLayout) rootView;

    return new ActivityCsjVideoBinding((FrameLayout) rootView, flContentDetail, main);
  }
}

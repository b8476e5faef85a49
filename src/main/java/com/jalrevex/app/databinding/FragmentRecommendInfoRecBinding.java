/*
 * Wraps the fragment_recommend_info_rec layout, which has no child views that need a lookup, so
 * the binding holds only its FrameLayout root. Both inflate overloads end in bind, which checks
 * the root for null and casts it.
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

public final class FragmentRecommendInfoRecBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentRecommendInfoRecBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendInfoRecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendInfoRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent only shapes the root's layout params; addView below does
    // the attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_recommend_info_rec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendInfoRecBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView. No id lookup follows, so this is the only
    // check bind makes before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentRecommendInfoRecBinding((FrameLayout) rootView);
  }
}

/*
 * Binds the view_continue_award layout, a count text view and an image view under a RelativeLayout
 * root, to typed fields. Both inflate overloads create the tree and pass it to bind, which looks
 * up the two children and throws on the first missing one. The main field holds the root itself,
 * so a binding has three fields but only two lookups can fail.
 */
package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;

public final class ViewContinueAwardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView viewContinueAwardCount;

  @NonNull
  public final ImageView viewContinueAwardImg;

  @NonNull
  public final RelativeLayout viewContinueAwardMain;

  private ViewContinueAwardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView viewContinueAwardCount, @NonNull ImageView viewContinueAwardImg,
      @NonNull RelativeLayout viewContinueAwardMain) {
    this.rootView = rootView;
    this.viewContinueAwardCount = viewContinueAwardCount;
    this.viewContinueAwardImg = viewContinueAwardImg;
    this.viewContinueAwardMain = viewContinueAwardMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContinueAwardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContinueAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params; when attachToParent is true it must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.view_continue_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContinueAwardBinding bind(@NonNull View rootView) {
    int id;
    // If both children are absent, the count view is reported, since it is checked first.
    missingId: {
      id = R.id.view_continue_award_count;
      TextView viewContinueAwardCount = rootView.findViewById(id);
      if (viewContinueAwardCount == null) {
        break missingId;
      }

      id = R.id.view_continue_award_img;
      // findViewById casts to ImageView, so a different widget under this ID would throw
      // ClassCastException rather than reach the missing-view path.
      ImageView viewContinueAwardImg = rootView.findViewById(id);
      if (viewContinueAwardImg == null) {
        break missingId;
      }

      // The root layout itself serves as the "main" container
      RelativeLayout viewContinueAwardMain = (RelativeLayout) rootView;

      // rootView and viewContinueAwardMain are the same object, so getRoot() and the main field
      // always return the same RelativeLayout.
      return new ViewContinueAwardBinding((RelativeLayout) rootView, viewContinueAwardCount,
          viewContinueAwardImg, viewContinueAwardMain);
    }
    // Reached only after a break, with id still set to the ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

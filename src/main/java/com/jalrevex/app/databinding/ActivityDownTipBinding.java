/*
 * Holds typed references to the views of the activity_down_tip layout: two images, four text views
 * and a ProgressBar under a RelativeLayout root. inflate builds the view tree and hands its root
 * to bind, which finds the seven children by ID in a fixed order and stores them with the root in
 * one immutable object. A missing child makes bind throw, and getRoot returns the root for callers
 * to attach or show.
 */
package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;

public final class ActivityDownTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dtClose;

  @NonNull
  public final TextView dtCloseText;

  @NonNull
  public final TextView dtDown;

  @NonNull
  public final TextView dtInstall;

  @NonNull
  public final TextView dtProInt;

  @NonNull
  public final ProgressBar dtProgressbar;

  @NonNull
  public final ImageView dtUpdateImg;

  private ActivityDownTipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dtClose,
      @NonNull TextView dtCloseText, @NonNull TextView dtDown, @NonNull TextView dtInstall,
      @NonNull TextView dtProInt, @NonNull ProgressBar dtProgressbar,
      @NonNull ImageView dtUpdateImg) {
    this.rootView = rootView;
    this.dtClose = dtClose;
    this.dtCloseText = dtCloseText;
    this.dtDown = dtDown;
    this.dtInstall = dtInstall;
    this.dtProInt = dtProInt;
    this.dtProgressbar = dtProgressbar;
    this.dtUpdateImg = dtUpdateImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root rather than
    // the parent, and bind can search from it. parent must be non-null when attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_down_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownTipBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before calling findViewById, so a break leaves id naming the first view
    // not found; for example, if dt_progressbar is absent, the five earlier lookups pass and the
    // message names dt_progressbar.
    missingId: {
      id = R.id.dt_close;
      ImageView dtClose = rootView.findViewById(id);
      if (dtClose == null) {
        break missingId;
      }

      id = R.id.dt_close_text;
      TextView dtCloseText = rootView.findViewById(id);
      if (dtCloseText == null) {
        break missingId;
      }

      id = R.id.dt_down;
      TextView dtDown = rootView.findViewById(id);
      if (dtDown == null) {
        break missingId;
      }

      id = R.id.dt_Install;
      TextView dtInstall = rootView.findViewById(id);
      if (dtInstall == null) {
        break missingId;
      }

      id = R.id.dt_ProInt;
      TextView dtProInt = rootView.findViewById(id);
      if (dtProInt == null) {
        break missingId;
      }

      id = R.id.dt_progressbar;
      ProgressBar dtProgressbar = rootView.findViewById(id);
      if (dtProgressbar == null) {
        break missingId;
      }

      id = R.id.dt_update_img;
      ImageView dtUpdateImg = rootView.findViewById(id);
      if (dtUpdateImg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityDownTipBinding((RelativeLayout) rootView, dtClose, dtCloseText, dtDown,
          dtInstall, dtProInt, dtProgressbar, dtUpdateImg);
    }
    // The message carries the full "package:type/entry" name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

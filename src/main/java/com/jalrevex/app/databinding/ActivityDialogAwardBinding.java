/*
 * Holds typed references to the views of the activity_dialog_award layout. inflate builds the view
 * tree and passes its root to bind, which looks up eight child views by ID in a fixed order and
 * stores them, with the root, in one immutable object. The root is stored twice, as rootView and
 * as main. getRoot returns the RelativeLayout root for callers to attach or show, and a missing
 * child makes bind throw instead of returning a partial binding.
 */
package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;

public final class ActivityDialogAwardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogAwardBackImg;

  @NonNull
  public final ImageView dialogAwardCloseImg;

  @NonNull
  public final LinearLayout dialogAwardContent;

  @NonNull
  public final Button dialogAwardContentClose;

  @NonNull
  public final ImageView dialogAwardContentIcon1;

  @NonNull
  public final ImageView dialogAwardContentIcon2;

  @NonNull
  public final TextView dialogAwardContentPoint;

  @NonNull
  public final TextView dialogAwardContentTip;

  /**
   * The same object as rootView, since bind casts the root for this field rather than searching
   * for it.
   */
  @NonNull
  public final RelativeLayout main;

  private ActivityDialogAwardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogAwardBackImg, @NonNull ImageView dialogAwardCloseImg,
      @NonNull LinearLayout dialogAwardContent, @NonNull Button dialogAwardContentClose,
      @NonNull ImageView dialogAwardContentIcon1, @NonNull ImageView dialogAwardContentIcon2,
      @NonNull TextView dialogAwardContentPoint, @NonNull TextView dialogAwardContentTip,
      @NonNull RelativeLayout main) {
    this.rootView = rootView;
    this.dialogAwardBackImg = dialogAwardBackImg;
    this.dialogAwardCloseImg = dialogAwardCloseImg;
    this.dialogAwardContent = dialogAwardContent;
    this.dialogAwardContentClose = dialogAwardContentClose;
    this.dialogAwardContentIcon1 = dialogAwardContentIcon1;
    this.dialogAwardContentIcon2 = dialogAwardContentIcon2;
    this.dialogAwardContentPoint = dialogAwardContentPoint;
    this.dialogAwardContentTip = dialogAwardContentTip;
    this.main = main;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogAwardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and takes no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the returned view is the layout's
    // root rather than the parent, which bind needs; the parent still supplies layout params. When
    // attachToParent is true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_dialog_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogAwardBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out of the block leaves id
    // naming the first child not found; for example, if dialog_award_content_close and
    // dialog_award_content_tip are both absent, the error names dialog_award_content_close because
    // it is checked first.
    missingId: {
      id = R.id.dialog_award_back_img;
      ImageView dialogAwardBackImg = rootView.findViewById(id);
      if (dialogAwardBackImg == null) {
        break missingId;
      }

      id = R.id.dialog_award_close_img;
      ImageView dialogAwardCloseImg = rootView.findViewById(id);
      if (dialogAwardCloseImg == null) {
        break missingId;
      }

      id = R.id.dialog_award_content;
      LinearLayout dialogAwardContent = rootView.findViewById(id);
      if (dialogAwardContent == null) {
        break missingId;
      }

      id = R.id.dialog_award_content_close;
      Button dialogAwardContentClose = rootView.findViewById(id);
      if (dialogAwardContentClose == null) {
        break missingId;
      }

      id = R.id.dialog_award_content_icon1;
      ImageView dialogAwardContentIcon1 = rootView.findViewById(id);
      if (dialogAwardContentIcon1 == null) {
        break missingId;
      }

      id = R.id.dialog_award_content_icon2;
      ImageView dialogAwardContentIcon2 = rootView.findViewById(id);
      if (dialogAwardContentIcon2 == null) {
        break missingId;
      }

      id = R.id.dialog_award_content_point;
      TextView dialogAwardContentPoint = rootView.findViewById(id);
      if (dialogAwardContentPoint == null) {
        break missingId;
      }

      id = R.id.dialog_award_content_tip;
      TextView dialogAwardContentTip = rootView.findViewById(id);
      if (dialogAwardContentTip == null) {
        break missingId;
      }

      // No lookup is made for main because it is the root itself, so it can never be the missing
      // view.
      RelativeLayout main = (RelativeLayout) rootView;

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityDialogAwardBinding((RelativeLayout) rootView, dialogAwardBackImg,
          dialogAwardCloseImg, dialogAwardContent, dialogAwardContentClose, dialogAwardContentIcon1,
          dialogAwardContentIcon2, dialogAwardContentPoint, dialogAwardContentTip, main);
    }
    // The error carries the full resource name of the first missing ID, in "package:type/entry"
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

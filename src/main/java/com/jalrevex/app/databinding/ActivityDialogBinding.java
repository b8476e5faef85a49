/*
 * Holds typed references to the views of the activity_dialog layout. inflate builds the view tree
 * and passes its root to bind, which finds four child views by ID and stores them with the root in
 * one immutable object, or throws if any is absent. getRoot returns the RelativeLayout root for
 * callers to attach or show.
 */
package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;

public final class ActivityDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dialogBlock;

  @NonNull
  public final TextView dialogButton;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final ImageView dialogImg;

  private ActivityDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dialogBlock, @NonNull TextView dialogButton,
      @NonNull TextView dialogContent, @NonNull ImageView dialogImg) {
    this.rootView = rootView;
    this.dialogBlock = dialogBlock;
    this.dialogButton = dialogButton;
    this.dialogContent = dialogContent;
    this.dialogImg = dialogImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself, which bind expects;
    // parent must be non-null whenever attachToParent is true, as addView is called on it.
    View root = inflater.inflate(R.layout.activity_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so at a break it names the first child missing; if
    // dialog_button is absent, dialog_block passes and the message names dialog_button.
    missingId: {
      id = R.id.dialog_block;
      LinearLayout dialogBlock = rootView.findViewById(id);
      if (dialogBlock == null) {
        break missingId;
      }

      id = R.id.dialog_button;
      TextView dialogButton = rootView.findViewById(id);
      if (dialogButton == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = rootView.findViewById(id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_img;
      ImageView dialogImg = rootView.findViewById(id);
      if (dialogImg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityDialogBinding((RelativeLayout) rootView, dialogBlock, dialogButton,
          dialogContent, dialogImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

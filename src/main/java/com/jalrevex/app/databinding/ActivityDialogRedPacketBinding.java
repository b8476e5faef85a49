/*
 * Holds typed references to the views of the activity_dialog_red_packet layout. inflate builds the
 * view tree and passes its root to bind, which looks up four ImageView children by ID and stores
 * them, with the root, in one immutable object. The root is kept both as rootView and as main, and
 * getRoot returns it for callers to attach or show.
 */
package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;

public final class ActivityDialogRedPacketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogRedPacketBackImg;

  @NonNull
  public final ImageView dialogRedPacketClose;

  @NonNull
  public final ImageView dialogRedPacketHeadImg;

  @NonNull
  public final ImageView dialogRedPacketOpen;

  /**
   * Refers to the same object as rootView, since bind takes it from the root instead of searching.
   */
  @NonNull
  public final RelativeLayout main;

  private ActivityDialogRedPacketBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogRedPacketBackImg, @NonNull ImageView dialogRedPacketClose,
      @NonNull ImageView dialogRedPacketHeadImg, @NonNull ImageView dialogRedPacketOpen,
      @NonNull RelativeLayout main) {
    this.rootView = rootView;
    this.dialogRedPacketBackImg = dialogRedPacketBackImg;
    this.dialogRedPacketClose = dialogRedPacketClose;
    this.dialogRedPacketHeadImg = dialogRedPacketHeadImg;
    this.dialogRedPacketOpen = dialogRedPacketOpen;
    this.main = main;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and takes no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root, which
    // bind needs; parent must be non-null when attachToParent is true, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_dialog_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogRedPacketBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves it naming the first missing view; if
    // dialog_red_packet_close is absent, the back image check passes and the error names
    // dialog_red_packet_close.
    missingId: {
      id = R.id.dialog_red_packet_back_img;
      ImageView dialogRedPacketBackImg = rootView.findViewById(id);
      if (dialogRedPacketBackImg == null) {
        break missingId;
      }

      id = R.id.dialog_red_packet_close;
      ImageView dialogRedPacketClose = rootView.findViewById(id);
      if (dialogRedPacketClose == null) {
        break missingId;
      }

      id = R.id.dialog_red_packet_head_img;
      ImageView dialogRedPacketHeadImg = rootView.findViewById(id);
      if (dialogRedPacketHeadImg == null) {
        break missingId;
      }

      id = R.id.dialog_red_packet_open;
      ImageView dialogRedPacketOpen = rootView.findViewById(id);
      if (dialogRedPacketOpen == null) {
        break missingId;
      }

      // No search is made for main because it is the root, so it cannot be the missing view.
      RelativeLayout main = (RelativeLayout) rootView;

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityDialogRedPacketBinding((RelativeLayout) rootView, dialogRedPacketBackImg,
          dialogRedPacketClose, dialogRedPacketHeadImg, dialogRedPacketOpen, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_level_desc layout. Both inflate overloads
 * inflate the layout and then call bind, which looks up each required view once, in the order
 * listed, and passes them to the private constructor. A missing id ends bind with a
 * NullPointerException naming the first absent view. Once built, an instance only holds final
 * references, with the root a RelativeLayout.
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

public final class ActivityLevelDescBinding implements ViewBinding {
  /**
   * Filled from the view passed to bind, cast to RelativeLayout, so the layout's root element must
   * be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView levelDescButton;

  @NonNull
  public final TextView levelDescRole;

  @NonNull
  public final TextView levelDescText1;

  @NonNull
  public final RelativeLayout memberInfoHead;

  @NonNull
  public final TextView memberInfoHeadAgentId;

  @NonNull
  public final TextView memberInfoHeadBind;

  @NonNull
  public final ImageView memberInfoHeadImg;

  @NonNull
  public final TextView memberInfoHeadLevelName;

  @NonNull
  public final TextView memberInfoHeadNn;

  @NonNull
  public final RelativeLayout memberInfoHeadSet;

  private ActivityLevelDescBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView levelDescButton, @NonNull TextView levelDescRole,
      @NonNull TextView levelDescText1, @NonNull RelativeLayout memberInfoHead,
      @NonNull TextView memberInfoHeadAgentId, @NonNull TextView memberInfoHeadBind,
      @NonNull ImageView memberInfoHeadImg, @NonNull TextView memberInfoHeadLevelName,
      @NonNull TextView memberInfoHeadNn, @NonNull RelativeLayout memberInfoHeadSet) {
    this.rootView = rootView;
    this.levelDescButton = levelDescButton;
    this.levelDescRole = levelDescRole;
    this.levelDescText1 = levelDescText1;
    this.memberInfoHead = memberInfoHead;
    this.memberInfoHeadAgentId = memberInfoHeadAgentId;
    this.memberInfoHeadBind = memberInfoHeadBind;
    this.memberInfoHeadImg = memberInfoHeadImg;
    this.memberInfoHeadLevelName = memberInfoHeadLevelName;
    this.memberInfoHeadNn = memberInfoHeadNn;
    this.memberInfoHeadSet = memberInfoHeadSet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root element's layout_ attributes are dropped by the inflater.
   */
  @NonNull
  public static ActivityLevelDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since the code calls parent.addView on it
   * directly.
   */
  @NonNull
  public static ActivityLevelDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attaching by hand below lets the method return the layout root
    // and bind to it, rather than to the parent.
    View root = inflater.inflate(R.layout.activity_level_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants by id; a layout variant that lacks any of these ids
   * cannot be bound.
   */
  @NonNull
  public static ActivityLevelDescBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of lookups decides which id is reported: if level_desc_role and
    // member_info_head_nn are both absent, the error names level_desc_role.
    missingId: {
      id = R.id.level_desc_button;
      TextView levelDescButton = rootView.findViewById(id);
      if (levelDescButton == null) {
        break missingId;
      }

      id = R.id.level_desc_role;
      TextView levelDescRole = rootView.findViewById(id);
      if (levelDescRole == null) {
        break missingId;
      }

      id = R.id.level_desc_text_1;
      TextView levelDescText1 = rootView.findViewById(id);
      if (levelDescText1 == null) {
        break missingId;
      }

      id = R.id.member_info_head;
      RelativeLayout memberInfoHead = rootView.findViewById(id);
      if (memberInfoHead == null) {
        break missingId;
      }

      id = R.id.member_info_head_agentId;
      TextView memberInfoHeadAgentId = rootView.findViewById(id);
      if (memberInfoHeadAgentId == null) {
        break missingId;
      }

      id = R.id.member_info_head_bind;
      TextView memberInfoHeadBind = rootView.findViewById(id);
      if (memberInfoHeadBind == null) {
        break missingId;
      }

      id = R.id.member_info_head_img;
      ImageView memberInfoHeadImg = rootView.findViewById(id);
      if (memberInfoHeadImg == null) {
        break missingId;
      }

      id = R.id.member_info_head_level_name;
      TextView memberInfoHeadLevelName = rootView.findViewById(id);
      if (memberInfoHeadLevelName == null) {
        break missingId;
      }

      id = R.id.member_info_head_nn;
      TextView memberInfoHeadNn = rootView.findViewById(id);
      if (memberInfoHeadNn == null) {
        break missingId;
      }

      id = R.id.member_info_head_set;
      RelativeLayout memberInfoHeadSet = rootView.findViewById(id);
      if (memberInfoHeadSet == null) {
        break missingId;
      }

      // The cast comes only after all views were found, so a root of the wrong type surfaces as a
      // ClassCastException, not as a missing-id error.
      return new ActivityLevelDescBinding((RelativeLayout) rootView, levelDescButton, levelDescRole,
          levelDescText1, memberInfoHead, memberInfoHeadAgentId, memberInfoHeadBind,
          memberInfoHeadImg, memberInfoHeadLevelName, memberInfoHeadNn, memberInfoHeadSet);
    }
    // Converts the numeric id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

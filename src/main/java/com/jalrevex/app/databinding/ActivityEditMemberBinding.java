/*
 * Gives typed access to the views of the activity_edit_member layout, so callers read final fields
 * instead of looking views up repeatedly. Both inflate overloads end in bind, which finds every
 * required view once, in a fixed order, and hands them all to the private constructor. The binding
 * keeps no state besides these references, each set once and never reassigned. A layout that lacks
 * any required id fails fast in bind with a NullPointerException naming that id, so no partially
 * filled binding can exist.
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

public final class ActivityEditMemberBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; bind casts the view it is given to LinearLayout, so the
   * layout's root element has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editMemberBirthday;

  @NonNull
  public final RelativeLayout editMemberHead;

  @NonNull
  public final ImageView editMemberHeadImg;

  @NonNull
  public final RelativeLayout editMemberNickname;

  @NonNull
  public final TextView editMemberNnValue;

  @NonNull
  public final RelativeLayout editMemberSex;

  @NonNull
  public final TextView editMemberSexValue;

  @NonNull
  public final RelativeLayout eidtMemberDate;

  @NonNull
  public final RelativeLayout securityBlock1;

  @NonNull
  public final ImageView securityBlock1Img;

  @NonNull
  public final TextView securityBlock1Value;

  @NonNull
  public final RelativeLayout securityBlock2;

  @NonNull
  public final ImageView securityBlock2Img;

  @NonNull
  public final TextView securityBlock2Value;

  @NonNull
  public final RelativeLayout securityBlock3;

  @NonNull
  public final TextView securityBlock3Value;

  @NonNull
  public final RelativeLayout securityBlock4;

  @NonNull
  public final ImageView securityBlock4Img;

  @NonNull
  public final TextView securityBlock4Value;

  @NonNull
  public final RelativeLayout settingBlock3;

  @NonNull
  public final TextView settingBlock3Tip;

  @NonNull
  public final TextView settingBlock3Title;

  @NonNull
  public final TextView settingBlock3Value;

  @NonNull
  public final TextView settingCancel;

  @NonNull
  public final TextView settingOutLogin;

  /**
   * Private so that only bind can create instances, which keeps the rule that no field is ever
   * null.
   */
  private ActivityEditMemberBinding(@NonNull LinearLayout rootView,
      @NonNull TextView editMemberBirthday, @NonNull RelativeLayout editMemberHead,
      @NonNull ImageView editMemberHeadImg, @NonNull RelativeLayout editMemberNickname,
      @NonNull TextView editMemberNnValue, @NonNull RelativeLayout editMemberSex,
      @NonNull TextView editMemberSexValue, @NonNull RelativeLayout eidtMemberDate,
      @NonNull RelativeLayout securityBlock1, @NonNull ImageView securityBlock1Img,
      @NonNull TextView securityBlock1Value, @NonNull RelativeLayout securityBlock2,
      @NonNull ImageView securityBlock2Img, @NonNull TextView securityBlock2Value,
      @NonNull RelativeLayout securityBlock3, @NonNull TextView securityBlock3Value,
      @NonNull RelativeLayout securityBlock4, @NonNull ImageView securityBlock4Img,
      @NonNull TextView securityBlock4Value, @NonNull RelativeLayout settingBlock3,
      @NonNull TextView settingBlock3Tip, @NonNull TextView settingBlock3Title,
      @NonNull TextView settingBlock3Value, @NonNull TextView settingCancel,
      @NonNull TextView settingOutLogin) {
    this.rootView = rootView;
    this.editMemberBirthday = editMemberBirthday;
    this.editMemberHead = editMemberHead;
    this.editMemberHeadImg = editMemberHeadImg;
    this.editMemberNickname = editMemberNickname;
    this.editMemberNnValue = editMemberNnValue;
    this.editMemberSex = editMemberSex;
    this.editMemberSexValue = editMemberSexValue;
    this.eidtMemberDate = eidtMemberDate;
    this.securityBlock1 = securityBlock1;
    this.securityBlock1Img = securityBlock1Img;
    this.securityBlock1Value = securityBlock1Value;
    this.securityBlock2 = securityBlock2;
    this.securityBlock2Img = securityBlock2Img;
    this.securityBlock2Value = securityBlock2Value;
    this.securityBlock3 = securityBlock3;
    this.securityBlock3Value = securityBlock3Value;
    this.securityBlock4 = securityBlock4;
    this.securityBlock4Img = securityBlock4Img;
    this.securityBlock4Value = securityBlock4Value;
    this.settingBlock3 = settingBlock3;
    this.settingBlock3Tip = settingBlock3Tip;
    this.settingBlock3Title = settingBlock3Title;
    this.settingBlock3Value = settingBlock3Value;
    this.settingCancel = settingCancel;
    this.settingOutLogin = settingOutLogin;
  }

  /**
   * Returns the same view that was passed to bind, which is what an activity would hand to
   * setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent. The inflater then ignores the root element's layout_ attributes,
   * since those need a parent to build layout params from.
   */
  @NonNull
  public static ActivityEditMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, or parent.addView throws a
   * NullPointerException after inflation has already happened.
   */
  @NonNull
  public static ActivityEditMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but attach is kept false
    // here and done by hand below, so the result stays the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_edit_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation only builds the views; bind is what collects the references, and it can still
    // throw if the layout lacks a required id.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all required ids; findViewById searches the view itself
   * and its descendants, and this method does not inflate anything.
   */
  @NonNull
  public static ActivityEditMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before it searches, so a break leaves id holding the id that was not
    // found. For example, if both edit_member_birthday and edit_member_sex are absent, the first
    // check breaks, and the message names edit_member_birthday.
    missingId: {
      id = R.id.edit_member_birthday;
      TextView editMemberBirthday = rootView.findViewById(id);
      if (editMemberBirthday == null) {
        break missingId;
      }

      id = R.id.edit_member_head;
      RelativeLayout editMemberHead = rootView.findViewById(id);
      if (editMemberHead == null) {
        break missingId;
      }

      id = R.id.edit_member_head_img;
      ImageView editMemberHeadImg = rootView.findViewById(id);
      if (editMemberHeadImg == null) {
        break missingId;
      }

      id = R.id.edit_member_nickname;
      RelativeLayout editMemberNickname = rootView.findViewById(id);
      if (editMemberNickname == null) {
        break missingId;
      }

      id = R.id.edit_member_nn_value;
      TextView editMemberNnValue = rootView.findViewById(id);
      if (editMemberNnValue == null) {
        break missingId;
      }

      id = R.id.edit_member_sex;
      RelativeLayout editMemberSex = rootView.findViewById(id);
      if (editMemberSex == null) {
        break missingId;
      }

      id = R.id.edit_member_sex_value;
      TextView editMemberSexValue = rootView.findViewById(id);
      if (editMemberSexValue == null) {
        break missingId;
      }

      id = R.id.eidt_member_date;
      RelativeLayout eidtMemberDate = rootView.findViewById(id);
      if (eidtMemberDate == null) {
        break missingId;
      }

      id = R.id.security_block_1;
      RelativeLayout securityBlock1 = rootView.findViewById(id);
      if (securityBlock1 == null) {
        break missingId;
      }

      id = R.id.security_block_1_img;
      ImageView securityBlock1Img = rootView.findViewById(id);
      if (securityBlock1Img == null) {
        break missingId;
      }

      id = R.id.security_block_1_value;
      TextView securityBlock1Value = rootView.findViewById(id);
      if (securityBlock1Value == null) {
        break missingId;
      }

      id = R.id.security_block_2;
      RelativeLayout securityBlock2 = rootView.findViewById(id);
      if (securityBlock2 == null) {
        break missingId;
      }

      id = R.id.security_block_2_img;
      ImageView securityBlock2Img = rootView.findViewById(id);
      if (securityBlock2Img == null) {
        break missingId;
      }

      id = R.id.security_block_2_value;
      TextView securityBlock2Value = rootView.findViewById(id);
      if (securityBlock2Value == null) {
        break missingId;
      }

      id = R.id.security_block_3;
      RelativeLayout securityBlock3 = rootView.findViewById(id);
      if (securityBlock3 == null) {
        break missingId;
      }

      id = R.id.security_block_3_value;
      TextView securityBlock3Value = rootView.findViewById(id);
      if (securityBlock3Value == null) {
        break missingId;
      }

      id = R.id.security_block_4;
      RelativeLayout securityBlock4 = rootView.findViewById(id);
      if (securityBlock4 == null) {
        break missingId;
      }

      id = R.id.security_block_4_img;
      ImageView securityBlock4Img = rootView.findViewById(id);
      if (securityBlock4Img == null) {
        break missingId;
      }

      id = R.id.security_block_4_value;
      TextView securityBlock4Value = rootView.findViewById(id);
      if (securityBlock4Value == null) {
        break missingId;
      }

      id = R.id.setting_block_3;
      RelativeLayout settingBlock3 = rootView.findViewById(id);
      if (settingBlock3 == null) {
        break missingId;
      }

      id = R.id.setting_block_3_tip;
      TextView settingBlock3Tip = rootView.findViewById(id);
      if (settingBlock3Tip == null) {
        break missingId;
      }

      id = R.id.setting_block_3_title;
      TextView settingBlock3Title = rootView.findViewById(id);
      if (settingBlock3Title == null) {
        break missingId;
      }

      id = R.id.setting_block_3_value;
      TextView settingBlock3Value = rootView.findViewById(id);
      if (settingBlock3Value == null) {
        break missingId;
      }

      id = R.id.setting_cancel;
      TextView settingCancel = rootView.findViewById(id);
      if (settingCancel == null) {
        break missingId;
      }

      id = R.id.setting_outLogin;
      TextView settingOutLogin = rootView.findViewById(id);
      if (settingOutLogin == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast runs last, so a root of the wrong type
      // shows up as a ClassCastException rather than as a missing id.
      return new ActivityEditMemberBinding((LinearLayout) rootView, editMemberBirthday,
          editMemberHead, editMemberHeadImg, editMemberNickname, editMemberNnValue,
          editMemberSex, editMemberSexValue, eidtMemberDate, securityBlock1, securityBlock1Img,
          securityBlock1Value, securityBlock2, securityBlock2Img, securityBlock2Value,
          securityBlock3, securityBlock3Value, securityBlock4, securityBlock4Img,
          securityBlock4Value, settingBlock3, settingBlock3Tip, settingBlock3Title,
          settingBlock3Value, settingCancel, settingOutLogin);
    }
    // getResourceName turns the numeric id into its package:type/entry form, which keeps the error
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the name of the first missing view in lookup order, not a list of
    // every missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

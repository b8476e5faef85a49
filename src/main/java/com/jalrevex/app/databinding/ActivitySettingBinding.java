/*
 * Gives typed access to the activity_setting layout: five RelativeLayout rows, value texts for
 * rows two and three, a tip and a title for row three, and a sign-out text. Both inflate overloads
 * finish in bind, which resolves the ten children in field order and throws a NullPointerException
 * with the resource name of the first missing one. The binding keeps final references, so it stays
 * tied to the one view tree it was built from.
 */
package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout settingBlock1;

  @NonNull
  public final RelativeLayout settingBlock2;

  @NonNull
  public final TextView settingBlock2Value;

  @NonNull
  public final RelativeLayout settingBlock3;

  /**
   * Row three is the only row bound with a tip and a title besides its value.
   */
  @NonNull
  public final TextView settingBlock3Tip;

  @NonNull
  public final TextView settingBlock3Title;

  @NonNull
  public final TextView settingBlock3Value;

  @NonNull
  public final RelativeLayout settingBlock4;

  @NonNull
  public final RelativeLayout settingBlock5;

  @NonNull
  public final TextView settingOutLogin;

  /**
   * Private; bind is the only caller, and it calls this only after confirming that all ten
   * children exist.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout settingBlock1, @NonNull RelativeLayout settingBlock2,
      @NonNull TextView settingBlock2Value, @NonNull RelativeLayout settingBlock3,
      @NonNull TextView settingBlock3Tip, @NonNull TextView settingBlock3Title,
      @NonNull TextView settingBlock3Value, @NonNull RelativeLayout settingBlock4,
      @NonNull RelativeLayout settingBlock5, @NonNull TextView settingOutLogin) {
    this.rootView = rootView;
    this.settingBlock1 = settingBlock1;
    this.settingBlock2 = settingBlock2;
    this.settingBlock2Value = settingBlock2Value;
    this.settingBlock3 = settingBlock3;
    this.settingBlock3Tip = settingBlock3Tip;
    this.settingBlock3Title = settingBlock3Title;
    this.settingBlock3Value = settingBlock3Value;
    this.settingBlock4 = settingBlock4;
    this.settingBlock5 = settingBlock5;
    this.settingOutLogin = settingOutLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing false means the inflater returns the layout root; addView then attaches it only when
    // asked, and throws if parent is null.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a set order and stop at the first miss, with id left on that ID. For example,
    // if setting_block_3_title and setting_outLogin are both absent, the search halts at the
    // title, and the message names only setting_block_3_title.
    missingId: {
      id = R.id.setting_block_1;
      RelativeLayout settingBlock1 = rootView.findViewById(id);
      if (settingBlock1 == null) {
        break missingId;
      }

      id = R.id.setting_block_2;
      RelativeLayout settingBlock2 = rootView.findViewById(id);
      if (settingBlock2 == null) {
        break missingId;
      }

      id = R.id.setting_block_2_value;
      TextView settingBlock2Value = rootView.findViewById(id);
      if (settingBlock2Value == null) {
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

      id = R.id.setting_block_4;
      RelativeLayout settingBlock4 = rootView.findViewById(id);
      if (settingBlock4 == null) {
        break missingId;
      }

      id = R.id.setting_block_5;
      RelativeLayout settingBlock5 = rootView.findViewById(id);
      if (settingBlock5 == null) {
        break missingId;
      }

      id = R.id.setting_outLogin;
      TextView settingOutLogin = rootView.findViewById(id);
      if (settingOutLogin == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other class throws ClassCastException here, after
      // every lookup has passed.
      return new ActivitySettingBinding((LinearLayout) rootView, settingBlock1, settingBlock2,
          settingBlock2Value, settingBlock3, settingBlock3Tip, settingBlock3Title,
          settingBlock3Value, settingBlock4, settingBlock5, settingOutLogin);
    }
    // Only reached by a break, since success returns above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

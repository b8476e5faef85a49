/*
 * Exposes the activity_security layout as six RelativeLayout rows, plus value text views for the
 * first four rows. Callers get a binding from inflate or bind; bind finds all ten children in a
 * fixed order and throws a NullPointerException on the first ID not present, so a binding never
 * holds a null field. The fields are final, so a different view tree needs a new binding from
 * bind.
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

public final class ActivitySecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout securityBlock1;

  @NonNull
  public final TextView securityBlock1Value;

  @NonNull
  public final RelativeLayout securityBlock2;

  @NonNull
  public final TextView securityBlock2Value;

  @NonNull
  public final RelativeLayout securityBlock3;

  @NonNull
  public final TextView securityBlock3Value;

  @NonNull
  public final RelativeLayout securityBlock4;

  @NonNull
  public final TextView securityBlock4Value;

  /**
   * Rows five and six have no value view in this binding, unlike rows one to four.
   */
  @NonNull
  public final RelativeLayout securityBlock5;

  @NonNull
  public final RelativeLayout securityBlock6;

  /**
   * Takes the root, then each row followed, for rows one to four, by its value text, in the order
   * bind passes them.
   */
  private ActivitySecurityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout securityBlock1, @NonNull TextView securityBlock1Value,
      @NonNull RelativeLayout securityBlock2, @NonNull TextView securityBlock2Value,
      @NonNull RelativeLayout securityBlock3, @NonNull TextView securityBlock3Value,
      @NonNull RelativeLayout securityBlock4, @NonNull TextView securityBlock4Value,
      @NonNull RelativeLayout securityBlock5, @NonNull RelativeLayout securityBlock6) {
    this.rootView = rootView;
    this.securityBlock1 = securityBlock1;
    this.securityBlock1Value = securityBlock1Value;
    this.securityBlock2 = securityBlock2;
    this.securityBlock2Value = securityBlock2Value;
    this.securityBlock3 = securityBlock3;
    this.securityBlock3Value = securityBlock3Value;
    this.securityBlock4 = securityBlock4;
    this.securityBlock4Value = securityBlock4Value;
    this.securityBlock5 = securityBlock5;
    this.securityBlock6 = securityBlock6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and a false flag, so the view is neither given layout
    // parameters by nor added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing false keeps the returned view the inflated root; attaching then
    // depends only on attachToParent, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup, so breaking out leaves the ID of the failed
    // search. With ten lookups, a missing security_block_5 stops the search before
    // security_block_6 is checked, and the message names security_block_5 even if security_block_6
    // is also absent.
    missingId: {
      id = R.id.security_block_1;
      RelativeLayout securityBlock1 = rootView.findViewById(id);
      if (securityBlock1 == null) {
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

      id = R.id.security_block_4_value;
      TextView securityBlock4Value = rootView.findViewById(id);
      if (securityBlock4Value == null) {
        break missingId;
      }

      id = R.id.security_block_5;
      RelativeLayout securityBlock5 = rootView.findViewById(id);
      if (securityBlock5 == null) {
        break missingId;
      }

      id = R.id.security_block_6;
      RelativeLayout securityBlock6 = rootView.findViewById(id);
      if (securityBlock6 == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the given root has another class,
      // though every child lookup has already succeeded.
      return new ActivitySecurityBinding((LinearLayout) rootView, securityBlock1,
          securityBlock1Value, securityBlock2, securityBlock2Value, securityBlock3,
          securityBlock3Value, securityBlock4, securityBlock4Value, securityBlock5,
          securityBlock6);
    }
    // getResourceName yields the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

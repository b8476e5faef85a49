/*
 * Holds typed references into the activity_reset_pass layout: a send-code button, a content
 * container, a toolbar, a submit button and four text inputs. The inflate methods build the tree
 * and pass it to bind, which searches for the eight children one by one and builds the binding
 * only once every one is present. The root here is a RelativeLayout, and getRoot returns it with
 * that type.
 */
package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.jalrevex.app.R;

public final class ActivityResetPassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button resetBtnSendSms;

  @NonNull
  public final LinearLayout resetContent;

  @NonNull
  public final Toolbar resetHeadToolbar;

  @NonNull
  public final Button resetSubmit;

  @NonNull
  public final TextInputEditText txtResetPassword;

  @NonNull
  public final TextInputEditText txtResetPassword2;

  @NonNull
  public final TextInputEditText txtResetUserName;

  @NonNull
  public final TextInputEditText txtResetVerifyCode;

  /**
   * Private, so every instance comes from bind, whose checks ensure that none of these non-null
   * fields holds null.
   */
  private ActivityResetPassBinding(@NonNull RelativeLayout rootView,
      @NonNull Button resetBtnSendSms, @NonNull LinearLayout resetContent,
      @NonNull Toolbar resetHeadToolbar, @NonNull Button resetSubmit,
      @NonNull TextInputEditText txtResetPassword, @NonNull TextInputEditText txtResetPassword2,
      @NonNull TextInputEditText txtResetUserName, @NonNull TextInputEditText txtResetVerifyCode) {
    this.rootView = rootView;
    this.resetBtnSendSms = resetBtnSendSms;
    this.resetContent = resetContent;
    this.resetHeadToolbar = resetHeadToolbar;
    this.resetSubmit = resetSubmit;
    this.txtResetPassword = txtResetPassword;
    this.txtResetPassword2 = txtResetPassword2;
    this.txtResetUserName = txtResetUserName;
    this.txtResetVerifyCode = txtResetVerifyCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent lets the root take layout parameters from it, while the false flag
    // keeps the returned view the layout root; addView then attaches it when requested, and throws
    // if parent is null.
    View root = inflater.inflate(R.layout.activity_reset_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPassBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit: a failed lookup breaks out with id still set to
    // that lookup's ID, skipping the remaining searches and the constructor. For instance, if
    // txtResetPassword2 is missing, the checks for the user name and code fields never run, and
    // the message names txtResetPassword2.
    missingId: {
      id = R.id.reset_btnSendSms;
      Button resetBtnSendSms = rootView.findViewById(id);
      if (resetBtnSendSms == null) {
        break missingId;
      }

      id = R.id.reset_content;
      LinearLayout resetContent = rootView.findViewById(id);
      if (resetContent == null) {
        break missingId;
      }

      id = R.id.reset_head_toolbar;
      Toolbar resetHeadToolbar = rootView.findViewById(id);
      if (resetHeadToolbar == null) {
        break missingId;
      }

      id = R.id.reset_submit;
      Button resetSubmit = rootView.findViewById(id);
      if (resetSubmit == null) {
        break missingId;
      }

      id = R.id.txtResetPassword;
      TextInputEditText txtResetPassword = rootView.findViewById(id);
      if (txtResetPassword == null) {
        break missingId;
      }

      id = R.id.txtResetPassword2;
      TextInputEditText txtResetPassword2 = rootView.findViewById(id);
      if (txtResetPassword2 == null) {
        break missingId;
      }

      id = R.id.txtResetUserName;
      TextInputEditText txtResetUserName = rootView.findViewById(id);
      if (txtResetUserName == null) {
        break missingId;
      }

      id = R.id.txtResetVerifyCode;
      TextInputEditText txtResetVerifyCode = rootView.findViewById(id);
      if (txtResetVerifyCode == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all eight lookups, so a root of
      // another class passes the checks and then fails with ClassCastException.
      return new ActivityResetPassBinding((RelativeLayout) rootView, resetBtnSendSms, resetContent,
          resetHeadToolbar, resetSubmit, txtResetPassword, txtResetPassword2, txtResetUserName,
          txtResetVerifyCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

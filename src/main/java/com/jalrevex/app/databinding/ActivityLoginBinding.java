/*
 * Holds typed references to the buttons, labels, text inputs, containers and checkbox of
 * R.layout.activity_login, so callers need not look each view up by id. Both inflate overloads
 * inflate the layout and hand the result to bind, and bind is the only path to the private
 * constructor. bind resolves every required id under the given root and either returns a fully
 * populated object or throws, so every public field is non-null once an instance exists. The root
 * must be a RelativeLayout, because bind casts it, and that same root also fills loginMain.
 */
package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.jalrevex.app.R;

/**
 * Implements ViewBinding so generic code can reach the inflated tree through getRoot; being final
 * with a private constructor, it can only be created through bind.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Top of the bound hierarchy and the value getRoot returns; it is the same object as loginMain,
   * so the two fields point at one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnPhoneLogin;

  @NonNull
  public final Button btnReg;

  @NonNull
  public final Button btnSendSms;

  @NonNull
  public final TextView findUser;

  @NonNull
  public final TextView lblPhoneLogin;

  @NonNull
  public final TextView lblPhoneToLogin;

  @NonNull
  public final TextView lblToLogin;

  @NonNull
  public final TextView lblToReg;

  @NonNull
  public final TextView lblVisitorLogin;

  @NonNull
  public final TextView lblWechatLogin;

  @NonNull
  public final TextView loginActivityText;

  @NonNull
  public final TextView loginActivityText2;

  @NonNull
  public final RelativeLayout loginHead;

  /**
   * Filled by bind with the root itself rather than by an id lookup, so it refers to the same
   * RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout loginMain;

  @NonNull
  public final LinearLayout loginMod;

  @NonNull
  public final LinearLayout phoneLoginMod;

  @NonNull
  public final LinearLayout regMod;

  @NonNull
  public final RelativeLayout thirdpartyMod;

  @NonNull
  public final TextInputEditText txtPassword;

  @NonNull
  public final TextInputEditText txtPhoneUserName;

  @NonNull
  public final TextInputEditText txtPhoneVerifyCode;

  @NonNull
  public final TextInputEditText txtRegPassword;

  @NonNull
  public final TextInputEditText txtRegPopCode;

  @NonNull
  public final TextInputEditText txtRegUserName;

  @NonNull
  public final TextInputEditText txtRegVerifyCode;

  @NonNull
  public final TextInputEditText txtUserName;

  @NonNull
  public final CheckBox userCheck;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull Button btnLogin, @NonNull Button btnPhoneLogin, @NonNull Button btnReg,
      @NonNull Button btnSendSms, @NonNull TextView findUser, @NonNull TextView lblPhoneLogin,
      @NonNull TextView lblPhoneToLogin, @NonNull TextView lblToLogin, @NonNull TextView lblToReg,
      @NonNull TextView lblVisitorLogin, @NonNull TextView lblWechatLogin,
      @NonNull TextView loginActivityText, @NonNull TextView loginActivityText2,
      @NonNull RelativeLayout loginHead, @NonNull RelativeLayout loginMain,
      @NonNull LinearLayout loginMod, @NonNull LinearLayout phoneLoginMod,
      @NonNull LinearLayout regMod, @NonNull RelativeLayout thirdpartyMod,
      @NonNull TextInputEditText txtPassword, @NonNull TextInputEditText txtPhoneUserName,
      @NonNull TextInputEditText txtPhoneVerifyCode, @NonNull TextInputEditText txtRegPassword,
      @NonNull TextInputEditText txtRegPopCode, @NonNull TextInputEditText txtRegUserName,
      @NonNull TextInputEditText txtRegVerifyCode, @NonNull TextInputEditText txtUserName,
      @NonNull CheckBox userCheck) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnLogin = btnLogin;
    this.btnPhoneLogin = btnPhoneLogin;
    this.btnReg = btnReg;
    this.btnSendSms = btnSendSms;
    this.findUser = findUser;
    this.lblPhoneLogin = lblPhoneLogin;
    this.lblPhoneToLogin = lblPhoneToLogin;
    this.lblToLogin = lblToLogin;
    this.lblToReg = lblToReg;
    this.lblVisitorLogin = lblVisitorLogin;
    this.lblWechatLogin = lblWechatLogin;
    this.loginActivityText = loginActivityText;
    this.loginActivityText2 = loginActivityText2;
    this.loginHead = loginHead;
    this.loginMain = loginMain;
    this.loginMod = loginMod;
    this.phoneLoginMod = phoneLoginMod;
    this.regMod = regMod;
    this.thirdpartyMod = thirdpartyMod;
    this.txtPassword = txtPassword;
    this.txtPhoneUserName = txtPhoneUserName;
    this.txtPhoneVerifyCode = txtPhoneVerifyCode;
    this.txtRegPassword = txtRegPassword;
    this.txtRegPopCode = txtRegPopCode;
    this.txtRegUserName = txtRegUserName;
    this.txtRegVerifyCode = txtRegVerifyCode;
    this.txtUserName = txtUserName;
    this.userCheck = userCheck;
  }

  /**
   * Returns the view that was passed to bind; after inflate this is the inflated layout itself and
   * never the parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attachment, so layout params declared on the
   * layout's root element are not applied and the tree starts detached.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below, so the parent only supplies
    // layout params during inflation and the view handed to bind is the layout itself, not the
    // parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Attaching happens before bind runs, so if a required view is missing, the root is already a
    // child of parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and stops at the first absent one, so only that one is reported
   * even if several are missing; with both btnLogin and txtUserName absent, the exception names
   * btnLogin because its lookup comes first. findViewById searches rootView and all its
   * descendants, so a bound view may sit at any depth.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    // Each lookup writes its id into id before searching, so after a break the variable holds
    // exactly the id that failed; code after the block runs only on that failure path.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnPhoneLogin;
      Button btnPhoneLogin = rootView.findViewById(id);
      if (btnPhoneLogin == null) {
        break missingId;
      }

      id = R.id.btnReg;
      Button btnReg = rootView.findViewById(id);
      if (btnReg == null) {
        break missingId;
      }

      id = R.id.btnSendSms;
      Button btnSendSms = rootView.findViewById(id);
      if (btnSendSms == null) {
        break missingId;
      }

      id = R.id.findUser;
      TextView findUser = rootView.findViewById(id);
      if (findUser == null) {
        break missingId;
      }

      id = R.id.lblPhoneLogin;
      TextView lblPhoneLogin = rootView.findViewById(id);
      if (lblPhoneLogin == null) {
        break missingId;
      }

      id = R.id.lblPhoneToLogin;
      TextView lblPhoneToLogin = rootView.findViewById(id);
      if (lblPhoneToLogin == null) {
        break missingId;
      }

      id = R.id.lblToLogin;
      TextView lblToLogin = rootView.findViewById(id);
      if (lblToLogin == null) {
        break missingId;
      }

      id = R.id.lblToReg;
      TextView lblToReg = rootView.findViewById(id);
      if (lblToReg == null) {
        break missingId;
      }

      id = R.id.lblVisitorLogin;
      TextView lblVisitorLogin = rootView.findViewById(id);
      if (lblVisitorLogin == null) {
        break missingId;
      }

      id = R.id.lblWechatLogin;
      TextView lblWechatLogin = rootView.findViewById(id);
      if (lblWechatLogin == null) {
        break missingId;
      }

      // From here on some field names are camel-case forms of snake_case ids (login_activity_text
      // becomes loginActivityText), so match fields to the layout by the R.id used, not by the
      // field name.
      id = R.id.login_activity_text;
      TextView loginActivityText = rootView.findViewById(id);
      if (loginActivityText == null) {
        break missingId;
      }

      id = R.id.login_activity_text2;
      TextView loginActivityText2 = rootView.findViewById(id);
      if (loginActivityText2 == null) {
        break missingId;
      }

      id = R.id.login_head;
      RelativeLayout loginHead = rootView.findViewById(id);
      if (loginHead == null) {
        break missingId;
      }

      // No lookup, null check or id update here; if the root is not a RelativeLayout, this cast
      // throws ClassCastException after login_head has been found and before loginMod is tried.
      RelativeLayout loginMain = (RelativeLayout) rootView;

      id = R.id.loginMod;
      LinearLayout loginMod = rootView.findViewById(id);
      if (loginMod == null) {
        break missingId;
      }

      id = R.id.phoneLoginMod;
      LinearLayout phoneLoginMod = rootView.findViewById(id);
      if (phoneLoginMod == null) {
        break missingId;
      }

      id = R.id.regMod;
      LinearLayout regMod = rootView.findViewById(id);
      if (regMod == null) {
        break missingId;
      }

      id = R.id.thirdpartyMod;
      RelativeLayout thirdpartyMod = rootView.findViewById(id);
      if (thirdpartyMod == null) {
        break missingId;
      }

      id = R.id.txtPassword;
      TextInputEditText txtPassword = rootView.findViewById(id);
      if (txtPassword == null) {
        break missingId;
      }

      id = R.id.txtPhoneUserName;
      TextInputEditText txtPhoneUserName = rootView.findViewById(id);
      if (txtPhoneUserName == null) {
        break missingId;
      }

      id = R.id.txtPhoneVerifyCode;
      TextInputEditText txtPhoneVerifyCode = rootView.findViewById(id);
      if (txtPhoneVerifyCode == null) {
        break missingId;
      }

      id = R.id.txtRegPassword;
      TextInputEditText txtRegPassword = rootView.findViewById(id);
      if (txtRegPassword == null) {
        break missingId;
      }

      id = R.id.txtRegPopCode;
      TextInputEditText txtRegPopCode = rootView.findViewById(id);
      if (txtRegPopCode == null) {
        break missingId;
      }

      id = R.id.txtRegUserName;
      TextInputEditText txtRegUserName = rootView.findViewById(id);
      if (txtRegUserName == null) {
        break missingId;
      }

      id = R.id.txtRegVerifyCode;
      TextInputEditText txtRegVerifyCode = rootView.findViewById(id);
      if (txtRegVerifyCode == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextInputEditText txtUserName = rootView.findViewById(id);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.userCheck;
      CheckBox userCheck = rootView.findViewById(id);
      if (userCheck == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the root field, so
      // rootView and loginMain end up as the same object.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnClose, btnLogin, btnPhoneLogin,
          btnReg, btnSendSms, findUser, lblPhoneLogin, lblPhoneToLogin, lblToLogin, lblToReg,
          lblVisitorLogin, lblWechatLogin, loginActivityText, loginActivityText2, loginHead,
          loginMain, loginMod, phoneLoginMod, regMod, thirdpartyMod, txtPassword, txtPhoneUserName,
          txtPhoneVerifyCode, txtRegPassword, txtRegPopCode, txtRegUserName, txtRegVerifyCode,
          txtUserName, userCheck);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message ends
    // in something like id/btnReg rather than a bare integer; it throws
    // Resources.NotFoundException instead if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps the @NonNull contract on bind's result and on
    // every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

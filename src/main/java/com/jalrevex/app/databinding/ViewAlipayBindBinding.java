/*
 * Binds the view_alipay_bind layout, two edit texts and a text view under a LinearLayout root, to
 * typed final fields. Inflation always ends in bind, which looks up three children by ID and
 * throws on the first one missing. The main field is not looked up but taken from the root, so
 * only three of the four children can cause the missing-view error.
 */
package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;

public final class ViewAlipayBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText viewAlipayBindAccount;

  @NonNull
  public final TextView viewAlipayBindGo;

  @NonNull
  public final LinearLayout viewAlipayBindMain;

  @NonNull
  public final EditText viewAlipayBindRealName;

  private ViewAlipayBindBinding(@NonNull LinearLayout rootView,
      @NonNull EditText viewAlipayBindAccount, @NonNull TextView viewAlipayBindGo,
      @NonNull LinearLayout viewAlipayBindMain, @NonNull EditText viewAlipayBindRealName) {
    this.rootView = rootView;
    this.viewAlipayBindAccount = viewAlipayBindAccount;
    this.viewAlipayBindGo = viewAlipayBindGo;
    this.viewAlipayBindMain = viewAlipayBindMain;
    this.viewAlipayBindRealName = viewAlipayBindRealName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlipayBindBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlipayBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here; when attachToParent is true it must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.view_alipay_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlipayBindBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order: account, go, then real name; the first one not found ends the block
    // with its ID left in id.
    missingId: {
      id = R.id.view_alipay_bind_account;
      EditText viewAlipayBindAccount = rootView.findViewById(id);
      if (viewAlipayBindAccount == null) {
        break missingId;
      }

      id = R.id.view_alipay_bind_go;
      TextView viewAlipayBindGo = rootView.findViewById(id);
      if (viewAlipayBindGo == null) {
        break missingId;
      }

      // The root layout itself serves as the "main" container
      LinearLayout viewAlipayBindMain = (LinearLayout) rootView;

      // id is set again before this lookup, so a missing real-name field is reported under its own
      // ID, not the previous one.
      id = R.id.view_alipay_bind_real_name;
      EditText viewAlipayBindRealName = rootView.findViewById(id);
      if (viewAlipayBindRealName == null) {
        break missingId;
      }

      // The same LinearLayout is passed twice, so getRoot() and viewAlipayBindMain return one
      // object; the cast throws if the root is not a LinearLayout.
      return new ViewAlipayBindBinding((LinearLayout) rootView, viewAlipayBindAccount, viewAlipayBindGo,
          viewAlipayBindMain, viewAlipayBindRealName);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

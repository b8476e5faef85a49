/*
 * Binds the activity_bind_game layout: a LinearLayout root, a toolbar, a TextView and two
 * text-input fields, each held as a final field set once. inflate creates the tree and delegates
 * to bind. bind checks the four children in a fixed order and throws a NullPointerException naming
 * the first one missing. Since the constructor is reached only after all four checks pass, a
 * constructed binding has every field set.
 */
package com.brirotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.brirotix.app.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityBindGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bindHeadSave;

  @NonNull
  public final Toolbar bindHeadToolbar;

  @NonNull
  public final TextInputEditText txtBindUserName;

  @NonNull
  public final TextInputEditText txtBindVerifyCode;

  /**
   * Private, so the only way to get an instance is through bind, after all lookups succeed.
   */
  private ActivityBindGameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bindHeadSave, @NonNull Toolbar bindHeadToolbar,
      @NonNull TextInputEditText txtBindUserName,
      @NonNull TextInputEditText txtBindVerifyCode) {
    this.rootView = rootView;
    this.bindHeadSave = bindHeadSave;
    this.bindHeadToolbar = bindHeadToolbar;
    this.txtBindUserName = txtBindUserName;
    this.txtBindVerifyCode = txtBindVerifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root's own layout_ attributes from the XML are
    // not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bind_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bind_head_save;
      TextView bindHeadSave = rootView.findViewById(id);
      if (bindHeadSave == null) {
        break missingId;
      }

      id = R.id.bind_head_toolbar;
      Toolbar bindHeadToolbar = rootView.findViewById(id);
      if (bindHeadToolbar == null) {
        break missingId;
      }

      id = R.id.txtBindUserName;
      TextInputEditText txtBindUserName = rootView.findViewById(id);
      if (txtBindUserName == null) {
        break missingId;
      }

      id = R.id.txtBindVerifyCode;
      TextInputEditText txtBindVerifyCode = rootView.findViewById(id);
      if (txtBindVerifyCode == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout. A view tree with a
      // different root type passes all four ID checks and then fails here with ClassCastException.
      return new ActivityBindGameBinding((LinearLayout) rootView, bindHeadSave, bindHeadToolbar,
          txtBindUserName, txtBindVerifyCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

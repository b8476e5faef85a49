/*
 * Binds the bind-game screen layout: a toolbar, a save text view and two text inputs. inflate
 * builds R.layout.activity_bind_game and hands the root to bind, which finds each required view by
 * id under that root. The binding is built only when all four views exist; otherwise bind throws a
 * NullPointerException naming the first id it could not find. The fields are final, so a binding
 * keeps pointing at this one view tree.
 */
package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.jalrevex.app.R;

public final class ActivityBindGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bindHeadSave;

  @NonNull
  public final Toolbar bindHeadToolbar;

  /**
   * Material TextInputEditText. Its text is read through this reference; the binding does not
   * cache or copy it.
   */
  @NonNull
  public final TextInputEditText txtBindUserName;

  @NonNull
  public final TextInputEditText txtBindVerifyCode;

  private ActivityBindGameBinding(@NonNull LinearLayout rootView, @NonNull TextView bindHeadSave,
      @NonNull Toolbar bindHeadToolbar, @NonNull TextInputEditText txtBindUserName,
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Adding the root to it is a
    // separate step, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_bind_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindGameBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in field order, and the first missing one ends the block. If both
    // txtBindUserName and txtBindVerifyCode are absent, only txtBindUserName is reported.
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

      return new ActivityBindGameBinding((LinearLayout) rootView, bindHeadSave, bindHeadToolbar,
          txtBindUserName, txtBindVerifyCode);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

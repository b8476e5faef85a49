/*
 * Gives typed access to the activity_real_name_auth layout: a save label, a toolbar and two text
 * input fields. Both inflate overloads end in bind, which resolves the four children in a fixed
 * order and throws a NullPointerException naming the first ID it cannot find. On success the
 * result is one fixed set of references into that view tree.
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

public final class ActivityRealNameAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rnaHeadSave;

  @NonNull
  public final Toolbar rnaHeadToolbar;

  @NonNull
  public final TextInputEditText txtIdCard;

  @NonNull
  public final TextInputEditText txtRealName;

  private ActivityRealNameAuthBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rnaHeadSave, @NonNull Toolbar rnaHeadToolbar,
      @NonNull TextInputEditText txtIdCard, @NonNull TextInputEditText txtRealName) {
    this.rootView = rootView;
    this.rnaHeadSave = rnaHeadSave;
    this.rnaHeadToolbar = rnaHeadToolbar;
    this.txtIdCard = txtIdCard;
    this.txtRealName = txtRealName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching, so the returned
    // root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_real_name_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameAuthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rna_head_save;
      TextView rnaHeadSave = rootView.findViewById(id);
      if (rnaHeadSave == null) {
        break missingId;
      }

      id = R.id.rna_head_toolbar;
      Toolbar rnaHeadToolbar = rootView.findViewById(id);
      if (rnaHeadToolbar == null) {
        break missingId;
      }

      id = R.id.txtIdCard;
      TextInputEditText txtIdCard = rootView.findViewById(id);
      if (txtIdCard == null) {
        break missingId;
      }

      id = R.id.txtRealName;
      TextInputEditText txtRealName = rootView.findViewById(id);
      if (txtRealName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise ClassCastException is thrown
      // after all four lookups succeed.
      return new ActivityRealNameAuthBinding((LinearLayout) rootView, rnaHeadSave, rnaHeadToolbar,
          txtIdCard, txtRealName);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

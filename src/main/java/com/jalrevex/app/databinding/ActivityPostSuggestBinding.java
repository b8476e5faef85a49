/*
 * Binds the activity_post_suggest layout to typed fields for its save label and toolbar. inflate
 * builds the view tree and hands it to bind, which looks up each required child and fails on the
 * first one that is absent.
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

import com.jalrevex.app.R;

public final class ActivityPostSuggestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView psHeadSave;

  @NonNull
  public final Toolbar psHeadToolbar;

  private ActivityPostSuggestBinding(@NonNull LinearLayout rootView, @NonNull TextView psHeadSave,
      @NonNull Toolbar psHeadToolbar) {
    this.rootView = rootView;
    this.psHeadSave = psHeadSave;
    this.psHeadToolbar = psHeadToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed to the inflater is always false, so the layout root itself comes back;
    // attaching happens only through addView, which throws if attachToParent is true but parent is
    // null.
    View root = inflater.inflate(R.layout.activity_post_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostSuggestBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view, e.g.
    // R.id.ps_head_toolbar when only the toolbar is absent.
    missingId: {
      id = R.id.ps_head_save;
      TextView psHeadSave = rootView.findViewById(id);
      if (psHeadSave == null) {
        break missingId;
      }

      id = R.id.ps_head_toolbar;
      Toolbar psHeadToolbar = rootView.findViewById(id);
      if (psHeadToolbar == null) {
        break missingId;
      }

      return new ActivityPostSuggestBinding((LinearLayout) rootView, psHeadSave, psHeadToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

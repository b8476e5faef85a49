/*
 * Gives typed, non-null handles to the views of the activity_base layout, so callers need not look
 * each one up. inflate builds the view tree, optionally adds it to a parent, and passes it to
 * bind. bind finds each required child by ID and wraps them all in one immutable instance. If any
 * child is absent, bind throws instead of returning a partial binding.
 */
package com.brirotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.brirotix.app.R;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerActivity;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView toolBarTitle;

  @NonNull
  public final ViewStub vsLoading;

  private ActivityBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerActivity, @NonNull Toolbar toolBar,
      @NonNull TextView toolBarTitle, @NonNull ViewStub vsLoading) {
    this.rootView = rootView;
    this.containerActivity = containerActivity;
    this.toolBar = toolBar;
    this.toolBarTitle = toolBarTitle;
    this.vsLoading = vsLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only so the root gets layout params that match it. Attaching
    // is done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching. A break out of this labeled block therefore leaves
    // id naming the first view that was not found.
    missingId: {
      id = R.id.container_activity;
      RelativeLayout containerActivity = rootView.findViewById(id);
      if (containerActivity == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tool_bar_title;
      TextView toolBarTitle = rootView.findViewById(id);
      if (toolBarTitle == null) {
        break missingId;
      }

      id = R.id.vs_loading;
      ViewStub vsLoading = rootView.findViewById(id);
      if (vsLoading == null) {
        break missingId;
      }

      return new ActivityBaseBinding((RelativeLayout) rootView, containerActivity, toolBar,
          toolBarTitle, vsLoading);
    }
    // Turns the numeric ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the base activity layout: it inflates R.layout.activity_base, or takes an existing root,
 * and looks up the container, toolbar, toolbar title and loading stub once so callers can reach
 * them through final fields. Both inflate overloads end in bind. The private constructor is
 * reached only after every lookup has found its view, so an instance never holds a null view.
 */
package com.jalrevex.app.databinding;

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

import com.jalrevex.app.R;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerActivity;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView toolBarTitle;

  /**
   * Refers to the ViewStub itself. Once the stub is inflated, the layout it produces replaces it
   * in the parent and is not reached through this field.
   */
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
    // Passing a null parent means the root gets no layout params from a container until someone
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is requested, so the parent still supplies
    // layout params. The attach happens below, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the first absent view. For
    // example, if tool_bar is missing, the checks stop there and the message ends with
    // id/tool_bar.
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

      // The cast needs the root itself to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityBaseBinding((RelativeLayout) rootView, containerActivity, toolBar,
          toolBarTitle, vsLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

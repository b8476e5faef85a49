/*
 * Gives typed access to an inflated layout whose root is a RelativeLayout holding one required
 * RecyclerView. Both inflate overloads inflate the layout resource and pass the root to bind. bind
 * finds the list by id and builds the binding through the private constructor, or throws a
 * NullPointerException that names the missing id.
 */
package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;

/** The view-binding class associated with <code>view_fragment_main_type_more.xml</code>. */
public final class ViewFragmentMainTypeMoreBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to RelativeLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull private final RelativeLayout rootView;

  @NonNull public final RecyclerView fragmentMainTypeListMore;

  private ViewFragmentMainTypeMoreBinding(
      @NonNull RelativeLayout rootView, @NonNull RecyclerView fragmentMainTypeListMore) {
    this.rootView = rootView;
    this.fragmentMainTypeListMore = fragmentMainTypeListMore;
  }

  @NonNull
  public static ViewFragmentMainTypeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFragmentMainTypeMoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, while attaching is a separate
    // step below; so attachToParent true needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.view_fragment_main_type_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFragmentMainTypeMoreBinding bind(@NonNull View rootView) {
    String missingId;

    RecyclerView fragmentMainTypeListMore = rootView.findViewById(R.id.fragment_main_type_list_more);
    if (fragmentMainTypeListMore == null) {
      // Turns the numeric id into its resource name so the message says which layout entry is
      // absent.
      missingId = rootView.getResources().getResourceName(R.id.fragment_main_type_list_more);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewFragmentMainTypeMoreBinding((RelativeLayout) rootView,
        fragmentMainTypeListMore);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}

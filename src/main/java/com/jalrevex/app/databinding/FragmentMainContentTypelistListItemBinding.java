/*
 * Binds the icon, title and container views of the fragment_main_content_typelist_list_item
 * layout, whose root is a RelativeLayout, with the title typed as the custom AutoFitTextView
 * class. inflate creates the view tree, and bind looks up the three ids in order, throwing with
 * the resource name of the first absent one.
 */
package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;
import com.jalrevex.app.customcontrol.AutoFitTextView;

public final class FragmentMainContentTypelistListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Named after a news head list item id and looked up by that id here, but typed as
   * RelativeLayout. Within this layout the id must refer to a RelativeLayout, or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout fragmentMainContentNewsHeadListItemMain;

  @NonNull
  public final ImageView fragmentMainContentTypelistListItemIcon;

  /**
   * The lookup in bind assigns the result to an AutoFitTextView, so the layout must declare that
   * class for this id.
   */
  @NonNull
  public final AutoFitTextView fragmentMainContentTypelistListItemTitle;

  private FragmentMainContentTypelistListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentMainContentNewsHeadListItemMain,
      @NonNull ImageView fragmentMainContentTypelistListItemIcon,
      @NonNull AutoFitTextView fragmentMainContentTypelistListItemTitle) {
    this.rootView = rootView;
    this.fragmentMainContentNewsHeadListItemMain = fragmentMainContentNewsHeadListItemMain;
    this.fragmentMainContentTypelistListItemIcon = fragmentMainContentTypelistListItemIcon;
    this.fragmentMainContentTypelistListItemTitle = fragmentMainContentTypelistListItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainContentTypelistListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainContentTypelistListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching is left to addView below.
    View root = inflater.inflate(R.layout.fragment_main_content_typelist_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainContentTypelistListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_main_content_news_head_list_item_main;
      RelativeLayout fragmentMainContentNewsHeadListItemMain = rootView.findViewById(id);
      if (fragmentMainContentNewsHeadListItemMain == null) {
        break missingId;
      }

      id = R.id.fragment_main_content_typelist_list_item_icon;
      ImageView fragmentMainContentTypelistListItemIcon = rootView.findViewById(id);
      if (fragmentMainContentTypelistListItemIcon == null) {
        break missingId;
      }

      id = R.id.fragment_main_content_typelist_list_item_title;
      AutoFitTextView fragmentMainContentTypelistListItemTitle = rootView.findViewById(id);
      if (fragmentMainContentTypelistListItemTitle == null) {
        break missingId;
      }

      return new FragmentMainContentTypelistListItemBinding((RelativeLayout) rootView,
          fragmentMainContentNewsHeadListItemMain, fragmentMainContentTypelistListItemIcon,
          fragmentMainContentTypelistListItemTitle);
    }
    // Reached only after a break, when id holds the first id that findViewById did not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the eight required views of the fragment_main_content_news_head_list_item layout, whose
 * root is a RelativeLayout and which includes a nested RecyclerView. inflate produces the layout,
 * and bind resolves each id below the root in a fixed order, stopping at the first absent one and
 * throwing with its resource name. Some fields carry typelist names yet are looked up in this
 * layout. Because findViewById only searches the given root, the same ids may appear in other
 * layouts without clashing.
 */
package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;

public final class FragmentMainContentNewsHeadListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fragmentMainContentNewsHeadListItemButton;

  @NonNull
  public final ImageView fragmentMainContentNewsHeadListItemImg;

  @NonNull
  public final LinearLayout fragmentMainContentNewsHeadListItemMain;

  /**
   * A RecyclerView nested inside the item root; this binding only finds it and sets no adapter or
   * layout manager.
   */
  @NonNull
  public final RecyclerView fragmentMainContentNewsHeadListItemTags;

  @NonNull
  public final TextView fragmentMainContentNewsHeadListItemTitle;

  @NonNull
  public final RelativeLayout fragmentMainContentTypelist;

  @NonNull
  public final TextView fragmentMainContentTypelistListItemTime;

  @NonNull
  public final TextView fragmentMainContentTypelistListItemTimelabel;

  /**
   * Private; bind is the only caller, and it has found every argument non-null first.
   */
  private FragmentMainContentNewsHeadListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fragmentMainContentNewsHeadListItemButton,
      @NonNull ImageView fragmentMainContentNewsHeadListItemImg,
      @NonNull LinearLayout fragmentMainContentNewsHeadListItemMain,
      @NonNull RecyclerView fragmentMainContentNewsHeadListItemTags,
      @NonNull TextView fragmentMainContentNewsHeadListItemTitle,
      @NonNull RelativeLayout fragmentMainContentTypelist,
      @NonNull TextView fragmentMainContentTypelistListItemTime,
      @NonNull TextView fragmentMainContentTypelistListItemTimelabel) {
    this.rootView = rootView;
    this.fragmentMainContentNewsHeadListItemButton = fragmentMainContentNewsHeadListItemButton;
    this.fragmentMainContentNewsHeadListItemImg = fragmentMainContentNewsHeadListItemImg;
    this.fragmentMainContentNewsHeadListItemMain = fragmentMainContentNewsHeadListItemMain;
    this.fragmentMainContentNewsHeadListItemTags = fragmentMainContentNewsHeadListItemTags;
    this.fragmentMainContentNewsHeadListItemTitle = fragmentMainContentNewsHeadListItemTitle;
    this.fragmentMainContentTypelist = fragmentMainContentTypelist;
    this.fragmentMainContentTypelistListItemTime = fragmentMainContentTypelistListItemTime;
    this.fragmentMainContentTypelistListItemTimelabel = fragmentMainContentTypelistListItemTimelabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainContentNewsHeadListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching. Only the three-argument form with a
    // real parent keeps the layout params declared on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainContentNewsHeadListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the item root even when a parent is given. A
    // row handed to RecyclerView must not already have a parent, so callers there pass false for
    // attachToParent.
    View root = inflater.inflate(R.layout.fragment_main_content_news_head_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainContentNewsHeadListItemBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the missing view.
    int id;
    // Breaking out skips the return and falls through to the error path below.
    missingId: {
      id = R.id.fragment_main_content_news_head_list_item_button;
      TextView fragmentMainContentNewsHeadListItemButton = rootView.findViewById(id);
      if (fragmentMainContentNewsHeadListItemButton == null) {
        break missingId;
      }

      id = R.id.fragment_main_content_news_head_list_item_img;
      ImageView fragmentMainContentNewsHeadListItemImg = rootView.findViewById(id);
      if (fragmentMainContentNewsHeadListItemImg == null) {
        break missingId;
      }

      id = R.id.fragment_main_content_news_head_list_item_main;
      LinearLayout fragmentMainContentNewsHeadListItemMain = rootView.findViewById(id);
      if (fragmentMainContentNewsHeadListItemMain == null) {
        break missingId;
      }

      id = R.id.fragment_main_content_news_head_list_item_tags;
      RecyclerView fragmentMainContentNewsHeadListItemTags = rootView.findViewById(id);
      if (fragmentMainContentNewsHeadListItemTags == null) {
        break missingId;
      }

      id = R.id.fragment_main_content_news_head_list_item_title;
      TextView fragmentMainContentNewsHeadListItemTitle = rootView.findViewById(id);
      if (fragmentMainContentNewsHeadListItemTitle == null) {
        break missingId;
      }

      // The checks follow field order. If both this view and an earlier one are missing, only the
      // earlier id is reported.
      id = R.id.fragment_main_content_typelist;
      RelativeLayout fragmentMainContentTypelist = rootView.findViewById(id);
      if (fragmentMainContentTypelist == null) {
        break missingId;
      }

      id = R.id.fragment_main_content_typelist_list_item_time;
      TextView fragmentMainContentTypelistListItemTime = rootView.findViewById(id);
      if (fragmentMainContentTypelistListItemTime == null) {
        break missingId;
      }

      id = R.id.fragment_main_content_typelist_list_item_timelabel;
      TextView fragmentMainContentTypelistListItemTimelabel = rootView.findViewById(id);
      if (fragmentMainContentTypelistListItemTimelabel == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, the type getRoot returns, or this cast throws
      // ClassCastException.
      return new FragmentMainContentNewsHeadListItemBinding((RelativeLayout) rootView,
          fragmentMainContentNewsHeadListItemButton, fragmentMainContentNewsHeadListItemImg,
          fragmentMainContentNewsHeadListItemMain, fragmentMainContentNewsHeadListItemTags,
          fragmentMainContentNewsHeadListItemTitle, fragmentMainContentTypelist,
          fragmentMainContentTypelistListItemTime, fragmentMainContentTypelistListItemTimelabel);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the message shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

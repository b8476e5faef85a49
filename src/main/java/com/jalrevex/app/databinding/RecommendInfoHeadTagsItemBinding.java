/*
 * Binds the recommend_info_head_tags_item layout, which under a RelativeLayout root holds a
 * LinearLayout container and a tag text view. Both inflate overloads funnel into bind, which looks
 * up the container first and the tag second and throws on the first one missing. A returned
 * binding therefore always holds both children, set once in the private constructor.
 */
package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;

public final class RecommendInfoHeadTagsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout fragmentMainContentNewsHeadListItemMain;

  @NonNull
  public final TextView recommendInfoHeadTagsItemTag;

  private RecommendInfoHeadTagsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout fragmentMainContentNewsHeadListItemMain,
      @NonNull TextView recommendInfoHeadTagsItemTag) {
    this.rootView = rootView;
    this.fragmentMainContentNewsHeadListItemMain = fragmentMainContentNewsHeadListItemMain;
    this.recommendInfoHeadTagsItemTag = recommendInfoHeadTagsItemTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendInfoHeadTagsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the root to a
    // container if one is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendInfoHeadTagsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout params without
    // adding it; the addView below does that only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.recommend_info_head_tags_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendInfoHeadTagsItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so any break leaves the failing ID in it.
    missingId: {
      id = R.id.fragment_main_content_news_head_list_item_main;
      // Found by ID below the root, not taken from the root itself, so this LinearLayout is a
      // separate child view.
      LinearLayout fragmentMainContentNewsHeadListItemMain = rootView.findViewById(id);
      if (fragmentMainContentNewsHeadListItemMain == null) {
        break missingId;
      }

      id = R.id.recommend_info_head_tags_item_tag;
      TextView recommendInfoHeadTagsItemTag = rootView.findViewById(id);
      if (recommendInfoHeadTagsItemTag == null) {
        break missingId;
      }

      // Reached only when both lookups found a view; the cast requires a RelativeLayout root.
      return new RecommendInfoHeadTagsItemBinding((RelativeLayout) rootView,
          fragmentMainContentNewsHeadListItemMain, recommendInfoHeadTagsItemTag);
    }
    // The numeric ID is turned into its full resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

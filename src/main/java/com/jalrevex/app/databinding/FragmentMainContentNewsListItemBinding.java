/*
 * Gives typed access to the image, title and line views of the
 * fragment_main_content_news_list_item layout, which is rooted at a RelativeLayout. inflate builds
 * the layout and then calls bind. bind returns a binding only when all three ids are found under
 * the root; otherwise it throws, naming the first absent one.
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
import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;

public final class FragmentMainContentNewsListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fragmentMainContentNewsListItemImg;

  @NonNull
  public final TextView fragmentMainContentNewsListItemTitle;

  @NonNull
  public final LinearLayout fragmentMainContentNewsListLine;

  private FragmentMainContentNewsListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fragmentMainContentNewsListItemImg,
      @NonNull TextView fragmentMainContentNewsListItemTitle,
      @NonNull LinearLayout fragmentMainContentNewsListLine) {
    this.rootView = rootView;
    this.fragmentMainContentNewsListItemImg = fragmentMainContentNewsListItemImg;
    this.fragmentMainContentNewsListItemTitle = fragmentMainContentNewsListItemTitle;
    this.fragmentMainContentNewsListLine = fragmentMainContentNewsListLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainContentNewsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainContentNewsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the view. addView below does it on request, which keeps
    // root pointing at the item view for bind.
    View root = inflater.inflate(R.layout.fragment_main_content_news_list_item, parent, false);
    // If attachToParent is true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainContentNewsListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, and a null result breaks to the throw below, so the fields
    // of a returned binding are never null.
    missingId: {
      id = R.id.fragment_main_content_news_list_item_img;
      ImageView fragmentMainContentNewsListItemImg = rootView.findViewById(id);
      if (fragmentMainContentNewsListItemImg == null) {
        break missingId;
      }

      id = R.id.fragment_main_content_news_list_item_title;
      TextView fragmentMainContentNewsListItemTitle = rootView.findViewById(id);
      if (fragmentMainContentNewsListItemTitle == null) {
        break missingId;
      }

      id = R.id.fragment_main_content_news_list_line;
      LinearLayout fragmentMainContentNewsListLine = rootView.findViewById(id);
      if (fragmentMainContentNewsListLine == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout fails this cast, even when all children were
      // found.
      return new FragmentMainContentNewsListItemBinding((RelativeLayout) rootView,
          fragmentMainContentNewsListItemImg, fragmentMainContentNewsListItemTitle,
          fragmentMainContentNewsListLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

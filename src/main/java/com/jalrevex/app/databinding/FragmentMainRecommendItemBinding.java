/*
 * Binds the image and name views of the fragment_main_recommend_item layout, rooted at a
 * LinearLayout, to final fields. inflate creates the layout and passes its root to bind, which
 * finds both ids under that root and throws naming the first absent one.
 */
package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;

public final class FragmentMainRecommendItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fragmentMainRecommendItemImg;

  @NonNull
  public final TextView fragmentMainRecommendItemName;

  private FragmentMainRecommendItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fragmentMainRecommendItemImg,
      @NonNull TextView fragmentMainRecommendItemName) {
    this.rootView = rootView;
    this.fragmentMainRecommendItemImg = fragmentMainRecommendItemImg;
    this.fragmentMainRecommendItemName = fragmentMainRecommendItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, so the caller must add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item root, not the parent, because attaching is done separately by addView.
    View root = inflater.inflate(R.layout.fragment_main_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainRecommendItemBinding bind(@NonNull View rootView) {
    int id;
    // The image is checked before the name, so if both are absent the message names the image id.
    missingId: {
      id = R.id.fragment_main_recommend_item_img;
      ImageView fragmentMainRecommendItemImg = rootView.findViewById(id);
      if (fragmentMainRecommendItemImg == null) {
        break missingId;
      }

      id = R.id.fragment_main_recommend_item_name;
      TextView fragmentMainRecommendItemName = rootView.findViewById(id);
      if (fragmentMainRecommendItemName == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a LinearLayout.
      return new FragmentMainRecommendItemBinding((LinearLayout) rootView,
          fragmentMainRecommendItemImg, fragmentMainRecommendItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers always get either a complete binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

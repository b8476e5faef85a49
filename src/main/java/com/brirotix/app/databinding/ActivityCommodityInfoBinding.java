/*
 * Binds the activity_commodity_info layout under a RelativeLayout root: a Banner from the
 * com.youth.banner library, a Toolbar, a LinearLayout and four TextViews. inflate creates the
 * tree, optionally attaches it, and delegates to bind. bind looks up the seven children in a fixed
 * order and stops at the first one missing, throwing a NullPointerException with its resource
 * name. Only a fully resolved set reaches the private constructor, so every public field of a
 * returned binding refers to a view found in the tree.
 */
package com.brirotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.brirotix.app.R;
import com.youth.banner.Banner;

public final class ActivityCommodityInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner commodityBanner;

  @NonNull
  public final TextView commodityBottomOrder;

  /**
   * A LinearLayout container. The three commodity_title_* TextViews are searched from the root,
   * not from inside this view, so bind does not depend on where they sit in the tree.
   */
  @NonNull
  public final LinearLayout commodityTitle;

  @NonNull
  public final TextView commodityTitlePrice;

  @NonNull
  public final TextView commodityTitlePriceOld;

  @NonNull
  public final TextView commodityTitleTitle;

  @NonNull
  public final Toolbar commodityToolbar;

  /**
   * Private: instances are created only by bind, after every lookup has returned a view.
   */
  private ActivityCommodityInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull Banner commodityBanner, @NonNull TextView commodityBottomOrder,
      @NonNull LinearLayout commodityTitle, @NonNull TextView commodityTitlePrice,
      @NonNull TextView commodityTitlePriceOld, @NonNull TextView commodityTitleTitle,
      @NonNull Toolbar commodityToolbar) {
    this.rootView = rootView;
    this.commodityBanner = commodityBanner;
    this.commodityBottomOrder = commodityBottomOrder;
    this.commodityTitle = commodityTitle;
    this.commodityTitlePrice = commodityTitlePrice;
    this.commodityTitlePriceOld = commodityTitlePriceOld;
    this.commodityTitleTitle = commodityTitleTitle;
    this.commodityToolbar = commodityToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommodityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommodityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_commodity_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommodityInfoBinding bind(@NonNull View rootView) {
    int id;
    // Example: if commodity_banner is found but commodity_bottom_order is not, the block breaks
    // with id set to commodity_bottom_order. The remaining five lookups never run.
    missingId: {
      id = R.id.commodity_banner;
      // The generic findViewById casts to Banner, so the XML element with this ID must be that
      // class or a subclass of it.
      Banner commodityBanner = rootView.findViewById(id);
      if (commodityBanner == null) {
        break missingId;
      }

      id = R.id.commodity_bottom_order;
      TextView commodityBottomOrder = rootView.findViewById(id);
      if (commodityBottomOrder == null) {
        break missingId;
      }

      id = R.id.commodity_title;
      LinearLayout commodityTitle = rootView.findViewById(id);
      if (commodityTitle == null) {
        break missingId;
      }

      id = R.id.commodity_title_price;
      TextView commodityTitlePrice = rootView.findViewById(id);
      if (commodityTitlePrice == null) {
        break missingId;
      }

      id = R.id.commodity_title_price_old;
      TextView commodityTitlePriceOld = rootView.findViewById(id);
      if (commodityTitlePriceOld == null) {
        break missingId;
      }

      id = R.id.commodity_title_title;
      TextView commodityTitleTitle = rootView.findViewById(id);
      if (commodityTitleTitle == null) {
        break missingId;
      }

      id = R.id.commodity_toolbar;
      Toolbar commodityToolbar = rootView.findViewById(id);
      if (commodityToolbar == null) {
        break missingId;
      }

      // Field order matches the lookup order above. The cast requires the layout's top element to
      // be a RelativeLayout.
      return new ActivityCommodityInfoBinding((RelativeLayout) rootView, commodityBanner,
          commodityBottomOrder, commodityTitle, commodityTitlePrice, commodityTitlePriceOld,
          commodityTitleTitle, commodityToolbar);
    }
    // The message carries the full resource name of the missing ID, which helps locate the layout
    // element to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

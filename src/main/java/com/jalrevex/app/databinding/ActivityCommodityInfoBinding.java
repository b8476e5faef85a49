/*
 * Binds the commodity info layout: a Banner, a toolbar, a title block and price and order text
 * views, all under a RelativeLayout root. inflate builds R.layout.activity_commodity_info and
 * passes it to bind. bind finds all seven views by id in a fixed order. The private constructor
 * runs only when every view was found, so each public field is non-null for the life of the
 * binding. The first missing id becomes the message of a NullPointerException.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;
import com.youth.banner.Banner;

public final class ActivityCommodityInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Banner comes from the com.youth.banner library. The lookup below assigns the found view to
   * this type without a checked cast, so a view of another class under this id would fail with
   * ClassCastException.
   */
  @NonNull
  public final Banner commodityBanner;

  @NonNull
  public final TextView commodityBottomOrder;

  /**
   * The LinearLayout that wraps the title and price text views. Its children are also bound on
   * their own through the fields below.
   */
  @NonNull
  public final LinearLayout commodityTitle;

  @NonNull
  public final TextView commodityTitlePrice;

  /**
   * A separate TextView from commodityTitlePrice. Each one is found by its own id and set
   * independently.
   */
  @NonNull
  public final TextView commodityTitlePriceOld;

  @NonNull
  public final TextView commodityTitleTitle;

  @NonNull
  public final Toolbar commodityToolbar;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommodityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then optionally added to parent, so passing a null parent with
    // attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.activity_commodity_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommodityInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so the break target can report it. For example, if
    // commodity_title_price_old is missing, the banner, order, title and price checks succeed and
    // the error names commodity_title_price_old.
    missingId: {
      id = R.id.commodity_banner;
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

      // All seven views are non-null here. The root is cast to RelativeLayout, which throws if the
      // layout's root has another type.
      return new ActivityCommodityInfoBinding((RelativeLayout) rootView, commodityBanner,
          commodityBottomOrder, commodityTitle, commodityTitlePrice, commodityTitlePriceOld,
          commodityTitleTitle, commodityToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

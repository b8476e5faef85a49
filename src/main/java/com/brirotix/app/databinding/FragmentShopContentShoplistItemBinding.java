/*
 * Binds the four views of R.layout.fragment_shop_content_shoplist_item to final fields. inflate
 * loads that layout without attaching it, adds it to the parent only on request, and then
 * delegates to bind. bind checks each id in turn and throws a NullPointerException naming the
 * first one absent. Because bind accepts any view, the class can wrap a row view created
 * elsewhere, as long as that view's root is a RelativeLayout.
 */
package com.brirotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirotix.app.R;

public final class FragmentShopContentShoplistItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fragmentShopContentShoplistItemCommoditytype;

  @NonNull
  public final ImageView fragmentShopContentShoplistItemImg;

  @NonNull
  public final TextView fragmentShopContentShoplistItemMoney;

  @NonNull
  public final TextView fragmentShopContentShoplistItemTitle;

  private FragmentShopContentShoplistItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fragmentShopContentShoplistItemCommoditytype,
      @NonNull ImageView fragmentShopContentShoplistItemImg,
      @NonNull TextView fragmentShopContentShoplistItemMoney,
      @NonNull TextView fragmentShopContentShoplistItemTitle) {
    // The constructor is reached only from bind, after all four lookups have succeeded, so none of
    // these fields can be null.
    this.rootView = rootView;
    this.fragmentShopContentShoplistItemCommoditytype = fragmentShopContentShoplistItemCommoditytype;
    this.fragmentShopContentShoplistItemImg = fragmentShopContentShoplistItemImg;
    this.fragmentShopContentShoplistItemMoney = fragmentShopContentShoplistItemMoney;
    this.fragmentShopContentShoplistItemTitle = fragmentShopContentShoplistItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopContentShoplistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopContentShoplistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the row itself rather than the parent, while still
    // letting the parent supply layout params.
    View root = inflater.inflate(R.layout.fragment_shop_content_shoplist_item, parent, false);
    // A null parent with attachToParent true fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopContentShoplistItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in source order: if both the commoditytype and title ids are absent, the message
    // names commoditytype.
    missingId: {
      id = R.id.fragment_shop_content_shoplist_item_commoditytype;
      TextView fragmentShopContentShoplistItemCommoditytype = rootView.findViewById(id);
      if (fragmentShopContentShoplistItemCommoditytype == null) {
        break missingId;
      }

      id = R.id.fragment_shop_content_shoplist_item_img;
      ImageView fragmentShopContentShoplistItemImg = rootView.findViewById(id);
      if (fragmentShopContentShoplistItemImg == null) {
        break missingId;
      }

      id = R.id.fragment_shop_content_shoplist_item_money;
      TextView fragmentShopContentShoplistItemMoney = rootView.findViewById(id);
      if (fragmentShopContentShoplistItemMoney == null) {
        break missingId;
      }

      id = R.id.fragment_shop_content_shoplist_item_title;
      TextView fragmentShopContentShoplistItemTitle = rootView.findViewById(id);
      if (fragmentShopContentShoplistItemTitle == null) {
        break missingId;
      }

      // The cast runs after every lookup, so a non-RelativeLayout root that holds all four ids
      // throws ClassCastException here.
      return new FragmentShopContentShoplistItemBinding((RelativeLayout) rootView,
          fragmentShopContentShoplistItemCommoditytype, fragmentShopContentShoplistItemImg,
          fragmentShopContentShoplistItemMoney, fragmentShopContentShoplistItemTitle);
    }
    // id is whichever value was assigned last before the break, which is the id of the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

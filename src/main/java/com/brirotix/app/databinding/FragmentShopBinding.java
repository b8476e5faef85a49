/*
 * Gives callers typed references to the views of R.layout.fragment_shop, so they never look views
 * up by id themselves. Both inflate overloads load that layout and pass the new root to bind. bind
 * looks up sixteen child ids in a fixed order and hands the results, with the root cast to
 * RelativeLayout, to the private constructor. Every reference is final and set once, so a binding
 * never changes after it is built. If any required id is absent, bind throws a
 * NullPointerException naming the first absent id and returns no binding at all.
 */
package com.brirotix.app.databinding;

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

import com.brirotix.app.R;

public final class FragmentShopBinding implements ViewBinding {
  /**
   * Root of the bound layout, handed out by getRoot; the same instance that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fragmentMainSearcheImg;

  @NonNull
  public final RelativeLayout fragmentShopContent;

  @NonNull
  public final LinearLayout fragmentShopContentBar;

  @NonNull
  public final TextView fragmentShopContentBarConv;

  @NonNull
  public final TextView fragmentShopContentBarGift;

  @NonNull
  public final TextView fragmentShopContentBarPay;

  @NonNull
  public final TextView fragmentShopContentBarProp;

  @NonNull
  public final LinearLayout fragmentShopContentSearch;

  @NonNull
  public final TextView fragmentShopContentSearch10000;

  @NonNull
  public final TextView fragmentShopContentSearch20000;

  @NonNull
  public final TextView fragmentShopContentSearch20000More;

  /**
   * The only RecyclerView in the layout; no adapter or layout manager is set here, so the code
   * that owns the binding must attach them before it can show any items.
   */
  @NonNull
  public final RecyclerView fragmentShopContentShoplist;

  @NonNull
  public final View fragmentShopContentViewline1;

  @NonNull
  public final RelativeLayout fragmentShopHead;

  @NonNull
  public final ImageView fragmentShopHeadBanner;

  @NonNull
  public final RelativeLayout fragmentShopHeadSearch;

  /**
   * Private, so instances come only from bind, which has already checked every reference for null;
   * the constructor just stores them and checks nothing more.
   */
  private FragmentShopBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fragmentMainSearcheImg, @NonNull RelativeLayout fragmentShopContent,
      @NonNull LinearLayout fragmentShopContentBar, @NonNull TextView fragmentShopContentBarConv,
      @NonNull TextView fragmentShopContentBarGift, @NonNull TextView fragmentShopContentBarPay,
      @NonNull TextView fragmentShopContentBarProp, @NonNull LinearLayout fragmentShopContentSearch,
      @NonNull TextView fragmentShopContentSearch10000,
      @NonNull TextView fragmentShopContentSearch20000,
      @NonNull TextView fragmentShopContentSearch20000More,
      @NonNull RecyclerView fragmentShopContentShoplist, @NonNull View fragmentShopContentViewline1,
      @NonNull RelativeLayout fragmentShopHead, @NonNull ImageView fragmentShopHeadBanner,
      @NonNull RelativeLayout fragmentShopHeadSearch) {
    this.rootView = rootView;
    this.fragmentMainSearcheImg = fragmentMainSearcheImg;
    this.fragmentShopContent = fragmentShopContent;
    this.fragmentShopContentBar = fragmentShopContentBar;
    this.fragmentShopContentBarConv = fragmentShopContentBarConv;
    this.fragmentShopContentBarGift = fragmentShopContentBarGift;
    this.fragmentShopContentBarPay = fragmentShopContentBarPay;
    this.fragmentShopContentBarProp = fragmentShopContentBarProp;
    this.fragmentShopContentSearch = fragmentShopContentSearch;
    this.fragmentShopContentSearch10000 = fragmentShopContentSearch10000;
    this.fragmentShopContentSearch20000 = fragmentShopContentSearch20000;
    this.fragmentShopContentSearch20000More = fragmentShopContentSearch20000More;
    this.fragmentShopContentShoplist = fragmentShopContentShoplist;
    this.fragmentShopContentViewline1 = fragmentShopContentViewline1;
    this.fragmentShopHead = fragmentShopHead;
    this.fragmentShopHeadBanner = fragmentShopHeadBanner;
    this.fragmentShopHeadSearch = fragmentShopHeadSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout on every call, never a copy or a new inflation.
    return rootView;
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout_ attributes are not applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true: the parent still supplies
    // layout params, but inflate then returns the inflated view itself rather than the parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_shop, parent, false);
    // parent must be non-null whenever attachToParent is true; with a null parent the addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so a layout with an absent id throws only after the root is already
    // in the parent.
    return bind(root);
  }

  /**
   * Accepts any view, not only one made by inflate; each id may sit anywhere in rootView's
   * subtree, because findViewById searches descendants as well as the view itself.
   */
  @NonNull
  public static FragmentShopBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with break instead
    // of nesting sixteen ifs; the block's last statement returns, so control only reaches the code
    // after it through a break.
    missingId: {
      id = R.id.fragment_main_searche_img;
      // findViewById returns null when no view has the id. If a view has the id but is not an
      // ImageView, this assignment throws ClassCastException instead of taking the missing-view
      // path.
      ImageView fragmentMainSearcheImg = rootView.findViewById(id);
      if (fragmentMainSearcheImg == null) {
        break missingId;
      }

      // The lookup order decides which id is reported when several are absent: with both
      // fragment_shop_content and fragment_shop_head missing, the message names
      // fragment_shop_content because it is checked first.
      id = R.id.fragment_shop_content;
      RelativeLayout fragmentShopContent = rootView.findViewById(id);
      if (fragmentShopContent == null) {
        break missingId;
      }

      id = R.id.fragment_shop_content_bar;
      LinearLayout fragmentShopContentBar = rootView.findViewById(id);
      if (fragmentShopContentBar == null) {
        break missingId;
      }

      id = R.id.fragment_shop_content_bar_conv;
      TextView fragmentShopContentBarConv = rootView.findViewById(id);
      if (fragmentShopContentBarConv == null) {
        break missingId;
      }

      id = R.id.fragment_shop_content_bar_gift;
      TextView fragmentShopContentBarGift = rootView.findViewById(id);
      if (fragmentShopContentBarGift == null) {
        break missingId;
      }

      id = R.id.fragment_shop_content_bar_pay;
      TextView fragmentShopContentBarPay = rootView.findViewById(id);
      if (fragmentShopContentBarPay == null) {
        break missingId;
      }

      id = R.id.fragment_shop_content_bar_prop;
      TextView fragmentShopContentBarProp = rootView.findViewById(id);
      if (fragmentShopContentBarProp == null) {
        break missingId;
      }

      id = R.id.fragment_shop_content_search;
      LinearLayout fragmentShopContentSearch = rootView.findViewById(id);
      if (fragmentShopContentSearch == null) {
        break missingId;
      }

      id = R.id.fragment_shop_content_search_10000;
      TextView fragmentShopContentSearch10000 = rootView.findViewById(id);
      if (fragmentShopContentSearch10000 == null) {
        break missingId;
      }

      id = R.id.fragment_shop_content_search_20000;
      TextView fragmentShopContentSearch20000 = rootView.findViewById(id);
      if (fragmentShopContentSearch20000 == null) {
        break missingId;
      }

      id = R.id.fragment_shop_content_search_20000_more;
      TextView fragmentShopContentSearch20000More = rootView.findViewById(id);
      if (fragmentShopContentSearch20000More == null) {
        break missingId;
      }

      id = R.id.fragment_shop_content_shoplist;
      RecyclerView fragmentShopContentShoplist = rootView.findViewById(id);
      if (fragmentShopContentShoplist == null) {
        break missingId;
      }

      id = R.id.fragment_shop_content_viewline1;
      View fragmentShopContentViewline1 = rootView.findViewById(id);
      if (fragmentShopContentViewline1 == null) {
        break missingId;
      }

      id = R.id.fragment_shop_head;
      RelativeLayout fragmentShopHead = rootView.findViewById(id);
      if (fragmentShopHead == null) {
        break missingId;
      }

      id = R.id.fragment_shop_head_banner;
      ImageView fragmentShopHeadBanner = rootView.findViewById(id);
      if (fragmentShopHeadBanner == null) {
        break missingId;
      }

      id = R.id.fragment_shop_head_search;
      RelativeLayout fragmentShopHeadSearch = rootView.findViewById(id);
      if (fragmentShopHeadSearch == null) {
        break missingId;
      }

      // The root is cast only after all sixteen lookups pass. A root of another type therefore
      // throws ClassCastException here, not the missing-view error.
      return new FragmentShopBinding((RelativeLayout) rootView, fragmentMainSearcheImg,
          fragmentShopContent, fragmentShopContentBar, fragmentShopContentBarConv,
          fragmentShopContentBarGift, fragmentShopContentBarPay, fragmentShopContentBarProp,
          fragmentShopContentSearch, fragmentShopContentSearch10000, fragmentShopContentSearch20000,
          fragmentShopContentSearch20000More, fragmentShopContentShoplist,
          fragmentShopContentViewline1, fragmentShopHead, fragmentShopHeadBanner,
          fragmentShopHeadSearch);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // package:type/entry form, e.g. com.brirotix.app:id/fragment_shop_head.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so no method signature warns callers. Its message is the fixed
    // prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

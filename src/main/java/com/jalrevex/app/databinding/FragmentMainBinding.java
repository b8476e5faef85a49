/*
 * Holds typed references to the views of the fragment_main layout so callers avoid repeated
 * lookups. Either inflate overload creates the layout and hands its root to bind, or a caller
 * passes an already inflated root straight to bind. bind looks up each required child by id in a
 * fixed order and builds an instance only once all eleven are found. The root and every field are
 * final and set once in the private constructor, so a binding stays tied to the one view tree it
 * was made from.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;

public final class FragmentMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentMainContentBanner;

  @NonNull
  public final RelativeLayout fragmentMainContentBannerItem1;

  @NonNull
  public final TextView fragmentMainContentBannerItem1Text1;

  @NonNull
  public final RelativeLayout fragmentMainContentBannerItem2;

  @NonNull
  public final TextView fragmentMainContentBannerItem2Text1;

  @NonNull
  public final TextView fragmentMainContentBannerItem2Title;

  @NonNull
  public final LinearLayout fragmentMainContentBannerSearch;

  @NonNull
  public final RecyclerView fragmentMainTypeList;

  @NonNull
  public final ImageView fragmentMainTypeMore;

  @NonNull
  public final RecyclerView fragmentMainVideoList;

  @NonNull
  public final SwipeRefreshLayout fragmentMainVideoListRef;

  /**
   * Private so that instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private FragmentMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentMainContentBanner,
      @NonNull RelativeLayout fragmentMainContentBannerItem1,
      @NonNull TextView fragmentMainContentBannerItem1Text1,
      @NonNull RelativeLayout fragmentMainContentBannerItem2,
      @NonNull TextView fragmentMainContentBannerItem2Text1,
      @NonNull TextView fragmentMainContentBannerItem2Title,
      @NonNull LinearLayout fragmentMainContentBannerSearch,
      @NonNull RecyclerView fragmentMainTypeList, @NonNull ImageView fragmentMainTypeMore,
      @NonNull RecyclerView fragmentMainVideoList,
      @NonNull SwipeRefreshLayout fragmentMainVideoListRef) {
    this.rootView = rootView;
    this.fragmentMainContentBanner = fragmentMainContentBanner;
    this.fragmentMainContentBannerItem1 = fragmentMainContentBannerItem1;
    this.fragmentMainContentBannerItem1Text1 = fragmentMainContentBannerItem1Text1;
    this.fragmentMainContentBannerItem2 = fragmentMainContentBannerItem2;
    this.fragmentMainContentBannerItem2Text1 = fragmentMainContentBannerItem2Text1;
    this.fragmentMainContentBannerItem2Title = fragmentMainContentBannerItem2Title;
    this.fragmentMainContentBannerSearch = fragmentMainContentBannerSearch;
    this.fragmentMainTypeList = fragmentMainTypeList;
    this.fragmentMainTypeMore = fragmentMainTypeMore;
    this.fragmentMainVideoList = fragmentMainVideoList;
    this.fragmentMainVideoListRef = fragmentMainVideoListRef;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent-supplied layout params and is not
    // attached anywhere; the caller must add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // root. The root is then added by hand below, so the returned view is always the layout root
    // rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break out of the labeled block, it still holds the
    // id of the view that was not found.
    int id;
    // Each failed lookup breaks out of this block, and only when every check passes does the
    // return inside it run, so the code after the block runs only on failure.
    missingId: {
      // findViewById searches rootView and its descendants only, so a view with the same id
      // elsewhere in the window is not picked up.
      id = R.id.fragment_main_content_banner;
      LinearLayout fragmentMainContentBanner = rootView.findViewById(id);
      if (fragmentMainContentBanner == null) {
        break missingId;
      }

      id = R.id.fragment_main_content_banner_item1;
      RelativeLayout fragmentMainContentBannerItem1 = rootView.findViewById(id);
      if (fragmentMainContentBannerItem1 == null) {
        break missingId;
      }

      id = R.id.fragment_main_content_banner_item1_text1;
      TextView fragmentMainContentBannerItem1Text1 = rootView.findViewById(id);
      if (fragmentMainContentBannerItem1Text1 == null) {
        break missingId;
      }

      id = R.id.fragment_main_content_banner_item2;
      RelativeLayout fragmentMainContentBannerItem2 = rootView.findViewById(id);
      if (fragmentMainContentBannerItem2 == null) {
        break missingId;
      }

      id = R.id.fragment_main_content_banner_item2_text1;
      TextView fragmentMainContentBannerItem2Text1 = rootView.findViewById(id);
      if (fragmentMainContentBannerItem2Text1 == null) {
        break missingId;
      }

      id = R.id.fragment_main_content_banner_item2_title;
      TextView fragmentMainContentBannerItem2Title = rootView.findViewById(id);
      if (fragmentMainContentBannerItem2Title == null) {
        break missingId;
      }

      id = R.id.fragment_main_content_banner_search;
      LinearLayout fragmentMainContentBannerSearch = rootView.findViewById(id);
      if (fragmentMainContentBannerSearch == null) {
        break missingId;
      }

      id = R.id.fragment_main_type_list;
      RecyclerView fragmentMainTypeList = rootView.findViewById(id);
      if (fragmentMainTypeList == null) {
        break missingId;
      }

      id = R.id.fragment_main_type_more;
      ImageView fragmentMainTypeMore = rootView.findViewById(id);
      if (fragmentMainTypeMore == null) {
        break missingId;
      }

      id = R.id.fragment_main_video_list;
      RecyclerView fragmentMainVideoList = rootView.findViewById(id);
      if (fragmentMainVideoList == null) {
        break missingId;
      }

      id = R.id.fragment_main_video_list_ref;
      SwipeRefreshLayout fragmentMainVideoListRef = rootView.findViewById(id);
      if (fragmentMainVideoListRef == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; passing a view of another type to bind
      // throws ClassCastException here, even after every lookup has succeeded.
      return new FragmentMainBinding((LinearLayout) rootView, fragmentMainContentBanner,
          fragmentMainContentBannerItem1, fragmentMainContentBannerItem1Text1,
          fragmentMainContentBannerItem2, fragmentMainContentBannerItem2Text1,
          fragmentMainContentBannerItem2Title, fragmentMainContentBannerSearch,
          fragmentMainTypeList, fragmentMainTypeMore, fragmentMainVideoList,
          fragmentMainVideoListRef);
    }
    // Only the first missing view in lookup order is reported. The name reads like
    // "com.jalrevex.app:id/fragment_main_type_list".
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than null returned, so any caller of bind or inflate gets
    // either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

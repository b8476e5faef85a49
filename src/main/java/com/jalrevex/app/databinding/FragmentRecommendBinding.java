/*
 * Wraps the fragment_recommend layout so callers reach seventeen of its views through typed final
 * fields instead of repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up each required id in a fixed order, then passes all of the views,
 * with the root cast to RelativeLayout, to the private constructor. A binding therefore exists
 * only when every listed view was found. The first absent id ends bind with a NullPointerException
 * that names it.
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
import com.jalrevex.app.customcontrol.MyTextSwitcher;

public final class FragmentRecommendBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout fragmentMainContent;

  @NonNull
  public final RelativeLayout fragmentMainContentApp;

  @NonNull
  public final RelativeLayout fragmentMainContentBanner;

  @NonNull
  public final ImageView fragmentMainContentBannerNoticeicon;

  @NonNull
  public final TextView fragmentMainContentBannerSearch;

  @NonNull
  public final LinearLayout fragmentMainContentLogo;

  @NonNull
  public final TextView fragmentMainContentLogoTitle;

  @NonNull
  public final RecyclerView fragmentMainContentNewsHeadList;

  /**
   * This RelativeLayout and the RecyclerView field typelist come from different ids,
   * fragment_main_content_typelist and typelist, so the two fields are not interchangeable.
   */
  @NonNull
  public final RelativeLayout fragmentMainContentTypelist;

  @NonNull
  public final LinearLayout fragmentMainHead2;

  @NonNull
  public final ImageView fragmentMainLogo;

  @NonNull
  public final MyTextSwitcher fragmentMainNotices;

  @NonNull
  public final TextView headItem1;

  @NonNull
  public final TextView headItem2;

  @NonNull
  public final TextView headItem3;

  @NonNull
  public final TextView headItem4;

  @NonNull
  public final RecyclerView typelist;

  /**
   * Private, so instances come only from bind, after every argument has been checked against null;
   * it only stores references and does no lookup of its own.
   */
  private FragmentRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout fragmentMainContent, @NonNull RelativeLayout fragmentMainContentApp,
      @NonNull RelativeLayout fragmentMainContentBanner,
      @NonNull ImageView fragmentMainContentBannerNoticeicon,
      @NonNull TextView fragmentMainContentBannerSearch,
      @NonNull LinearLayout fragmentMainContentLogo, @NonNull TextView fragmentMainContentLogoTitle,
      @NonNull RecyclerView fragmentMainContentNewsHeadList,
      @NonNull RelativeLayout fragmentMainContentTypelist,
      @NonNull LinearLayout fragmentMainHead2, @NonNull ImageView fragmentMainLogo,
      @NonNull MyTextSwitcher fragmentMainNotices, @NonNull TextView headItem1,
      @NonNull TextView headItem2, @NonNull TextView headItem3, @NonNull TextView headItem4,
      @NonNull RecyclerView typelist) {
    this.rootView = rootView;
    this.fragmentMainContent = fragmentMainContent;
    this.fragmentMainContentApp = fragmentMainContentApp;
    this.fragmentMainContentBanner = fragmentMainContentBanner;
    this.fragmentMainContentBannerNoticeicon = fragmentMainContentBannerNoticeicon;
    this.fragmentMainContentBannerSearch = fragmentMainContentBannerSearch;
    this.fragmentMainContentLogo = fragmentMainContentLogo;
    this.fragmentMainContentLogoTitle = fragmentMainContentLogoTitle;
    this.fragmentMainContentNewsHeadList = fragmentMainContentNewsHeadList;
    this.fragmentMainContentTypelist = fragmentMainContentTypelist;
    this.fragmentMainHead2 = fragmentMainHead2;
    this.fragmentMainLogo = fragmentMainLogo;
    this.fragmentMainNotices = fragmentMainNotices;
    this.headItem1 = headItem1;
    this.headItem2 = headItem2;
    this.headItem3 = headItem3;
    this.headItem4 = headItem4;
    this.typelist = typelist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params for the root, while false keeps inflate returning the
    // layout root itself rather than the parent, which is the view bind must receive; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // Any failed lookup breaks out of this labeled block past the constructor call, with id still
    // holding the id that failed. Because lookups run in this order, when several views are
    // missing only the first one in the sequence is reported.
    missingId: {
      id = R.id.fragment_main_content;
      LinearLayout fragmentMainContent = rootView.findViewById(id);
      if (fragmentMainContent == null) {
        break missingId;
      }

      id = R.id.fragment_main_content_app;
      RelativeLayout fragmentMainContentApp = rootView.findViewById(id);
      if (fragmentMainContentApp == null) {
        break missingId;
      }

      id = R.id.fragment_main_content_banner;
      RelativeLayout fragmentMainContentBanner = rootView.findViewById(id);
      if (fragmentMainContentBanner == null) {
        break missingId;
      }

      id = R.id.fragment_main_content_banner_noticeicon;
      ImageView fragmentMainContentBannerNoticeicon = rootView.findViewById(id);
      if (fragmentMainContentBannerNoticeicon == null) {
        break missingId;
      }

      id = R.id.fragment_main_content_banner_search;
      TextView fragmentMainContentBannerSearch = rootView.findViewById(id);
      if (fragmentMainContentBannerSearch == null) {
        break missingId;
      }

      id = R.id.fragment_main_content_logo;
      LinearLayout fragmentMainContentLogo = rootView.findViewById(id);
      if (fragmentMainContentLogo == null) {
        break missingId;
      }

      id = R.id.fragment_main_content_logo_title;
      TextView fragmentMainContentLogoTitle = rootView.findViewById(id);
      if (fragmentMainContentLogoTitle == null) {
        break missingId;
      }

      id = R.id.fragment_main_content_news_head_list;
      RecyclerView fragmentMainContentNewsHeadList = rootView.findViewById(id);
      if (fragmentMainContentNewsHeadList == null) {
        break missingId;
      }

      id = R.id.fragment_main_content_typelist;
      RelativeLayout fragmentMainContentTypelist = rootView.findViewById(id);
      if (fragmentMainContentTypelist == null) {
        break missingId;
      }

      id = R.id.fragment_main_head2;
      LinearLayout fragmentMainHead2 = rootView.findViewById(id);
      if (fragmentMainHead2 == null) {
        break missingId;
      }

      id = R.id.fragment_main_logo;
      ImageView fragmentMainLogo = rootView.findViewById(id);
      if (fragmentMainLogo == null) {
        break missingId;
      }

      id = R.id.fragment_main_notices;
      MyTextSwitcher fragmentMainNotices = rootView.findViewById(id);
      if (fragmentMainNotices == null) {
        break missingId;
      }

      id = R.id.head_item1;
      TextView headItem1 = rootView.findViewById(id);
      if (headItem1 == null) {
        break missingId;
      }

      id = R.id.head_item2;
      TextView headItem2 = rootView.findViewById(id);
      if (headItem2 == null) {
        break missingId;
      }

      id = R.id.head_item3;
      TextView headItem3 = rootView.findViewById(id);
      if (headItem3 == null) {
        break missingId;
      }

      id = R.id.head_item4;
      TextView headItem4 = rootView.findViewById(id);
      if (headItem4 == null) {
        break missingId;
      }

      id = R.id.typelist;
      RecyclerView typelist = rootView.findViewById(id);
      if (typelist == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentRecommendBinding((RelativeLayout) rootView, fragmentMainContent,
          fragmentMainContentApp, fragmentMainContentBanner, fragmentMainContentBannerNoticeicon,
          fragmentMainContentBannerSearch, fragmentMainContentLogo, fragmentMainContentLogoTitle,
          fragmentMainContentNewsHeadList, fragmentMainContentTypelist, fragmentMainHead2,
          fragmentMainLogo, fragmentMainNotices, headItem1, headItem2, headItem3, headItem4,
          typelist);
    }
    // Reached only through a break, never after the return above; getResourceName turns the
    // numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

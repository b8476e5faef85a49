/*
 * Binds the three required child views of the fragment_main_content_news layout, whose root is a
 * FrameLayout, to final fields. inflate creates the layout and passes its root to bind, which
 * checks each id in turn and throws if any is absent.
 */
package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;

public final class FragmentMainContentNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView fragmentMainContentNewsBanner;

  @NonNull
  public final RecyclerView fragmentMainContentNewsGgList;

  @NonNull
  public final SwipeRefreshLayout newsGgRef;

  private FragmentMainContentNewsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView fragmentMainContentNewsBanner,
      @NonNull RecyclerView fragmentMainContentNewsGgList,
      @NonNull SwipeRefreshLayout newsGgRef) {
    this.rootView = rootView;
    this.fragmentMainContentNewsBanner = fragmentMainContentNewsBanner;
    this.fragmentMainContentNewsGgList = fragmentMainContentNewsGgList;
    this.newsGgRef = newsGgRef;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainContentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no parent-derived layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainContentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; attaching, when asked for, is done by
    // addView so that bind receives the layout root.
    View root = inflater.inflate(R.layout.fragment_main_content_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainContentNewsBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in order: banner image, then the list, then newsGgRef. The first one missing
    // decides which id appears in the exception message.
    missingId: {
      id = R.id.fragment_main_content_news_banner;
      ImageView fragmentMainContentNewsBanner = rootView.findViewById(id);
      if (fragmentMainContentNewsBanner == null) {
        break missingId;
      }

      id = R.id.fragment_main_content_news_gg_list;
      RecyclerView fragmentMainContentNewsGgList = rootView.findViewById(id);
      if (fragmentMainContentNewsGgList == null) {
        break missingId;
      }

      id = R.id.news_gg_ref;
      SwipeRefreshLayout newsGgRef = rootView.findViewById(id);
      if (newsGgRef == null) {
        break missingId;
      }

      // bind must be given the root of this layout, or another FrameLayout holding these ids, or
      // the cast fails.
      return new FragmentMainContentNewsBinding((FrameLayout) rootView,
          fragmentMainContentNewsBanner, fragmentMainContentNewsGgList, newsGgRef);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

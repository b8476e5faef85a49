/*
 * Gives typed access to five required views of the fragment_recommend_video layout: a FrameLayout
 * container, a LinearLayout, two TextViews and an ImageView. inflate creates the tree and bind
 * resolves each id in declaration order. The first unresolved id aborts with a
 * NullPointerException. Otherwise the private constructor stores the root, cast to FrameLayout,
 * together with the five views.
 */
package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;

public final class FragmentRecommendVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A FrameLayout found by id inside the tree, separate from the root returned by getRoot; both
   * have the same type, so they are easy to confuse.
   */
  @NonNull
  public final FrameLayout flContentRecommend;

  @NonNull
  public final LinearLayout fragmentMainUpAward;

  @NonNull
  public final TextView fragmentRecommendUpAwardCount;

  @NonNull
  public final TextView fragmentRecommendUpAwardPoint;

  @NonNull
  public final ImageView signDayItemImg1;

  private FragmentRecommendVideoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContentRecommend, @NonNull LinearLayout fragmentMainUpAward,
      @NonNull TextView fragmentRecommendUpAwardCount,
      @NonNull TextView fragmentRecommendUpAwardPoint, @NonNull ImageView signDayItemImg1) {
    this.rootView = rootView;
    this.flContentRecommend = flContentRecommend;
    this.fragmentMainUpAward = fragmentMainUpAward;
    this.fragmentRecommendUpAwardCount = fragmentRecommendUpAwardCount;
    this.fragmentRecommendUpAwardPoint = fragmentRecommendUpAwardPoint;
    this.signDayItemImg1 = signDayItemImg1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching happens below, so the method
    // always returns a binding around the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_recommend_video, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left at the id that failed, which skips
    // the return; lookups after that one never run.
    missingId: {
      id = R.id.fl_content_recommend;
      FrameLayout flContentRecommend = rootView.findViewById(id);
      if (flContentRecommend == null) {
        break missingId;
      }

      id = R.id.fragment_main_up_award;
      LinearLayout fragmentMainUpAward = rootView.findViewById(id);
      if (fragmentMainUpAward == null) {
        break missingId;
      }

      id = R.id.fragment_recommend_up_award_count;
      TextView fragmentRecommendUpAwardCount = rootView.findViewById(id);
      if (fragmentRecommendUpAwardCount == null) {
        break missingId;
      }

      id = R.id.fragment_recommend_up_award_point;
      TextView fragmentRecommendUpAwardPoint = rootView.findViewById(id);
      if (fragmentRecommendUpAwardPoint == null) {
        break missingId;
      }

      id = R.id.sign_day_item_img1;
      ImageView signDayItemImg1 = rootView.findViewById(id);
      if (signDayItemImg1 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, or a ClassCastException is thrown.
      return new FragmentRecommendVideoBinding((FrameLayout) rootView, flContentRecommend,
          fragmentMainUpAward, fragmentRecommendUpAwardCount, fragmentRecommendUpAwardPoint,
          signDayItemImg1);
    }
    // The message names the view by resource name, for example
    // "com.jalrevex.app:id/sign_day_item_img1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the image views, labels, divider view, FrameLayout and LinearLayout of
 * R.layout.activity_main, under a RelativeLayout root, into final typed fields. Either inflate
 * overload inflates the layout and passes it to bind, which looks up every required id and throws
 * at the first absent one, so an instance always has all fields set. mainView is the root itself,
 * not a separate child.
 */
package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgShare2;

  @NonNull
  public final TextView lblBook;

  @NonNull
  public final TextView lblIndex;

  @NonNull
  public final TextView lblMy;

  @NonNull
  public final TextView lblRecommend;

  @NonNull
  public final TextView lblTask;

  @NonNull
  public final TextView lblVideo;

  /**
   * Typed as plain View, so only View methods are available without a cast, and any widget type
   * under line_tab_bar satisfies bind.
   */
  @NonNull
  public final View lineTabBar;

  @NonNull
  public final FrameLayout mainContent;

  /**
   * Same object as the root; bind assigns it from rootView without an id lookup.
   */
  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final TextView memberToolSettingTip;

  @NonNull
  public final LinearLayout tabBar1;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgShare,
      @NonNull ImageView imgShare2, @NonNull TextView lblBook, @NonNull TextView lblIndex,
      @NonNull TextView lblMy, @NonNull TextView lblRecommend, @NonNull TextView lblTask,
      @NonNull TextView lblVideo, @NonNull View lineTabBar, @NonNull FrameLayout mainContent,
      @NonNull RelativeLayout mainView, @NonNull TextView memberToolSettingTip,
      @NonNull LinearLayout tabBar1) {
    this.rootView = rootView;
    this.imgShare = imgShare;
    this.imgShare2 = imgShare2;
    this.lblBook = lblBook;
    this.lblIndex = lblIndex;
    this.lblMy = lblMy;
    this.lblRecommend = lblRecommend;
    this.lblTask = lblTask;
    this.lblVideo = lblVideo;
    this.lineTabBar = lineTabBar;
    this.mainContent = mainContent;
    this.mainView = mainView;
    this.memberToolSettingTip = memberToolSettingTip;
    this.tabBar1 = tabBar1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards, so bind always receives the layout itself
    // rather than the parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order and the first absent id ends the search; with both lblMy and
   * tab_bar_1 missing, the exception names lblMy.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.imgShare;
      ImageView imgShare = rootView.findViewById(id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.imgShare2;
      ImageView imgShare2 = rootView.findViewById(id);
      if (imgShare2 == null) {
        break missingId;
      }

      id = R.id.lblBook;
      TextView lblBook = rootView.findViewById(id);
      if (lblBook == null) {
        break missingId;
      }

      id = R.id.lblIndex;
      TextView lblIndex = rootView.findViewById(id);
      if (lblIndex == null) {
        break missingId;
      }

      id = R.id.lblMy;
      TextView lblMy = rootView.findViewById(id);
      if (lblMy == null) {
        break missingId;
      }

      id = R.id.lblRecommend;
      TextView lblRecommend = rootView.findViewById(id);
      if (lblRecommend == null) {
        break missingId;
      }

      id = R.id.lblTask;
      TextView lblTask = rootView.findViewById(id);
      if (lblTask == null) {
        break missingId;
      }

      id = R.id.lblVideo;
      TextView lblVideo = rootView.findViewById(id);
      if (lblVideo == null) {
        break missingId;
      }

      // Field names are camel-case forms of snake_case ids, such as line_tab_bar becoming
      // lineTabBar, so match fields to the layout by the R.id used.
      id = R.id.line_tab_bar;
      View lineTabBar = rootView.findViewById(id);
      if (lineTabBar == null) {
        break missingId;
      }

      id = R.id.main_content;
      FrameLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      // Cast without a lookup; a root of another type fails here with ClassCastException after ten
      // lookups have succeeded, leaving id unchanged.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.member_tool_setting_tip;
      TextView memberToolSettingTip = rootView.findViewById(id);
      if (memberToolSettingTip == null) {
        break missingId;
      }

      id = R.id.tab_bar_1;
      LinearLayout tabBar1 = rootView.findViewById(id);
      if (tabBar1 == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, imgShare, imgShare2, lblBook,
          lblIndex, lblMy, lblRecommend, lblTask, lblVideo, lineTabBar, mainContent, mainView,
          memberToolSettingTip, tabBar1);
    }
    // Only reached after a break, when id holds the failed lookup's id, which getResourceName
    // turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the two TextViews, the ImageView and the LinearLayout of R.layout.activity_message_item,
 * under a RelativeLayout root. inflate produces the tree and bind resolves each id, returning an
 * object only when all four views are present and otherwise throwing with the name of the first
 * missing one. The root is kept as given and returned by getRoot.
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
import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;

public final class ActivityMessageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView activityMessageItemDate;

  @NonNull
  public final TextView activityMessageItemTitle;

  /**
   * The field name mirrors the id fragment_main_content_news_list_item_img even though it is bound
   * from activity_message_item, so search the layouts by that id rather than by this file's name.
   */
  @NonNull
  public final ImageView fragmentMainContentNewsListItemImg;

  @NonNull
  public final LinearLayout fragmentMainContentNewsListLine;

  private ActivityMessageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activityMessageItemDate, @NonNull TextView activityMessageItemTitle,
      @NonNull ImageView fragmentMainContentNewsListItemImg,
      @NonNull LinearLayout fragmentMainContentNewsListLine) {
    this.rootView = rootView;
    this.activityMessageItemDate = activityMessageItemDate;
    this.activityMessageItemTitle = activityMessageItemTitle;
    this.fragmentMainContentNewsListItemImg = fragmentMainContentNewsListItemImg;
    this.fragmentMainContentNewsListLine = fragmentMainContentNewsListLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout params declared on the layout's root are not applied; to keep them
   * while leaving attachment to the caller, use the three-argument overload with a parent and
   * attachToParent false.
   */
  @NonNull
  public static ActivityMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand keeps root as the layout itself, so
    // bind never sees the parent.
    View root = inflater.inflate(R.layout.activity_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts rootView to RelativeLayout only when building the result, so a root of the wrong type
   * still passes all four lookups before failing with ClassCastException.
   */
  @NonNull
  public static ActivityMessageItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.activity_message_item_date;
      TextView activityMessageItemDate = rootView.findViewById(id);
      if (activityMessageItemDate == null) {
        break missingId;
      }

      id = R.id.activity_message_item_title;
      TextView activityMessageItemTitle = rootView.findViewById(id);
      if (activityMessageItemTitle == null) {
        break missingId;
      }

      id = R.id.fragment_main_content_news_list_item_img;
      ImageView fragmentMainContentNewsListItemImg = rootView.findViewById(id);
      if (fragmentMainContentNewsListItemImg == null) {
        break missingId;
      }

      id = R.id.fragment_main_content_news_list_line;
      LinearLayout fragmentMainContentNewsListLine = rootView.findViewById(id);
      if (fragmentMainContentNewsListLine == null) {
        break missingId;
      }

      return new ActivityMessageItemBinding((RelativeLayout) rootView, activityMessageItemDate,
          activityMessageItemTitle, fragmentMainContentNewsListItemImg,
          fragmentMainContentNewsListLine);
    }
    // For an absent date view the message ends in id/activity_message_item_date, from
    // getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the question_info_list_item layout, a LinearLayout holding three text views and one image
 * view, to final typed fields. Inflation always ends in bind, which resolves the children in a
 * fixed order and throws a NullPointerException naming the first ID it cannot find. The snake_case
 * resource IDs such as qi_item_content are stored under camelCase fields such as qiItemContent.
 */
package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;

public final class QuestionInfoListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView qiItemContent;

  @NonNull
  public final TextView qiItemDate;

  @NonNull
  public final ImageView qiItemHeadImg;

  @NonNull
  public final TextView qiItemName;

  private QuestionInfoListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView qiItemContent, @NonNull TextView qiItemDate,
      @NonNull ImageView qiItemHeadImg, @NonNull TextView qiItemName) {
    this.rootView = rootView;
    this.qiItemContent = qiItemContent;
    this.qiItemDate = qiItemDate;
    this.qiItemHeadImg = qiItemHeadImg;
    this.qiItemName = qiItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionInfoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone tree: no parent is given, so nothing is attached and no parent
    // layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionInfoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses the parent, when given, for layout params; the
    // manual addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.question_info_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionInfoListItemBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block lets all four checks share one error path instead of repeating the throw
    // after each lookup.
    missingId: {
      id = R.id.qi_item_content;
      TextView qiItemContent = rootView.findViewById(id);
      if (qiItemContent == null) {
        break missingId;
      }

      id = R.id.qi_item_date;
      TextView qiItemDate = rootView.findViewById(id);
      if (qiItemDate == null) {
        break missingId;
      }

      // The only ImageView here; findViewById casts to the declared type, so a different widget
      // under this ID would throw ClassCastException rather than fall into the missing-view path.
      id = R.id.qi_item_headImg;
      ImageView qiItemHeadImg = rootView.findViewById(id);
      if (qiItemHeadImg == null) {
        break missingId;
      }

      id = R.id.qi_item_name;
      TextView qiItemName = rootView.findViewById(id);
      if (qiItemName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type makes this cast throw.
      return new QuestionInfoListItemBinding((LinearLayout) rootView, qiItemContent, qiItemDate,
          qiItemHeadImg, qiItemName);
    }
    // id still holds the ID whose lookup returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

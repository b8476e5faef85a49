/*
 * Binds the fragment_question_list_item layout, whose RelativeLayout root holds five text views
 * and one LinearLayout found by id. Both inflate methods end in bind, which checks each view in
 * turn and only then builds the immutable holder. If any view is missing, bind throws a
 * NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;

/**
 * Created per inflated item; each field is final and non-null once bind returns.
 */
public final class FragmentQuestionListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fragmentQuestionListItemCommentcount;

  @NonNull
  public final TextView fragmentQuestionListItemDesc;

  @NonNull
  public final TextView fragmentQuestionListItemPraisecount;

  @NonNull
  public final TextView fragmentQuestionListItemTitle;

  @NonNull
  public final TextView fragmentQuestionListItemVername;

  @NonNull
  public final LinearLayout fragmentQuestionListLine;

  /**
   * Only bind calls this. Five neighbouring parameters are TextViews, so the argument order in
   * bind must follow this list, or fields would silently hold the wrong views.
   */
  private FragmentQuestionListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fragmentQuestionListItemCommentcount,
      @NonNull TextView fragmentQuestionListItemDesc,
      @NonNull TextView fragmentQuestionListItemPraisecount,
      @NonNull TextView fragmentQuestionListItemTitle,
      @NonNull TextView fragmentQuestionListItemVername,
      @NonNull LinearLayout fragmentQuestionListLine) {
    this.rootView = rootView;
    this.fragmentQuestionListItemCommentcount = fragmentQuestionListItemCommentcount;
    this.fragmentQuestionListItemDesc = fragmentQuestionListItemDesc;
    this.fragmentQuestionListItemPraisecount = fragmentQuestionListItemPraisecount;
    this.fragmentQuestionListItemTitle = fragmentQuestionListItemTitle;
    this.fragmentQuestionListItemVername = fragmentQuestionListItemVername;
    this.fragmentQuestionListLine = fragmentQuestionListLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for its layout params but attaches only afterwards, so bind always
   * receives the item root rather than the parent. attachToParent true requires a non-null parent.
   */
  @NonNull
  public static FragmentQuestionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_question_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionListItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break from any check below jumps to the error path with id naming the view that failed.
    // For example, a layout lacking only fragment_question_list_line passes the five text-view
    // checks and reports that id.
    missingId: {
      id = R.id.fragment_question_list_item_commentcount;
      TextView fragmentQuestionListItemCommentcount = rootView.findViewById(id);
      if (fragmentQuestionListItemCommentcount == null) {
        break missingId;
      }

      id = R.id.fragment_question_list_item_desc;
      TextView fragmentQuestionListItemDesc = rootView.findViewById(id);
      if (fragmentQuestionListItemDesc == null) {
        break missingId;
      }

      id = R.id.fragment_question_list_item_praisecount;
      TextView fragmentQuestionListItemPraisecount = rootView.findViewById(id);
      if (fragmentQuestionListItemPraisecount == null) {
        break missingId;
      }

      id = R.id.fragment_question_list_item_title;
      TextView fragmentQuestionListItemTitle = rootView.findViewById(id);
      if (fragmentQuestionListItemTitle == null) {
        break missingId;
      }

      id = R.id.fragment_question_list_item_vername;
      TextView fragmentQuestionListItemVername = rootView.findViewById(id);
      if (fragmentQuestionListItemVername == null) {
        break missingId;
      }

      id = R.id.fragment_question_list_line;
      LinearLayout fragmentQuestionListLine = rootView.findViewById(id);
      if (fragmentQuestionListLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentQuestionListItemBinding((RelativeLayout) rootView,
          fragmentQuestionListItemCommentcount, fragmentQuestionListItemDesc,
          fragmentQuestionListItemPraisecount, fragmentQuestionListItemTitle,
          fragmentQuestionListItemVername, fragmentQuestionListLine);
    }
    // getResourceName gives the id's package:type/name form for the message, and the exception
    // keeps bind from ever returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

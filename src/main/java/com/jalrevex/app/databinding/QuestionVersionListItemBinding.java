/*
 * Binds the question_version_list_item layout, whose only child of interest is a single title text
 * view under a RelativeLayout root. The inflate overloads create the tree and hand it to bind,
 * which looks up that one view and either throws or returns the binding.
 */
package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;

public final class QuestionVersionListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView questionVersionListItemTitle;

  private QuestionVersionListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView questionVersionListItemTitle) {
    this.rootView = rootView;
    this.questionVersionListItemTitle = questionVersionListItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionVersionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionVersionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.question_version_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionVersionListItemBinding bind(@NonNull View rootView) {
    // With just one view to check, there is no labeled block; a missing title throws right away.
    int id = R.id.question_version_list_item_title;
    TextView questionVersionListItemTitle = rootView.findViewById(id);
    if (questionVersionListItemTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a RelativeLayout.
    return new QuestionVersionListItemBinding((RelativeLayout) rootView,
        questionVersionListItemTitle);
  }
}

/*
 * Holds typed references to the views of the activity_dialog2 layout. inflate builds the view tree
 * and passes its root to bind, which looks up five child views by ID and stores them with the root
 * in one immutable object; bind can also be called on a tree inflated elsewhere. getRoot returns
 * the FrameLayout root, which callers attach or show.
 */
package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;

public final class ActivityDialog2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dialog2Button;

  @NonNull
  public final ImageView dialog2ButtonClose;

  @NonNull
  public final TextView dialog2Content;

  @NonNull
  public final TextView dialog2ContentQq;

  @NonNull
  public final ImageView dialog2Title;

  private ActivityDialog2Binding(@NonNull FrameLayout rootView, @NonNull TextView dialog2Button,
      @NonNull ImageView dialog2ButtonClose, @NonNull TextView dialog2Content,
      @NonNull TextView dialog2ContentQq, @NonNull ImageView dialog2Title) {
    this.rootView = rootView;
    this.dialog2Button = dialog2Button;
    this.dialog2ButtonClose = dialog2ButtonClose;
    this.dialog2Content = dialog2Content;
    this.dialog2ContentQq = dialog2ContentQq;
    this.dialog2Title = dialog2Title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialog2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout's own root
    // rather than the parent, while the parent still supplies layout params; parent must be
    // non-null whenever attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_dialog2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialog2Binding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so a break leaves it naming the first missing view; for
    // example, if only dialog2_content is absent, the first two lookups pass and the error names
    // dialog2_content.
    missingId: {
      id = R.id.dialog2_button;
      TextView dialog2Button = rootView.findViewById(id);
      if (dialog2Button == null) {
        break missingId;
      }

      id = R.id.dialog2_button_close;
      ImageView dialog2ButtonClose = rootView.findViewById(id);
      if (dialog2ButtonClose == null) {
        break missingId;
      }

      id = R.id.dialog2_content;
      TextView dialog2Content = rootView.findViewById(id);
      if (dialog2Content == null) {
        break missingId;
      }

      id = R.id.dialog2_content_qq;
      TextView dialog2ContentQq = rootView.findViewById(id);
      if (dialog2ContentQq == null) {
        break missingId;
      }

      id = R.id.dialog2_title;
      ImageView dialog2Title = rootView.findViewById(id);
      if (dialog2Title == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout, even when all five children
      // were found.
      return new ActivityDialog2Binding((FrameLayout) rootView, dialog2Button, dialog2ButtonClose,
          dialog2Content, dialog2ContentQq, dialog2Title);
    }
    // getResourceName yields the full "package:type/entry" name, which makes the error easy to
    // trace to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

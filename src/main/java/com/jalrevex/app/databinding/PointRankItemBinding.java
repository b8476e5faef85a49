/*
 * Wraps the point_rank_item layout so callers reach its one image and three text views through
 * typed fields instead of repeated lookups. Either inflate overload builds the view tree and
 * passes it to bind, which looks up each child by ID, stops at the first one not found, and
 * otherwise returns a binding that holds the root and every child. All fields are final and set
 * once in the private constructor, so a binding always refers to the tree it was bound to.
 */
package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;

public final class PointRankItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView pointRankHead;

  @NonNull
  public final TextView pointRankMoney;

  @NonNull
  public final TextView pointRankNickName;

  @NonNull
  public final TextView pointRankSort;

  private PointRankItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView pointRankHead,
      @NonNull TextView pointRankMoney, @NonNull TextView pointRankNickName,
      @NonNull TextView pointRankSort) {
    this.rootView = rootView;
    this.pointRankHead = pointRankHead;
    this.pointRankMoney = pointRankMoney;
    this.pointRankNickName = pointRankNickName;
    this.pointRankSort = pointRankSort;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout params; attaching is
    // left to the check below. When attachToParent is true the parent must be non-null, or addView
    // throws.
    View root = inflater.inflate(R.layout.point_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointRankItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so a break leaves the missing view's ID in it for the
    // error message below.
    missingId: {
      id = R.id.pointRankHead;
      ImageView pointRankHead = rootView.findViewById(id);
      if (pointRankHead == null) {
        break missingId;
      }

      id = R.id.pointRankMoney;
      TextView pointRankMoney = rootView.findViewById(id);
      if (pointRankMoney == null) {
        break missingId;
      }

      id = R.id.pointRankNickName;
      TextView pointRankNickName = rootView.findViewById(id);
      if (pointRankNickName == null) {
        break missingId;
      }

      id = R.id.pointRankSort;
      TextView pointRankSort = rootView.findViewById(id);
      if (pointRankSort == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new PointRankItemBinding((RelativeLayout) rootView, pointRankHead, pointRankMoney,
          pointRankNickName, pointRankSort);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

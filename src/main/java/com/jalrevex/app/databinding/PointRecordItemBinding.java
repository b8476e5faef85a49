/*
 * Gives typed access to the four text views of the point_record_item layout, all under a
 * RelativeLayout root. The inflate overloads create the tree and then call bind, which is also the
 * entry point for a view that already exists. bind checks the children in a fixed order and throws
 * on the first one missing, so a successful binding always holds four non-null views.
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

public final class PointRecordItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView pointChangeEvent;

  @NonNull
  public final TextView pointCreateTime;

  @NonNull
  public final TextView pointPoint;

  @NonNull
  public final TextView pointPointType;

  private PointRecordItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView pointChangeEvent, @NonNull TextView pointCreateTime,
      @NonNull TextView pointPoint, @NonNull TextView pointPointType) {
    this.rootView = rootView;
    this.pointChangeEvent = pointChangeEvent;
    this.pointCreateTime = pointCreateTime;
    this.pointPoint = pointPoint;
    this.pointPointType = pointPointType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the root's layout params are
    // left unset.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the root is added by hand below only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.point_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointRecordItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that view's ID; every view
    // found lets control continue to the next lookup.
    missingId: {
      id = R.id.pointChangeEvent;
      TextView pointChangeEvent = rootView.findViewById(id);
      if (pointChangeEvent == null) {
        break missingId;
      }

      id = R.id.pointCreateTime;
      TextView pointCreateTime = rootView.findViewById(id);
      if (pointCreateTime == null) {
        break missingId;
      }

      id = R.id.pointPoint;
      TextView pointPoint = rootView.findViewById(id);
      if (pointPoint == null) {
        break missingId;
      }

      id = R.id.pointPointType;
      TextView pointPointType = rootView.findViewById(id);
      if (pointPointType == null) {
        break missingId;
      }

      // Only reached when all four lookups succeeded; the cast fails if the root is not a
      // RelativeLayout.
      return new PointRecordItemBinding((RelativeLayout) rootView, pointChangeEvent,
          pointCreateTime, pointPoint, pointPointType);
    }
    // If both pointCreateTime and pointPoint are absent, the message names pointCreateTime,
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

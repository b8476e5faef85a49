/*
 * Binds the sign_day_item layout, two text views and an image view under a RelativeLayout root, to
 * typed fields. The inflate overloads build the tree and hand it to bind, which resolves the
 * children in a fixed order and throws on the first missing one. A returned binding holds all
 * three children plus the root, each set once by the private constructor.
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

public final class SignDayItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView signDayItemCount;

  @NonNull
  public final TextView signDayItemDayCount;

  @NonNull
  public final ImageView signDayItemImg;

  private SignDayItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView signDayItemCount,
      @NonNull TextView signDayItemDayCount, @NonNull ImageView signDayItemImg) {
    this.rootView = rootView;
    this.signDayItemCount = signDayItemCount;
    this.signDayItemDayCount = signDayItemDayCount;
    this.signDayItemImg = signDayItemImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root ends up unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here; when attachToParent is true it must be
    // non-null for addView below.
    View root = inflater.inflate(R.layout.sign_day_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignDayItemBinding bind(@NonNull View rootView) {
    int id;
    // Sharing one id variable lets every break reach the same error path with the right ID.
    missingId: {
      id = R.id.sign_day_item_count;
      TextView signDayItemCount = rootView.findViewById(id);
      if (signDayItemCount == null) {
        break missingId;
      }

      id = R.id.sign_day_item_day_count;
      TextView signDayItemDayCount = rootView.findViewById(id);
      if (signDayItemDayCount == null) {
        break missingId;
      }

      // findViewById casts to ImageView, so another widget type under this ID throws
      // ClassCastException instead of being reported as missing.
      id = R.id.sign_day_item_img;
      ImageView signDayItemImg = rootView.findViewById(id);
      if (signDayItemImg == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded; the root must be a RelativeLayout for this
      // cast.
      return new SignDayItemBinding((RelativeLayout) rootView, signDayItemCount, signDayItemDayCount,
          signDayItemImg);
    }
    // Reports only the first absent ID, since the block is left at the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

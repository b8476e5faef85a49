/*
 * Binds the sett_order_record_item layout, a RelativeLayout holding six text views and one plain
 * View, to typed final fields. Inflation always goes through bind, which checks the seven children
 * in declaration order and throws a NullPointerException naming the first one missing. A binding
 * is only created once every lookup has succeeded, so none of its fields is ever null.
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

public final class SettOrderRecordItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView settItemFail;

  /**
   * Typed as a plain View, so the layout may use any widget type under this ID.
   */
  @NonNull
  public final View settItemFailView;

  @NonNull
  public final TextView settItemIconName;

  @NonNull
  public final TextView settItemMoney;

  @NonNull
  public final TextView settItemStatus;

  @NonNull
  public final TextView settItemTime;

  @NonNull
  public final TextView settItemType;

  private SettOrderRecordItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView settItemFail, @NonNull View settItemFailView,
      @NonNull TextView settItemIconName, @NonNull TextView settItemMoney,
      @NonNull TextView settItemStatus, @NonNull TextView settItemTime,
      @NonNull TextView settItemType) {
    this.rootView = rootView;
    this.settItemFail = settItemFail;
    this.settItemFailView = settItemFailView;
    this.settItemIconName = settItemIconName;
    this.settItemMoney = settItemMoney;
    this.settItemStatus = settItemStatus;
    this.settItemTime = settItemTime;
    this.settItemType = settItemType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettOrderRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettOrderRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses the parent for layout params; attaching happens below only if
    // requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.sett_order_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettOrderRecordItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: settItemFail, settItemFailView, settItemIconName, settItemMoney,
    // settItemStatus, settItemTime, settItemType. If settItemMoney and settItemTime are both
    // absent, the loop of breaks stops at settItemMoney, so only that ID is reported.
    missingId: {
      id = R.id.settItemFail;
      TextView settItemFail = rootView.findViewById(id);
      if (settItemFail == null) {
        break missingId;
      }

      id = R.id.settItemFailView;
      // Since the target type is View, any view with this ID passes; only its absence leads to the
      // error path.
      View settItemFailView = rootView.findViewById(id);
      if (settItemFailView == null) {
        break missingId;
      }

      id = R.id.settItemIconName;
      TextView settItemIconName = rootView.findViewById(id);
      if (settItemIconName == null) {
        break missingId;
      }

      id = R.id.settItemMoney;
      TextView settItemMoney = rootView.findViewById(id);
      if (settItemMoney == null) {
        break missingId;
      }

      id = R.id.settItemStatus;
      TextView settItemStatus = rootView.findViewById(id);
      if (settItemStatus == null) {
        break missingId;
      }

      id = R.id.settItemTime;
      TextView settItemTime = rootView.findViewById(id);
      if (settItemTime == null) {
        break missingId;
      }

      id = R.id.settItemType;
      TextView settItemType = rootView.findViewById(id);
      if (settItemType == null) {
        break missingId;
      }

      // All seven lookups succeeded to get here; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new SettOrderRecordItemBinding((RelativeLayout) rootView, settItemFail,
          settItemFailView, settItemIconName, settItemMoney, settItemStatus, settItemTime,
          settItemType);
    }
    // id still holds the ID of the lookup that returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

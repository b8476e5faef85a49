/*
 * Binds the view_date_select layout, a date picker with cancel and confirm text views under a
 * LinearLayout root, to typed final fields. Inflation always goes through bind, which resolves the
 * three children in a fixed order and throws a NullPointerException naming the first one missing.
 * A returned binding therefore holds a non-null picker and both text views.
 */
package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;

public final class ViewDateSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker dateSelectCalendar;

  @NonNull
  public final TextView dateSelectCancel;

  @NonNull
  public final TextView dateSelectOk;

  private ViewDateSelectBinding(@NonNull LinearLayout rootView,
      @NonNull DatePicker dateSelectCalendar, @NonNull TextView dateSelectCancel,
      @NonNull TextView dateSelectOk) {
    this.rootView = rootView;
    this.dateSelectCalendar = dateSelectCalendar;
    this.dateSelectCancel = dateSelectCancel;
    this.dateSelectOk = dateSelectOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; attaching happens below only on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_date_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDateSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break always leaves the failing view's ID for the message.
    missingId: {
      id = R.id.date_select_calendar;
      // findViewById casts to DatePicker, so a different widget under this ID throws
      // ClassCastException instead of being reported as missing.
      DatePicker dateSelectCalendar = rootView.findViewById(id);
      if (dateSelectCalendar == null) {
        break missingId;
      }

      id = R.id.date_select_cancel;
      TextView dateSelectCancel = rootView.findViewById(id);
      if (dateSelectCancel == null) {
        break missingId;
      }

      id = R.id.date_select_ok;
      TextView dateSelectOk = rootView.findViewById(id);
      if (dateSelectOk == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded; the cast requires a LinearLayout root.
      return new ViewDateSelectBinding((LinearLayout) rootView, dateSelectCalendar, dateSelectCancel,
          dateSelectOk);
    }
    // Turns the failing numeric ID into its resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a layout with a LinearLayout root, a WheelPicker and two TextViews. The
 * inflate overloads inflate the resource and delegate to bind. bind looks up the picker, then the
 * cancel text, then the ok text, and throws a NullPointerException naming the first id it does not
 * find.
 */
package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.jalrevex.app.R;

/** The view-binding class associated with <code>view_sex_select.xml</code>. */
public final class ViewSexSelectBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * Comes from the wheelpicker library; the view with id sex_select must be of this type, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull public final WheelPicker sexSelect;

  @NonNull public final TextView sexSelectCancel;

  @NonNull public final TextView sexSelectOk;

  private ViewSexSelectBinding(@NonNull LinearLayout rootView, @NonNull WheelPicker sexSelect,
      @NonNull TextView sexSelectCancel, @NonNull TextView sexSelectOk) {
    this.rootView = rootView;
    this.sexSelect = sexSelect;
    this.sexSelectCancel = sexSelectCancel;
    this.sexSelectOk = sexSelectOk;
  }

  @NonNull
  public static ViewSexSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSexSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching follows as its own step, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_sex_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSexSelectBinding bind(@NonNull View rootView) {
    // The id looked up last; reported when that view is missing
    int id;
    // Each failed lookup breaks out with id still set to the missing view's id; for example, a
    // missing sex_select_ok leaves id equal to R.id.sex_select_ok.
    missingId: {
      id = R.id.sex_select;
      WheelPicker sexSelect = rootView.findViewById(id);
      if (sexSelect == null) {
        break missingId;
      }
      id = R.id.sex_select_cancel;
      TextView sexSelectCancel = rootView.findViewById(id);
      if (sexSelectCancel == null) {
        break missingId;
      }
      id = R.id.sex_select_ok;
      TextView sexSelectOk = rootView.findViewById(id);
      if (sexSelectOk == null) {
        break missingId;
      }
      // Reached only when all three views were found; the root must be a LinearLayout for the
      // cast.
      return new ViewSexSelectBinding((LinearLayout) rootView, sexSelect, sexSelectCancel,
          sexSelectOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}

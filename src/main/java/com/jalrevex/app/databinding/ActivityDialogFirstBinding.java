/*
 * Holds typed references to the views of the activity_dialog_first layout, made up of ten child
 * views under a RelativeLayout root. inflate builds the view tree and hands its root to bind,
 * which finds each child by ID in a fixed order and stores them all with the root in one immutable
 * object. A missing child makes bind throw instead of returning a partial binding, and getRoot
 * returns the root for callers to attach or show.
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

public final class ActivityDialogFirstBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dfAgr;

  @NonNull
  public final TextView dfAgr2;

  @NonNull
  public final TextView dfAgr3;

  @NonNull
  public final TextView dfAgr4;

  @NonNull
  public final TextView dfAgree;

  @NonNull
  public final TextView dfAgree1;

  @NonNull
  public final LinearLayout dfBlock1;

  @NonNull
  public final LinearLayout dfBlock2;

  @NonNull
  public final TextView dfCancel;

  @NonNull
  public final TextView dfCancel1;

  private ActivityDialogFirstBinding(@NonNull RelativeLayout rootView, @NonNull TextView dfAgr,
      @NonNull TextView dfAgr2, @NonNull TextView dfAgr3, @NonNull TextView dfAgr4,
      @NonNull TextView dfAgree, @NonNull TextView dfAgree1, @NonNull LinearLayout dfBlock1,
      @NonNull LinearLayout dfBlock2, @NonNull TextView dfCancel, @NonNull TextView dfCancel1) {
    this.rootView = rootView;
    this.dfAgr = dfAgr;
    this.dfAgr2 = dfAgr2;
    this.dfAgr3 = dfAgr3;
    this.dfAgr4 = dfAgr4;
    this.dfAgree = dfAgree;
    this.dfAgree1 = dfAgree1;
    this.dfBlock1 = dfBlock1;
    this.dfBlock2 = dfBlock2;
    this.dfCancel = dfCancel;
    this.dfCancel1 = dfCancel1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent, and bind can search from it; the parent, if given, still supplies layout params.
    // parent must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_dialog_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogFirstBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each findViewById, so when a lookup returns null and breaks out, id
    // names that first missing view; for example, if df_block2 and df_cancel1 are both absent, the
    // eight earlier checks decide nothing and the error names df_block2, the one checked first.
    missingId: {
      id = R.id.df_agr;
      TextView dfAgr = rootView.findViewById(id);
      if (dfAgr == null) {
        break missingId;
      }

      id = R.id.df_agr2;
      TextView dfAgr2 = rootView.findViewById(id);
      if (dfAgr2 == null) {
        break missingId;
      }

      id = R.id.df_agr3;
      TextView dfAgr3 = rootView.findViewById(id);
      if (dfAgr3 == null) {
        break missingId;
      }

      id = R.id.df_agr4;
      TextView dfAgr4 = rootView.findViewById(id);
      if (dfAgr4 == null) {
        break missingId;
      }

      id = R.id.df_agree;
      TextView dfAgree = rootView.findViewById(id);
      if (dfAgree == null) {
        break missingId;
      }

      id = R.id.df_agree1;
      TextView dfAgree1 = rootView.findViewById(id);
      if (dfAgree1 == null) {
        break missingId;
      }

      id = R.id.df_block1;
      LinearLayout dfBlock1 = rootView.findViewById(id);
      if (dfBlock1 == null) {
        break missingId;
      }

      id = R.id.df_block2;
      LinearLayout dfBlock2 = rootView.findViewById(id);
      if (dfBlock2 == null) {
        break missingId;
      }

      id = R.id.df_cancel;
      TextView dfCancel = rootView.findViewById(id);
      if (dfCancel == null) {
        break missingId;
      }

      id = R.id.df_cancel1;
      TextView dfCancel1 = rootView.findViewById(id);
      if (dfCancel1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even after all ten
      // lookups succeed.
      return new ActivityDialogFirstBinding((RelativeLayout) rootView, dfAgr, dfAgr2, dfAgr3,
          dfAgr4, dfAgree, dfAgree1, dfBlock1, dfBlock2, dfCancel, dfCancel1);
    }
    // getResourceName gives the full "package:type/entry" name of the missing ID for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

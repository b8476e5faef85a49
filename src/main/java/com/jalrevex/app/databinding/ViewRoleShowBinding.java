/*
 * Gives typed access to a layout whose LinearLayout root holds a TextView button, a WebView and a
 * TextView title. Inflation goes through inflate into bind. bind checks the three child ids in
 * order, then builds the binding or throws a NullPointerException with the resource name of the
 * first missing one. The root is exposed twice: through getRoot and as a public field.
 */
package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;

/** The view-binding class associated with <code>view_role_show.xml</code>. */
public final class ViewRoleShowBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * Holds the same object as rootView; bind assigns the root to it instead of looking up a child.
   */
  @NonNull public final LinearLayout viewAlipayBindMain;

  @NonNull public final TextView viewRoleShowButton;

  /**
   * The view with id view_role_show_desc must be a WebView, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull public final WebView viewRoleShowDesc;

  @NonNull public final TextView viewRoleShowTitle;

  private ViewRoleShowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout viewAlipayBindMain, @NonNull TextView viewRoleShowButton,
      @NonNull WebView viewRoleShowDesc, @NonNull TextView viewRoleShowTitle) {
    this.rootView = rootView;
    this.viewAlipayBindMain = viewAlipayBindMain;
    this.viewRoleShowButton = viewRoleShowButton;
    this.viewRoleShowDesc = viewRoleShowDesc;
    this.viewRoleShowTitle = viewRoleShowTitle;
  }

  @NonNull
  public static ViewRoleShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoleShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_role_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoleShowBinding bind(@NonNull View rootView) {
    // The root layout itself is the view_alipay_bind_main view
    LinearLayout viewAlipayBindMain = (LinearLayout) rootView;
    // The id looked up last; reported when that view is missing
    int id;
    // Leaving this block early goes to the shared throw, and id then names the view not found; the
    // lookup order sets which id is reported when several are absent.
    missingId: {
      id = R.id.view_role_show_button;
      TextView viewRoleShowButton = rootView.findViewById(id);
      if (viewRoleShowButton == null) {
        break missingId;
      }
      id = R.id.view_role_show_desc;
      WebView viewRoleShowDesc = rootView.findViewById(id);
      if (viewRoleShowDesc == null) {
        break missingId;
      }
      id = R.id.view_role_show_title;
      TextView viewRoleShowTitle = rootView.findViewById(id);
      if (viewRoleShowTitle == null) {
        break missingId;
      }
      // rootView and the root-alias field get the same cast object.
      return new ViewRoleShowBinding((LinearLayout) rootView, viewAlipayBindMain, viewRoleShowButton,
          viewRoleShowDesc, viewRoleShowTitle);
    }
    // Resolves the failing numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}

/*
 * Gives typed access to a layout with a LinearLayout root and three required TextViews. The
 * inflate overloads inflate the resource and hand the root to bind. bind looks the views up in a
 * fixed order and either builds the binding or throws a NullPointerException naming the first id
 * it could not find.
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

import com.jalrevex.app.R;

/** The view-binding class associated with <code>view_headimg_select.xml</code>. */
public final class ViewHeadimgSelectBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView headimgCameraSelect;

  @NonNull public final TextView headimgCancel;

  @NonNull public final TextView headimgPhotoSelect;

  /**
   * Only bind calls this, and only after all three lookups returned non-null, so every field stays
   * non-null for the life of the binding.
   */
  private ViewHeadimgSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headimgCameraSelect, @NonNull TextView headimgCancel,
      @NonNull TextView headimgPhotoSelect) {
    this.rootView = rootView;
    this.headimgCameraSelect = headimgCameraSelect;
    this.headimgCancel = headimgCancel;
    this.headimgPhotoSelect = headimgPhotoSelect;
  }

  @NonNull
  public static ViewHeadimgSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeadimgSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so attaching can be done separately below; with attachToParent true, a
    // null parent fails on addView.
    View root = inflater.inflate(R.layout.view_headimg_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeadimgSelectBinding bind(@NonNull View rootView) {
    // The id looked up last; reported when that view is missing
    int id;
    // The labeled block lets each failed lookup jump to the single error path below, where id
    // still holds the failing id; for example, if headimg_cancel is absent, id equals
    // R.id.headimg_cancel when the block is left.
    missingId: {
      id = R.id.headimg_camera_select;
      TextView headimgCameraSelect = rootView.findViewById(id);
      if (headimgCameraSelect == null) {
        break missingId;
      }
      id = R.id.headimg_cancel;
      TextView headimgCancel = rootView.findViewById(id);
      if (headimgCancel == null) {
        break missingId;
      }
      id = R.id.headimg_photo_select;
      TextView headimgPhotoSelect = rootView.findViewById(id);
      if (headimgPhotoSelect == null) {
        break missingId;
      }
      // Reached only when all three lookups succeed; the cast needs the root to be a LinearLayout.
      return new ViewHeadimgSelectBinding((LinearLayout) rootView, headimgCameraSelect, headimgCancel,
          headimgPhotoSelect);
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

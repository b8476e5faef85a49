/*
 * Holds typed references to the seven required views in the fragment_share layout: four
 * LinearLayout blocks, a RelativeLayout header, an ImageView and a MoveHorizontalScrollView.
 * inflate produces the tree and bind fetches each id in turn, stopping at the first absent one
 * with a NullPointerException that names it. Otherwise the root is cast to RelativeLayout and all
 * the views pass to the private constructor.
 */
package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;
import com.jalrevex.app.customcontrol.MoveHorizontalScrollView;

public final class FragmentShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout shareBlock1;

  @NonNull
  public final LinearLayout shareBlock2;

  @NonNull
  public final LinearLayout shareBlock3;

  @NonNull
  public final LinearLayout shareBlock4;

  @NonNull
  public final RelativeLayout shareHead2;

  @NonNull
  public final ImageView shareHeadImg;

  /**
   * Declared as the custom scroll view type. The generic result of findViewById is cast on
   * assignment in bind, so a layout that declares a different class at share_scr fails there with
   * ClassCastException.
   */
  @NonNull
  public final MoveHorizontalScrollView shareScr;

  /**
   * Private, so the only way to obtain an instance is through bind, after every view has been
   * resolved.
   */
  private FragmentShareBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout shareBlock1, @NonNull LinearLayout shareBlock2,
      @NonNull LinearLayout shareBlock3, @NonNull LinearLayout shareBlock4,
      @NonNull RelativeLayout shareHead2, @NonNull ImageView shareHeadImg,
      @NonNull MoveHorizontalScrollView shareScr) {
    this.rootView = rootView;
    this.shareBlock1 = shareBlock1;
    this.shareBlock2 = shareBlock2;
    this.shareBlock3 = shareBlock3;
    this.shareBlock4 = shareBlock4;
    this.shareHead2 = shareHead2;
    this.shareHeadImg = shareHeadImg;
    this.shareScr = shareScr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields the layout's own RelativeLayout root,
    // which bind then casts.
    View root = inflater.inflate(R.layout.fragment_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still naming the view that failed; the order below
    // decides which id is reported when several are missing.
    missingId: {
      id = R.id.share_block1;
      LinearLayout shareBlock1 = rootView.findViewById(id);
      if (shareBlock1 == null) {
        break missingId;
      }

      id = R.id.share_block2;
      LinearLayout shareBlock2 = rootView.findViewById(id);
      if (shareBlock2 == null) {
        break missingId;
      }

      id = R.id.share_block3;
      LinearLayout shareBlock3 = rootView.findViewById(id);
      if (shareBlock3 == null) {
        break missingId;
      }

      id = R.id.share_block4;
      LinearLayout shareBlock4 = rootView.findViewById(id);
      if (shareBlock4 == null) {
        break missingId;
      }

      id = R.id.share_head_2;
      RelativeLayout shareHead2 = rootView.findViewById(id);
      if (shareHead2 == null) {
        break missingId;
      }

      id = R.id.share_head_img;
      ImageView shareHeadImg = rootView.findViewById(id);
      if (shareHeadImg == null) {
        break missingId;
      }

      id = R.id.share_scr;
      MoveHorizontalScrollView shareScr = rootView.findViewById(id);
      if (shareScr == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // here.
      return new FragmentShareBinding((RelativeLayout) rootView, shareBlock1, shareBlock2,
          shareBlock3, shareBlock4, shareHead2, shareHeadImg, shareScr);
    }
    // Reached only after a break; for example, a missing share_scr would report that id's full
    // resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

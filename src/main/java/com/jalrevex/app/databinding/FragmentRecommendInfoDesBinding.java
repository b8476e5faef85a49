/*
 * Binds the fragment_recommend_info_des layout, whose only required child is a TextView, to a
 * typed field. inflate builds the tree and passes its root to bind. bind looks up that TextView
 * and, with the root cast to FrameLayout, either builds the binding or throws a
 * NullPointerException naming the absent id.
 */
package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;

public final class FragmentRecommendInfoDesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView fragmentRecommendInfoDes;

  private FragmentRecommendInfoDesBinding(@NonNull FrameLayout rootView,
      @NonNull TextView fragmentRecommendInfoDes) {
    this.rootView = rootView;
    this.fragmentRecommendInfoDes = fragmentRecommendInfoDes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendInfoDesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendInfoDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root, so bind sees this
    // layout's FrameLayout rather than the parent.
    View root = inflater.inflate(R.layout.fragment_recommend_info_des, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendInfoDesBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only way out of this block other than the return is the break
    // below, which leaves id set to the TextView's id.
    missingId: {
      id = R.id.fragment_recommend_info_des;
      TextView fragmentRecommendInfoDes = rootView.findViewById(id);
      if (fragmentRecommendInfoDes == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new FragmentRecommendInfoDesBinding((FrameLayout) rootView, fragmentRecommendInfoDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

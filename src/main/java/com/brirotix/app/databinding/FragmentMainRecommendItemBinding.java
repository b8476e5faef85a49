/*
 * Wraps the recommend item layout, whose root is a LinearLayout, and exposes its image and name
 * views as typed fields. Callers either inflate the layout through an inflate overload or pass an
 * already inflated root to bind. Both paths end in bind, which finds each view by id and either
 * returns a complete binding or throws with the resource name of the id it could not find.
 */
package com.brirotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirotix.app.R;

public final class FragmentMainRecommendItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView fragmentMainRecommendItemImg;

    @NonNull
    public final TextView fragmentMainRecommendItemName;

    private FragmentMainRecommendItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView fragmentMainRecommendItemImg,
            @NonNull TextView fragmentMainRecommendItemName) {
        this.rootView = rootView;
        this.fragmentMainRecommendItemImg = fragmentMainRecommendItemImg;
        this.fragmentMainRecommendItemName = fragmentMainRecommendItemName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attaching false lets the inflater use parent to build the root's
        // layout params; attaching is then done by hand. If attachToParent is true, parent must
        // not be null.
        View root = inflater.inflate(R.layout.fragment_main_recommend_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainRecommendItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.fragment_main_recommend_item_img;
            ImageView fragmentMainRecommendItemImg = rootView.findViewById(id);
            if (fragmentMainRecommendItemImg == null) {
                break missingId;
            }

            id = R.id.fragment_main_recommend_item_name;
            TextView fragmentMainRecommendItemName = rootView.findViewById(id);
            if (fragmentMainRecommendItemName == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type throws ClassCastException here,
            // even after both lookups succeeded.
            return new FragmentMainRecommendItemBinding((LinearLayout) rootView,
                    fragmentMainRecommendItemImg, fragmentMainRecommendItemName);
        }
        // id holds the lookup that failed: if only the name view is absent, id is the name id and
        // its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

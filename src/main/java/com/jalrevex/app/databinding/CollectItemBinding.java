/*
 * Binds the collect_item layout: a LinearLayout root with an ImageView and a TextView found by
 * their fragment_main_collect_item IDs. bind looks up the image first, then the name, and throws a
 * NullPointerException with the resource name of whichever is missing, so a binding always holds
 * both views.
 */
package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;

public final class CollectItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView fragmentMainCollectItemImg;

    public final TextView fragmentMainCollectItemName;

    private CollectItemBinding(LinearLayout rootView, ImageView fragmentMainCollectItemImg,
            TextView fragmentMainCollectItemName) {
        this.rootView = rootView;
        this.fragmentMainCollectItemImg = fragmentMainCollectItemImg;
        this.fragmentMainCollectItemName = fragmentMainCollectItemName;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }


    /**
     * Inflates with no parent, so the layout_ attributes on the root element have no parent to
     * turn them into layout parameters.
     */
    public static CollectItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    public static CollectItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.collect_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    /**
     * The root is cast only in the final constructor call, so a root that is not a LinearLayout
     * throws ClassCastException only after both lookups pass; a null root fails at the first
     * findViewById.
     */
    public static CollectItemBinding bind(View rootView) {

        int id = R.id.fragment_main_collect_item_img;
        ImageView fragmentMainCollectItemImg = (ImageView) rootView.findViewById(id);
        if (fragmentMainCollectItemImg == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        id = R.id.fragment_main_collect_item_name;
        TextView fragmentMainCollectItemName = (TextView) rootView.findViewById(id);
        if (fragmentMainCollectItemName == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        return new CollectItemBinding((LinearLayout) rootView, fragmentMainCollectItemImg,
                fragmentMainCollectItemName);
    }
}

package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;

/**
 * A view binding class for the layout file `res/layout/item_video_list.xml`.
 * <p>
 * This class provides direct access to the root view and all views that have defined `ID` attributes in the layout file.
 */
public final class ItemVideoListBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view with the ID "item_video_list_collect_num" in the layout.
     */
    @NonNull
    public final TextView itemVideoListCollectNum;

    /**
     * The view with the ID "item_video_list_collect_num_src" in the layout.
     */
    @NonNull
    public final ImageView itemVideoListCollectNumSrc;

    /**
     * The view with the ID "item_video_list_img" in the layout.
     */
    @NonNull
    public final ImageView itemVideoListImg;

    /**
     * The view with the ID "item_video_list_tip" in the layout.
     */
    @NonNull
    public final TextView itemVideoListTip;

    /**
     * The view with the ID "item_video_list_title" in the layout.
     */
    @NonNull
    public final TextView itemVideoListTitle;

    /**
     * Constructs an instance of ItemVideoListBinding with the given root view and views with IDs.
     *
     * @param rootView The root view of the layout.
     * @param itemVideoListCollectNum The view with the ID "item_video_list_collect_num".
     * @param itemVideoListCollectNumSrc The view with the ID "item_video_list_collect_num_src".
     * @param itemVideoListImg The view with the ID "item_video_list_img".
     * @param itemVideoListTip The view with the ID "item_video_list_tip".
     * @param itemVideoListTitle The view with the ID "item_video_list_title".
     */
    private ItemVideoListBinding(@NonNull LinearLayout rootView,
            @NonNull TextView itemVideoListCollectNum,
            @NonNull ImageView itemVideoListCollectNumSrc, @NonNull ImageView itemVideoListImg,
            @NonNull TextView itemVideoListTip, @NonNull TextView itemVideoListTitle) {
        // Reached only from bind once all five views were found, so no field is null.
        this.rootView = rootView;
        this.itemVideoListCollectNum = itemVideoListCollectNum;
        this.itemVideoListCollectNumSrc = itemVideoListCollectNumSrc;
        this.itemVideoListImg = itemVideoListImg;
        this.itemVideoListTip = itemVideoListTip;
        this.itemVideoListTitle = itemVideoListTitle;
    }

    /**
     * Returns the root view of the layout.
     *
     * @return The root view of the layout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind received, on every call.
        return rootView;
    }

    /**
     * Inflates the layout file `res/layout/item_video_list.xml` and returns a new instance of ItemVideoListBinding.
     *
     * @param inflater The LayoutInflater object used to inflate the layout file.
     * @return A new instance of ItemVideoListBinding.
     */
    @NonNull
    public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the inflater drops the root element's layout_ attributes, so the caller
        // sets layout params before adding the view.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout file `res/layout/item_video_list.xml` and returns a new instance of ItemVideoListBinding.
     *
     * @param inflater The LayoutInflater object used to inflate the layout file.
     * @param parent The parent ViewGroup that the layout file will be inflated into.
     * @param attachToParent Whether the inflated layout should be attached to the parent ViewGroup.
     * @return A new instance of ItemVideoListBinding.
     */
    @NonNull
    public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lets the inflater build layout params from the XML. Attach stays false so an
        // adapter can pass false and add the view itself.
        View root = inflater.inflate(R.layout.item_video_list, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given root view to a new instance of ItemVideoListBinding.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of ItemVideoListBinding.
     */
    @NonNull
    public static ItemVideoListBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order. The first view not found ends the block with id set to its
        // ID, and the remaining views are not looked up.
        missingId: {
            id = R.id.item_video_list_collect_num;
            TextView itemVideoListCollectNum = rootView.findViewById(id);
            if (itemVideoListCollectNum == null) {
                break missingId;
            }
            id = R.id.item_video_list_collect_num_src;
            // Even when this view sits next to the count view, a missing one is reported on its
            // own, because id was reassigned just before the search.
            ImageView itemVideoListCollectNumSrc = rootView.findViewById(id);
            if (itemVideoListCollectNumSrc == null) {
                break missingId;
            }
            id = R.id.item_video_list_img;
            ImageView itemVideoListImg = rootView.findViewById(id);
            if (itemVideoListImg == null) {
                break missingId;
            }
            id = R.id.item_video_list_tip;
            TextView itemVideoListTip = rootView.findViewById(id);
            if (itemVideoListTip == null) {
                break missingId;
            }
            id = R.id.item_video_list_title;
            TextView itemVideoListTitle = rootView.findViewById(id);
            if (itemVideoListTitle == null) {
                break missingId;
            }
            // The root cast runs after every child lookup. A root that is not a LinearLayout fails
            // with ClassCastException.
            return new ItemVideoListBinding((LinearLayout) rootView, itemVideoListCollectNum,
                    itemVideoListCollectNumSrc, itemVideoListImg, itemVideoListTip,
                    itemVideoListTitle);
        }
        // For example "<package>:id/item_video_list_tip" when the tip view is the first one
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

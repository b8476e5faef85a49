package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;

/**
 * A view binding class for the layout file `res/layout/friendcircleitem.xml`.
 * <p>
 * This class provides direct access to the root view and all views that have defined `ID` attributes in the layout file.
 */
public final class FriendcircleitemBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view with the ID "friend_item_content" in the layout.
     */
    @NonNull
    public final TextView friendItemContent;

    /**
     * The view with the ID "friend_item_date" in the layout.
     */
    @NonNull
    public final TextView friendItemDate;

    /**
     * The view with the ID "friend_item_headImg" in the layout.
     */
    @NonNull
    public final ImageView friendItemHeadImg;

    /**
     * The view with the ID "friend_item_listImg" in the layout.
     */
    @NonNull
    public final RecyclerView friendItemListImg;

    /**
     * The view with the ID "friend_item_name" in the layout.
     */
    @NonNull
    public final TextView friendItemName;

    /**
     * Constructs an instance of FriendcircleitemBinding with the given root view and views with IDs.
     *
     * @param rootView The root view of the layout.
     * @param friendItemContent The view with the ID "friend_item_content".
     * @param friendItemDate The view with the ID "friend_item_date".
     * @param friendItemHeadImg The view with the ID "friend_item_headImg".
     * @param friendItemListImg The view with the ID "friend_item_listImg".
     * @param friendItemName The view with the ID "friend_item_name".
     */
    private FriendcircleitemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView friendItemContent, @NonNull TextView friendItemDate,
            @NonNull ImageView friendItemHeadImg, @NonNull RecyclerView friendItemListImg,
            @NonNull TextView friendItemName) {
        // Reached only from bind after all five lookups succeeded, so every field is non-null.
        this.rootView = rootView;
        this.friendItemContent = friendItemContent;
        this.friendItemDate = friendItemDate;
        this.friendItemHeadImg = friendItemHeadImg;
        this.friendItemListImg = friendItemListImg;
        this.friendItemName = friendItemName;
    }

    /**
     * Returns the root view of the layout.
     *
     * @return The root view of the layout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Always the same LinearLayout that bind received.
        return rootView;
    }

    /**
     * Inflates the layout file `res/layout/friendcircleitem.xml` and returns a new instance of FriendcircleitemBinding.
     *
     * @param inflater The LayoutInflater object used to inflate the layout file.
     * @return A new instance of FriendcircleitemBinding.
     */
    @NonNull
    public static FriendcircleitemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root element's layout_ attributes are not applied. The caller
        // supplies layout params when adding the root somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout file `res/layout/friendcircleitem.xml` and returns a new instance of FriendcircleitemBinding.
     *
     * @param inflater The LayoutInflater object used to inflate the layout file.
     * @param parent The parent ViewGroup that the layout file will be inflated into.
     * @param attachToParent Whether the inflated layout should be attached to the parent ViewGroup.
     * @return A new instance of FriendcircleitemBinding.
     */
    @NonNull
    public static FriendcircleitemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lets the inflater apply the root's layout params from the XML. Attach stays
        // false so a RecyclerView adapter can pass attachToParent false and add the view itself.
        View root = inflater.inflate(R.layout.friendcircleitem, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given root view to a new instance of FriendcircleitemBinding.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of FriendcircleitemBinding.
     */
    @NonNull
    public static FriendcircleitemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and stop at the first view not found. id then holds that
        // view's ID, so only the first missing view is reported even if several are absent.
        missingId: {
            id = R.id.friend_item_content;
            TextView friendItemContent = rootView.findViewById(id);
            if (friendItemContent == null) {
                break missingId;
            }
            id = R.id.friend_item_date;
            TextView friendItemDate = rootView.findViewById(id);
            if (friendItemDate == null) {
                break missingId;
            }
            id = R.id.friend_item_headImg;
            ImageView friendItemHeadImg = rootView.findViewById(id);
            if (friendItemHeadImg == null) {
                break missingId;
            }
            id = R.id.friend_item_listImg;
            // findViewById searches the root and all its descendants. A view with this ID that is
            // not a RecyclerView fails with ClassCastException here, not with the missing-view
            // exception.
            RecyclerView friendItemListImg = rootView.findViewById(id);
            if (friendItemListImg == null) {
                break missingId;
            }
            id = R.id.friend_item_name;
            TextView friendItemName = rootView.findViewById(id);
            if (friendItemName == null) {
                break missingId;
            }
            // The root cast runs last, so a missing child is reported before a wrong root type
            // would be.
            return new FriendcircleitemBinding((LinearLayout) rootView, friendItemContent,
                    friendItemDate, friendItemHeadImg, friendItemListImg, friendItemName);
        }
        // For example "<package>:id/friend_item_date" when the date view is the first one missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

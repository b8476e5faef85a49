package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;

/**
 * A view binding class for the layout file `res/layout/friend_listimg_item.xml`.
 * <p>
 * This class provides direct access to the root view and all views that have defined `ID` attributes in the layout file.
 */
public final class FriendListimgItemBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The view with the ID "friend_listImg_item_img" in the layout.
     */
    @NonNull
    public final ImageView friendListImgItemImg;

    /**
     * Constructs an instance of FriendListimgItemBinding with the given root view and views with IDs.
     *
     * @param rootView The root view of the layout.
     * @param friendListImgItemImg The view with the ID "friend_listImg_item_img".
     */
    private FriendListimgItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView friendListImgItemImg) {
        // Only bind calls this constructor, and only after the image view was found, so neither
        // field is null.
        this.rootView = rootView;
        this.friendListImgItemImg = friendListImgItemImg;
    }

    /**
     * Returns the root view of the layout.
     *
     * @return The root view of the layout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout that bind received, on every call.
        return rootView;
    }

    /**
     * Inflates the layout file `res/layout/friend_listimg_item.xml` and returns a new instance of FriendListimgItemBinding.
     *
     * @param inflater The LayoutInflater object used to inflate the layout file.
     * @return A new instance of FriendListimgItemBinding.
     */
    @NonNull
    public static FriendListimgItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root element's layout_ attributes are dropped. Set layout params
        // before placing the root in a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout file `res/layout/friend_listimg_item.xml` and returns a new instance of FriendListimgItemBinding.
     *
     * @param inflater The LayoutInflater object used to inflate the layout file.
     * @param parent The parent ViewGroup that the layout file will be inflated into.
     * @param attachToParent Whether the inflated layout should be attached to the parent ViewGroup.
     * @return A new instance of FriendListimgItemBinding.
     */
    @NonNull
    public static FriendListimgItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the root gets layout params built from the XML. Adding to
        // the parent is left to the check below.
        View root = inflater.inflate(R.layout.friend_listimg_item, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given root view to a new instance of FriendListimgItemBinding.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of FriendListimgItemBinding.
     */
    @NonNull
    public static FriendListimgItemBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last ID looked up, so the exception below names the one view that was
        // missing. This layout has one required view.
        missingId: {
            id = R.id.friend_listImg_item_img;
            ImageView friendListImgItemImg = rootView.findViewById(id);
            if (friendListImgItemImg == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root of the bound view is not a
            // RelativeLayout.
            return new FriendListimgItemBinding((RelativeLayout) rootView, friendListImgItemImg);
        }
        // Produces a name such as "<package>:id/friend_listImg_item_img" for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

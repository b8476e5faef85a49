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
 * A view binding class for the layout file `res/layout/my_team_item.xml`.
 * <p>
 * This class provides direct access to the root view and all views that have defined `ID` attributes in the layout file.
 */
public final class MyTeamItemBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view with the ID "my_team_item_block" in the layout.
     */
    @NonNull
    public final LinearLayout myTeamItemBlock;

    /**
     * The view with the ID "my_team_item_headImg" in the layout.
     */
    @NonNull
    public final ImageView myTeamItemHeadImg;

    /**
     * The view with the ID "my_team_item_id" in the layout.
     */
    @NonNull
    public final TextView myTeamItemId;

    /**
     * The view with the ID "my_team_item_level_name" in the layout.
     */
    @NonNull
    public final TextView myTeamItemLevelName;

    /**
     * The view with the ID "my_team_item_next" in the layout.
     */
    @NonNull
    public final ImageView myTeamItemNext;

    /**
     * The view with the ID "my_team_item_nickName" in the layout.
     */
    @NonNull
    public final TextView myTeamItemNickName;

    /**
     * Constructs an instance of MyTeamItemBinding with the given root view and views with IDs.
     *
     * @param rootView The root view of the layout.
     * @param myTeamItemBlock The view with the ID "my_team_item_block".
     * @param myTeamItemHeadImg The view with the ID "my_team_item_headImg".
     * @param myTeamItemId The view with the ID "my_team_item_id".
     * @param myTeamItemLevelName The view with the ID "my_team_item_level_name".
     * @param myTeamItemNext The view with the ID "my_team_item_next".
     * @param myTeamItemNickName The view with the ID "my_team_item_nickName".
     */
    private MyTeamItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout myTeamItemBlock, @NonNull ImageView myTeamItemHeadImg,
            @NonNull TextView myTeamItemId, @NonNull TextView myTeamItemLevelName,
            @NonNull ImageView myTeamItemNext, @NonNull TextView myTeamItemNickName) {
        // Called only from bind after all six lookups succeeded, so none of the fields is null.
        this.rootView = rootView;
        this.myTeamItemBlock = myTeamItemBlock;
        this.myTeamItemHeadImg = myTeamItemHeadImg;
        this.myTeamItemId = myTeamItemId;
        this.myTeamItemLevelName = myTeamItemLevelName;
        this.myTeamItemNext = myTeamItemNext;
        this.myTeamItemNickName = myTeamItemNickName;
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
     * Inflates the layout file `res/layout/my_team_item.xml` and returns a new instance of MyTeamItemBinding.
     *
     * @param inflater The LayoutInflater object used to inflate the layout file.
     * @return A new instance of MyTeamItemBinding.
     */
    @NonNull
    public static MyTeamItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent drops the root element's layout_ attributes. The caller sets layout params
        // before adding the root.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout file `res/layout/my_team_item.xml` and returns a new instance of MyTeamItemBinding.
     *
     * @param inflater The LayoutInflater object used to inflate the layout file.
     * @param parent The parent ViewGroup that the layout file will be inflated into.
     * @param attachToParent Whether the inflated layout should be attached to the parent ViewGroup.
     * @return A new instance of MyTeamItemBinding.
     */
    @NonNull
    public static MyTeamItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lets the inflater build layout params from the XML. Attach stays false so an
        // adapter can pass false and add the view itself.
        View root = inflater.inflate(R.layout.my_team_item, parent, false);
        if (attachToParent) {
            // A non-null parent is needed when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given root view to a new instance of MyTeamItemBinding.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of MyTeamItemBinding.
     */
    @NonNull
    public static MyTeamItemBinding bind(@NonNull View rootView) {
        int id;
        // Six views are looked up in field order. The first one not found ends the block with id
        // set to its ID, and the views after it are not looked up.
        missingId: {
            id = R.id.my_team_item_block;
            // my_team_item_block is a LinearLayout found by ID, separate from the root. A view
            // with this ID of another type throws ClassCastException, not the missing-view
            // exception.
            LinearLayout myTeamItemBlock = rootView.findViewById(id);
            if (myTeamItemBlock == null) {
                break missingId;
            }
            id = R.id.my_team_item_headImg;
            ImageView myTeamItemHeadImg = rootView.findViewById(id);
            if (myTeamItemHeadImg == null) {
                break missingId;
            }
            id = R.id.my_team_item_id;
            TextView myTeamItemId = rootView.findViewById(id);
            if (myTeamItemId == null) {
                break missingId;
            }
            // id is reassigned before each search, so a failure here names the level-name view,
            // not the ID view found just before.
            id = R.id.my_team_item_level_name;
            TextView myTeamItemLevelName = rootView.findViewById(id);
            if (myTeamItemLevelName == null) {
                break missingId;
            }
            id = R.id.my_team_item_next;
            ImageView myTeamItemNext = rootView.findViewById(id);
            if (myTeamItemNext == null) {
                break missingId;
            }
            id = R.id.my_team_item_nickName;
            TextView myTeamItemNickName = rootView.findViewById(id);
            if (myTeamItemNickName == null) {
                break missingId;
            }
            // The root cast comes after all child lookups, so a missing child is reported first. A
            // root that is not a LinearLayout throws ClassCastException.
            return new MyTeamItemBinding((LinearLayout) rootView, myTeamItemBlock,
                    myTeamItemHeadImg, myTeamItemId, myTeamItemLevelName, myTeamItemNext,
                    myTeamItemNickName);
        }
        // For example "<package>:id/my_team_item_nickName" when that view is the first one
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

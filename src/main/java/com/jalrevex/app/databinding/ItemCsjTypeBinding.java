package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;

/**
 * A view binding class for the layout file `res/layout/item_csj_type.xml`.
 * <p>
 * This class provides direct access to the root view and all views that have defined `ID` attributes in the layout file.
 */
public final class ItemCsjTypeBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The view with the ID "item_csj_type_value" in the layout.
     */
    @NonNull
    public final TextView itemCsjTypeValue;

    /**
     * Constructs an instance of ItemCsjTypeBinding with the given root view and views with IDs.
     *
     * @param rootView The root view of the layout.
     * @param itemCsjTypeValue The view with the ID "item_csj_type_value".
     */
    private ItemCsjTypeBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView itemCsjTypeValue) {
        // Only bind calls this constructor, after the value view was found, so both fields are
        // non-null.
        this.rootView = rootView;
        this.itemCsjTypeValue = itemCsjTypeValue;
    }

    /**
     * Returns the root view of the layout.
     *
     * @return The root view of the layout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout that bind received, the same object each time.
        return rootView;
    }

    /**
     * Inflates the layout file `res/layout/item_csj_type.xml` and returns a new instance of ItemCsjTypeBinding.
     *
     * @param inflater The LayoutInflater object used to inflate the layout file.
     * @return A new instance of ItemCsjTypeBinding.
     */
    @NonNull
    public static ItemCsjTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root element's layout_ attributes are ignored. Give the root layout
        // params before adding it to a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout file `res/layout/item_csj_type.xml` and returns a new instance of ItemCsjTypeBinding.
     *
     * @param inflater The LayoutInflater object used to inflate the layout file.
     * @param parent The parent ViewGroup that the layout file will be inflated into.
     * @param attachToParent Whether the inflated layout should be attached to the parent ViewGroup.
     * @return A new instance of ItemCsjTypeBinding.
     */
    @NonNull
    public static ItemCsjTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build the root's layout params from the XML. The add is
        // decided by attachToParent below.
        View root = inflater.inflate(R.layout.item_csj_type, parent, false);
        if (attachToParent) {
            // A null parent together with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given root view to a new instance of ItemCsjTypeBinding.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of ItemCsjTypeBinding.
     */
    @NonNull
    public static ItemCsjTypeBinding bind(@NonNull View rootView) {
        int id;
        // id holds the ID being looked up, so breaking out names the missing view. One view is
        // required in this layout.
        missingId: {
            id = R.id.item_csj_type_value;
            TextView itemCsjTypeValue = rootView.findViewById(id);
            if (itemCsjTypeValue == null) {
                break missingId;
            }
            // Throws ClassCastException if the root of the bound view is not a RelativeLayout.
            return new ItemCsjTypeBinding((RelativeLayout) rootView, itemCsjTypeValue);
        }
        // Produces a name such as "<package>:id/item_csj_type_value" for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

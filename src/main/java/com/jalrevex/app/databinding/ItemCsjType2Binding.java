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
 * A view binding class for the layout file `res/layout/item_csj_type2.xml`.
 * <p>
 * This class provides direct access to the root view and all views that have defined `ID` attributes in the layout file.
 */
public final class ItemCsjType2Binding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The view with the ID "item_csj_type2_value" in the layout.
     */
    @NonNull
    public final TextView itemCsjType2Value;

    /**
     * Constructs an instance of ItemCsjType2Binding with the given root view and views with IDs.
     *
     * @param rootView The root view of the layout.
     * @param itemCsjType2Value The view with the ID "item_csj_type2_value".
     */
    private ItemCsjType2Binding(@NonNull RelativeLayout rootView,
            @NonNull TextView itemCsjType2Value) {
        // Only bind calls this constructor, and only once the value view was found, so no field is
        // null.
        this.rootView = rootView;
        this.itemCsjType2Value = itemCsjType2Value;
    }

    /**
     * Returns the root view of the layout.
     *
     * @return The root view of the layout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout that bind received, the same object on every call.
        return rootView;
    }

    /**
     * Inflates the layout file `res/layout/item_csj_type2.xml` and returns a new instance of ItemCsjType2Binding.
     *
     * @param inflater The LayoutInflater object used to inflate the layout file.
     * @return A new instance of ItemCsjType2Binding.
     */
    @NonNull
    public static ItemCsjType2Binding inflate(@NonNull LayoutInflater inflater) {
        // A null parent drops the root element's layout_ attributes. The caller must supply layout
        // params before adding the view.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout file `res/layout/item_csj_type2.xml` and returns a new instance of ItemCsjType2Binding.
     *
     * @param inflater The LayoutInflater object used to inflate the layout file.
     * @param parent The parent ViewGroup that the layout file will be inflated into.
     * @param attachToParent Whether the inflated layout should be attached to the parent ViewGroup.
     * @return A new instance of ItemCsjType2Binding.
     */
    @NonNull
    public static ItemCsjType2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build layout params from the XML. The add is then
        // controlled by attachToParent below.
        View root = inflater.inflate(R.layout.item_csj_type2, parent, false);
        if (attachToParent) {
            // A null parent together with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given root view to a new instance of ItemCsjType2Binding.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of ItemCsjType2Binding.
     */
    @NonNull
    public static ItemCsjType2Binding bind(@NonNull View rootView) {
        int id;
        // id holds the ID being looked up, so breaking out reports the missing view by name. This
        // layout requires one view.
        missingId: {
            id = R.id.item_csj_type2_value;
            TextView itemCsjType2Value = rootView.findViewById(id);
            if (itemCsjType2Value == null) {
                break missingId;
            }
            // Throws ClassCastException if the root of the bound view is not a RelativeLayout.
            return new ItemCsjType2Binding((RelativeLayout) rootView, itemCsjType2Value);
        }
        // Yields a name such as "<package>:id/item_csj_type2_value" for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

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
 * A view binding class for the layout file `res/layout/layout_no_data_view.xml`.
 * <p>
 * This class provides direct access to the root view and all views that have defined `ID` attributes in the layout file.
 */
public final class LayoutNoDataViewBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The view with the ID "lblNoData" in the layout.
     */
    @NonNull
    public final TextView lblNoData;

    /**
     * Constructs an instance of LayoutNoDataViewBinding with the given root view and views with IDs.
     *
     * @param rootView The root view of the layout.
     * @param lblNoData The view with the ID "lblNoData".
     */
    private LayoutNoDataViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView lblNoData) {
        // Only bind calls this constructor, after the label was found, so both fields are
        // non-null.
        this.rootView = rootView;
        this.lblNoData = lblNoData;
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
     * Inflates the layout file `res/layout/layout_no_data_view.xml` and returns a new instance of LayoutNoDataViewBinding.
     *
     * @param inflater The LayoutInflater object used to inflate the layout file.
     * @return A new instance of LayoutNoDataViewBinding.
     */
    @NonNull
    public static LayoutNoDataViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root element's layout_ attributes are ignored. The caller must
        // provide layout params before adding the view.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout file `res/layout/layout_no_data_view.xml` and returns a new instance of LayoutNoDataViewBinding.
     *
     * @param inflater The LayoutInflater object used to inflate the layout file.
     * @param parent The parent ViewGroup that the layout file will be inflated into.
     * @param attachToParent Whether the inflated layout should be attached to the parent ViewGroup.
     * @return A new instance of LayoutNoDataViewBinding.
     */
    @NonNull
    public static LayoutNoDataViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent builds the root's layout params from the XML. The add happens only
        // through the check below.
        View root = inflater.inflate(R.layout.layout_no_data_view, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given root view to a new instance of LayoutNoDataViewBinding.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of LayoutNoDataViewBinding.
     */
    @NonNull
    public static LayoutNoDataViewBinding bind(@NonNull View rootView) {
        int id;
        // id holds the ID being looked up, so leaving this block names the missing view. One view
        // is required here.
        missingId: {
            id = R.id.lblNoData;
            TextView lblNoData = rootView.findViewById(id);
            if (lblNoData == null) {
                break missingId;
            }
            // Throws ClassCastException if the root of the bound view is not a RelativeLayout.
            return new LayoutNoDataViewBinding((RelativeLayout) rootView, lblNoData);
        }
        // Gives a name such as "<package>:id/lblNoData", with the entry name as written in the
        // layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;

/**
 * A view binding class for the layout file `res/layout/layout_loading_view.xml`.
 * <p>
 * This class provides direct access to the root view and all views that have defined `ID` attributes in the layout file.
 */
public final class LayoutLoadingViewBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The view with the ID "img_progress" in the layout.
     */
    @NonNull
    public final ImageView imgProgress;

    /**
     * The root view of the layout, exposed as the progress bar container.
     */
    @NonNull
    public final ConstraintLayout llProgressBar;

    /**
     * The view with the ID "text_tip" in the layout.
     */
    @NonNull
    public final TextView textTip;

    /**
     * Constructs an instance of LayoutLoadingViewBinding with the given root view and views with IDs.
     *
     * @param rootView The root view of the layout.
     * @param imgProgress The view with the ID "img_progress".
     * @param llProgressBar The root view, exposed as the progress bar container.
     * @param textTip The view with the ID "text_tip".
     */
    private LayoutLoadingViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgProgress, @NonNull ConstraintLayout llProgressBar,
            @NonNull TextView textTip) {
        // rootView and llProgressBar are the same object, because bind passes the root twice.
        this.rootView = rootView;
        this.imgProgress = imgProgress;
        this.llProgressBar = llProgressBar;
        this.textTip = textTip;
    }

    /**
     * Returns the root view of the layout.
     *
     * @return The root view of the layout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that bind received, the same object as llProgressBar.
        return rootView;
    }

    /**
     * Inflates the layout file `res/layout/layout_loading_view.xml` and returns a new instance of LayoutLoadingViewBinding.
     *
     * @param inflater The LayoutInflater object used to inflate the layout file.
     * @return A new instance of LayoutLoadingViewBinding.
     */
    @NonNull
    public static LayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent drops the root element's layout_ attributes. Set layout params before
        // adding the root elsewhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout file `res/layout/layout_loading_view.xml` and returns a new instance of LayoutLoadingViewBinding.
     *
     * @param inflater The LayoutInflater object used to inflate the layout file.
     * @param parent The parent ViewGroup that the layout file will be inflated into.
     * @param attachToParent Whether the inflated layout should be attached to the parent ViewGroup.
     * @return A new instance of LayoutLoadingViewBinding.
     */
    @NonNull
    public static LayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params built from the XML. Attaching is decided by the
        // check below.
        View root = inflater.inflate(R.layout.layout_loading_view, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given root view to a new instance of LayoutLoadingViewBinding.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of LayoutLoadingViewBinding.
     */
    @NonNull
    public static LayoutLoadingViewBinding bind(@NonNull View rootView) {
        int id;
        // id holds the ID being looked up, so the exception names the missing view. Only
        // img_progress and text_tip can be missing.
        missingId: {
            id = R.id.img_progress;
            ImageView imgProgress = rootView.findViewById(id);
            if (imgProgress == null) {
                break missingId;
            }
            // The root itself serves as this view, so it needs no lookup and can never be reported
            // missing. A root that is not a ConstraintLayout throws ClassCastException here,
            // before text_tip is looked up.
            ConstraintLayout llProgressBar = (ConstraintLayout) rootView;

            id = R.id.text_tip;
            TextView textTip = rootView.findViewById(id);
            if (textTip == null) {
                break missingId;
            }
            // Both ConstraintLayout arguments refer to the root, so changing one changes the
            // other.
            return new LayoutLoadingViewBinding((ConstraintLayout) rootView, imgProgress,
                    llProgressBar, textTip);
        }
        // For example "<package>:id/text_tip" when the tip view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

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
 * A view binding class for the layout file `res/layout/layout_refresh_footer.xml`.
 * <p>
 * This class provides direct access to the root view and all views that have defined `ID` attributes in the layout file.
 */
public final class LayoutRefreshFooterBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view with the ID "img_loading" in the layout.
     */
    @NonNull
    public final ImageView imgLoading;

    /**
     * The view with the ID "ll_end" in the layout.
     */
    @NonNull
    public final LinearLayout llEnd;

    /**
     * The view with the ID "tv_loading" in the layout.
     */
    @NonNull
    public final TextView tvLoading;

    /**
     * Constructs an instance of LayoutRefreshFooterBinding with the given root view and views with IDs.
     *
     * @param rootView The root view of the layout.
     * @param imgLoading The view with the ID "img_loading".
     * @param llEnd The view with the ID "ll_end".
     * @param tvLoading The view with the ID "tv_loading".
     */
    private LayoutRefreshFooterBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgLoading, @NonNull LinearLayout llEnd,
            @NonNull TextView tvLoading) {
        // Reached only from bind after all three lookups succeeded, so every field is non-null.
        this.rootView = rootView;
        this.imgLoading = imgLoading;
        this.llEnd = llEnd;
        this.tvLoading = tvLoading;
    }

    /**
     * Returns the root view of the layout.
     *
     * @return The root view of the layout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that bind received, the same object each time.
        return rootView;
    }

    /**
     * Inflates the layout file `res/layout/layout_refresh_footer.xml` and returns a new instance of LayoutRefreshFooterBinding.
     *
     * @param inflater The LayoutInflater object used to inflate the layout file.
     * @return A new instance of LayoutRefreshFooterBinding.
     */
    @NonNull
    public static LayoutRefreshFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root element's layout_ attributes are dropped. Layout params
        // must be supplied before the root is added.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout file `res/layout/layout_refresh_footer.xml` and returns a new instance of LayoutRefreshFooterBinding.
     *
     * @param inflater The LayoutInflater object used to inflate the layout file.
     * @param parent The parent ViewGroup that the layout file will be inflated into.
     * @param attachToParent Whether the inflated layout should be attached to the parent ViewGroup.
     * @return A new instance of LayoutRefreshFooterBinding.
     */
    @NonNull
    public static LayoutRefreshFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the root layout params built from the XML. Attach stays false so the
        // add is controlled by attachToParent.
        View root = inflater.inflate(R.layout.layout_refresh_footer, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, or this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given root view to a new instance of LayoutRefreshFooterBinding.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of LayoutRefreshFooterBinding.
     */
    @NonNull
    public static LayoutRefreshFooterBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and stop at the first view not found, with id holding that
        // view's ID.
        missingId: {
            id = R.id.img_loading;
            ImageView imgLoading = rootView.findViewById(id);
            if (imgLoading == null) {
                break missingId;
            }
            id = R.id.ll_end;
            // ll_end is itself a LinearLayout found by ID, not the root. A view with this ID of
            // another type throws ClassCastException.
            LinearLayout llEnd = rootView.findViewById(id);
            if (llEnd == null) {
                break missingId;
            }
            id = R.id.tv_loading;
            TextView tvLoading = rootView.findViewById(id);
            if (tvLoading == null) {
                break missingId;
            }
            // A root that is not a LinearLayout throws ClassCastException, but only after all
            // three children were found.
            return new LayoutRefreshFooterBinding((LinearLayout) rootView, imgLoading, llEnd,
                    tvLoading);
        }
        // For example "<package>:id/ll_end" when that container is the first view missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

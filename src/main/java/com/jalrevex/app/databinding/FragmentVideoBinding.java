package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;

/**
 * A view binding class for the layout file `res/layout/fragment_video.xml`.
 * <p>
 * This class provides direct access to the root view and all views that have defined `ID` attributes in the layout file.
 */
public final class FragmentVideoBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The view with the ID "fl_content_video" in the layout.
     */
    @NonNull
    public final FrameLayout flContentVideo;

    /**
     * The view with the ID "sign_day_item_count" in the layout.
     */
    @NonNull
    public final TextView signDayItemCount;

    /**
     * The view with the ID "sign_day_item_img" in the layout.
     */
    @NonNull
    public final ImageView signDayItemImg;

    /**
     * Constructs an instance of FragmentVideoBinding with the given root view and views with IDs.
     *
     * @param rootView The root view of the layout.
     * @param flContentVideo The view with the ID "fl_content_video".
     * @param signDayItemCount The view with the ID "sign_day_item_count".
     * @param signDayItemImg The view with the ID "sign_day_item_img".
     */
    private FragmentVideoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContentVideo,
            @NonNull TextView signDayItemCount, @NonNull ImageView signDayItemImg) {
        // Only bind calls this private constructor, and only after every lookup returned a view,
        // so none of these fields is ever null.
        this.rootView = rootView;
        this.flContentVideo = flContentVideo;
        this.signDayItemCount = signDayItemCount;
        this.signDayItemImg = signDayItemImg;
    }

    /**
     * Returns the root view of the layout.
     *
     * @return The root view of the layout.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same FrameLayout on every call. It is the view that was passed to bind, not
        // a copy.
        return rootView;
    }

    /**
     * Inflates the layout file `res/layout/fragment_video.xml` and returns a new instance of FragmentVideoBinding.
     *
     * @param inflater The LayoutInflater object used to inflate the layout file.
     * @return A new instance of FragmentVideoBinding.
     */
    @NonNull
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater ignores the layout_ attributes of the root element. The
        // caller must give the root layout params before adding it to a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout file `res/layout/fragment_video.xml` and returns a new instance of FragmentVideoBinding.
     *
     * @param inflater The LayoutInflater object used to inflate the layout file.
     * @param parent The parent ViewGroup that the layout file will be inflated into.
     * @param attachToParent Whether the inflated layout should be attached to the parent ViewGroup.
     * @return A new instance of FragmentVideoBinding.
     */
    @NonNull
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the inflater builds layout params for the root from the XML.
        // Attach stays false so the add happens below, only when asked.
        View root = inflater.inflate(R.layout.fragment_video, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given root view to a new instance of FragmentVideoBinding.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of FragmentVideoBinding.
     */
    @NonNull
    public static FragmentVideoBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID of the lookup in progress, so leaving this block reports exactly
        // the view that was not found. Lookups run in field order and stop at the first missing
        // view.
        missingId: {
            id = R.id.fl_content_video;
            FrameLayout flContentVideo = rootView.findViewById(id);
            if (flContentVideo == null) {
                break missingId;
            }
            id = R.id.sign_day_item_count;
            TextView signDayItemCount = rootView.findViewById(id);
            if (signDayItemCount == null) {
                break missingId;
            }
            id = R.id.sign_day_item_img;
            ImageView signDayItemImg = rootView.findViewById(id);
            if (signDayItemImg == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a FrameLayout. It is reached
            // only after all three views were found.
            return new FragmentVideoBinding((FrameLayout) rootView, flContentVideo, signDayItemCount, signDayItemImg);
        }
        // getResourceName gives the package:type/entry form, for example
        // "<package>:id/sign_day_item_count", so the message names the view that is absent from
        // the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

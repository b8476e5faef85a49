/*
 * Binds the fragment_base layout: a RelativeLayout root, a RelativeLayout found by the ID
 * container, a title TextView and a ViewStub. bind looks the three up in that order and throws a
 * NullPointerException naming the first missing ID. Both inflate overloads reach bind only after
 * the layout has been inflated.
 */
package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;

public final class FragmentBaseBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final RelativeLayout container;

    public final TextView fragmentBaseTitle;

    /**
     * Holds the stub itself. Once inflated, a ViewStub removes itself from the hierarchy, so the
     * view it produces must come from the return value of ViewStub.inflate(), not from this field.
     */
    public final ViewStub vsLoadingFragment;

    private FragmentBaseBinding(RelativeLayout rootView, RelativeLayout container,
            TextView fragmentBaseTitle, ViewStub vsLoadingFragment) {
        this.rootView = rootView;
        this.container = container;
        this.fragmentBaseTitle = fragmentBaseTitle;
        this.vsLoadingFragment = vsLoadingFragment;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }


    public static FragmentBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    public static FragmentBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    public static FragmentBaseBinding bind(View rootView) {

        int id = R.id.container;
        RelativeLayout container = (RelativeLayout) rootView.findViewById(id);
        if (container == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        id = R.id.fragment_base_title;
        TextView fragmentBaseTitle = (TextView) rootView.findViewById(id);
        if (fragmentBaseTitle == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // The stub is looked up by its own ID, so bind has to run before the stub is inflated;
        // afterwards the stub is no longer in the tree, and this check throws unless the inflated
        // view takes over that ID.
        id = R.id.vs_loading_fragment;
        ViewStub vsLoadingFragment = (ViewStub) rootView.findViewById(id);
        if (vsLoadingFragment == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        return new FragmentBaseBinding((RelativeLayout) rootView, container, fragmentBaseTitle,
                vsLoadingFragment);
    }
}

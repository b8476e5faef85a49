/*
 * Binds the activity_web_page layout: a RelativeLayout root, also published as main, and the
 * WebView found under it by ID. bind throws a NullPointerException naming the ID when the WebView
 * is missing, so callers can use webContent without null checks.
 */
package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;

public final class ActivityWebPageBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final RelativeLayout main;

    /**
     * Refers to the WebView inside this inflated tree; the binding itself neither configures it
     * nor loads anything into it.
     */
    public final WebView webContent;

    private ActivityWebPageBinding(RelativeLayout rootView, RelativeLayout main,
            WebView webContent) {
        this.rootView = rootView;
        this.main = main;
        this.webContent = webContent;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }


    public static ActivityWebPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    public static ActivityWebPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the parent, if any, only supplies layout parameters; attachToParent
        // true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_web_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    /**
     * A null rootView passes the cast below and then fails at the findViewById call.
     */
    public static ActivityWebPageBinding bind(View rootView) {

        RelativeLayout main = (RelativeLayout) rootView;

        int id = R.id.web_content;
        WebView webContent = (WebView) rootView.findViewById(id);
        if (webContent == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        return new ActivityWebPageBinding((RelativeLayout) rootView, main, webContent);
    }
}

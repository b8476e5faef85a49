/*
 * Holds typed references to the views of the activity_news_info layout: a toolbar, a WebView, a
 * LinearLayout, a title TextView and an HtmlTextView from the htmltextview library. inflate
 * produces the tree and hands it to bind. bind looks up the five ids in turn and builds the
 * binding only when every one is found; otherwise it throws with the name of the first missing id.
 */
package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class ActivityNewsInfoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout newsInfoText;

    /**
     * Typed as HtmlTextView, so the view carrying news_info_text_content must be that class or a
     * subclass; a plain TextView there fails the assignment in bind with ClassCastException.
     */
    @NonNull
    public final HtmlTextView newsInfoTextContent;

    @NonNull
    public final TextView newsInfoTextTitle;

    @NonNull
    public final Toolbar newsInfoToolbar;

    @NonNull
    public final WebView newsInfoWeb;

    private ActivityNewsInfoBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout newsInfoText,
            @NonNull HtmlTextView newsInfoTextContent, @NonNull TextView newsInfoTextTitle,
            @NonNull Toolbar newsInfoToolbar, @NonNull WebView newsInfoWeb) {
        this.rootView = rootView;
        this.newsInfoText = newsInfoText;
        this.newsInfoTextContent = newsInfoTextContent;
        this.newsInfoTextTitle = newsInfoTextTitle;
        this.newsInfoToolbar = newsInfoToolbar;
        this.newsInfoWeb = newsInfoWeb;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewsInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent without attaching lets the root take layout params suited
        // to that parent; when attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_news_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A lookup can match the root itself as well as any descendant, because findViewById checks
     * the view it is called on first.
     */
    @NonNull
    public static ActivityNewsInfoBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.news_info_text;
            LinearLayout newsInfoText = rootView.findViewById(id);
            if (newsInfoText == null) {
                break missingId;
            }

            id = R.id.news_info_text_content;
            HtmlTextView newsInfoTextContent = rootView.findViewById(id);
            if (newsInfoTextContent == null) {
                break missingId;
            }

            id = R.id.news_info_text_title;
            TextView newsInfoTextTitle = rootView.findViewById(id);
            if (newsInfoTextTitle == null) {
                break missingId;
            }

            id = R.id.news_info_toolbar;
            Toolbar newsInfoToolbar = rootView.findViewById(id);
            if (newsInfoToolbar == null) {
                break missingId;
            }

            id = R.id.news_info_web;
            WebView newsInfoWeb = rootView.findViewById(id);
            if (newsInfoWeb == null) {
                break missingId;
            }

            // All five views exist; the root must be a RelativeLayout or the cast throws.
            return new ActivityNewsInfoBinding((RelativeLayout) rootView, newsInfoText, newsInfoTextContent,
                    newsInfoTextTitle, newsInfoToolbar, newsInfoWeb);
        }
        // id still holds the lookup that broke out; with only the WebView absent, the message
        // names R.id.news_info_web, the last id checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

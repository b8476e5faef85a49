/*
 * Binds the activity_news layout's views: a plain View, a TabLayout, a Toolbar and a ViewPager
 * under a RelativeLayout root. inflate turns the layout into a view tree and hands it to bind.
 * bind finds each child by id and either returns a binding holding all four or throws, naming the
 * first id it could not find.
 */
package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalrevex.app.R;

public final class ActivityNewsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed only as View because bind asks for no subclass, so a view of any type that carries the
     * news_line1 id satisfies the lookup.
     */
    @NonNull
    public final View newsLine1;

    @NonNull
    public final TabLayout newsTab;

    @NonNull
    public final Toolbar newsToolbar;

    @NonNull
    public final ViewPager newsVp;

    private ActivityNewsBinding(@NonNull RelativeLayout rootView, @NonNull View newsLine1,
            @NonNull TabLayout newsTab, @NonNull Toolbar newsToolbar, @NonNull ViewPager newsVp) {
        this.rootView = rootView;
        this.newsLine1 = newsLine1;
        this.newsTab = newsTab;
        this.newsToolbar = newsToolbar;
        this.newsVp = newsVp;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_news, parent, false);
        // When attachToParent is false, the root is returned detached and the caller must add it
        // to a hierarchy itself.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewsBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.news_line1;
            View newsLine1 = rootView.findViewById(id);
            if (newsLine1 == null) {
                break missingId;
            }

            id = R.id.news_tab;
            TabLayout newsTab = rootView.findViewById(id);
            if (newsTab == null) {
                break missingId;
            }

            id = R.id.news_toolbar;
            Toolbar newsToolbar = rootView.findViewById(id);
            if (newsToolbar == null) {
                break missingId;
            }

            id = R.id.news_vp;
            ViewPager newsVp = rootView.findViewById(id);
            if (newsVp == null) {
                break missingId;
            }

            // All four lookups succeeded; the cast throws ClassCastException if the root is not a
            // RelativeLayout.
            return new ActivityNewsBinding((RelativeLayout) rootView, newsLine1, newsTab, newsToolbar, newsVp);
        }
        // The break leaves id at the lookup that failed, so a tree that holds news_line1 but lacks
        // the tab layout reports R.id.news_tab by its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

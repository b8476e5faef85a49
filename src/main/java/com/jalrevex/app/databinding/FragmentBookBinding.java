/*
 * Binds the fragment_book layout: a LinearLayout root plus seven views found by ID, namely a
 * FrameLayout, a LinearLayout, two RelativeLayouts and three TextViews. Both inflate overloads end
 * in bind, which looks up the IDs in the order the fields are declared and throws a
 * NullPointerException with the resource name of the first missing one. Only after all seven
 * lookups succeed does the private constructor store the views in final fields, so any binding a
 * caller holds has every view set.
 */
package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;

public final class FragmentBookBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Found by ID like every other field here; the root itself is reachable only through
     * getRoot().
     */
    public final FrameLayout flContentBook;

    public final LinearLayout fragmentBookContentBanner;

    public final RelativeLayout fragmentBookContentBannerItem1;

    public final TextView fragmentBookContentBannerItem1Text1;

    /**
     * Item 2 has both a text view and a title view, while item 1 has only a text view; bind
     * requires all three to be present.
     */
    public final RelativeLayout fragmentBookContentBannerItem2;

    public final TextView fragmentBookContentBannerItem2Text1;

    public final TextView fragmentBookContentBannerItem2Title;

    private FragmentBookBinding(LinearLayout rootView, FrameLayout flContentBook,
            LinearLayout fragmentBookContentBanner, RelativeLayout fragmentBookContentBannerItem1,
            TextView fragmentBookContentBannerItem1Text1,
            RelativeLayout fragmentBookContentBannerItem2,
            TextView fragmentBookContentBannerItem2Text1,
            TextView fragmentBookContentBannerItem2Title) {
        this.rootView = rootView;
        this.flContentBook = flContentBook;
        this.fragmentBookContentBanner = fragmentBookContentBanner;
        this.fragmentBookContentBannerItem1 = fragmentBookContentBannerItem1;
        this.fragmentBookContentBannerItem1Text1 = fragmentBookContentBannerItem1Text1;
        this.fragmentBookContentBannerItem2 = fragmentBookContentBannerItem2;
        this.fragmentBookContentBannerItem2Text1 = fragmentBookContentBannerItem2Text1;
        this.fragmentBookContentBannerItem2Title = fragmentBookContentBannerItem2Title;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }


    /**
     * Inflates with no parent, so layout parameters declared on the root element are not applied.
     */
    public static FragmentBookBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    public static FragmentBookBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the root LinearLayout itself; the addView
        // below does the attaching and throws on a null parent.
        View root = inflater.inflate(R.layout.fragment_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    /**
     * There is no explicit null check: a null rootView throws NullPointerException at the first
     * findViewById.
     */
    public static FragmentBookBinding bind(View rootView) {

        // Worked case: a layout missing only fragment_book_content_banner_item2_title passes six
        // lookups, then throws with that ID's full resource name in package:id/entry form, so no
        // partly bound binding is returned.
        int id = R.id.fl_content_book;
        FrameLayout flContentBook = (FrameLayout) rootView.findViewById(id);
        if (flContentBook == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        id = R.id.fragment_book_content_banner;
        LinearLayout fragmentBookContentBanner = (LinearLayout) rootView.findViewById(id);
        if (fragmentBookContentBanner == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        id = R.id.fragment_book_content_banner_item1;
        RelativeLayout fragmentBookContentBannerItem1 = (RelativeLayout) rootView.findViewById(id);
        if (fragmentBookContentBannerItem1 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        id = R.id.fragment_book_content_banner_item1_text1;
        // The id variable is set again before each lookup, so getResourceName in a failure branch
        // always names the lookup that just failed.
        TextView fragmentBookContentBannerItem1Text1 = (TextView) rootView.findViewById(id);
        if (fragmentBookContentBannerItem1Text1 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        id = R.id.fragment_book_content_banner_item2;
        RelativeLayout fragmentBookContentBannerItem2 = (RelativeLayout) rootView.findViewById(id);
        if (fragmentBookContentBannerItem2 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        id = R.id.fragment_book_content_banner_item2_text1;
        TextView fragmentBookContentBannerItem2Text1 = (TextView) rootView.findViewById(id);
        if (fragmentBookContentBannerItem2Text1 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        id = R.id.fragment_book_content_banner_item2_title;
        TextView fragmentBookContentBannerItem2Title = (TextView) rootView.findViewById(id);
        if (fragmentBookContentBannerItem2Title == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // The root cast happens here, last, so a root that is not a LinearLayout throws
        // ClassCastException only after every lookup has passed.
        return new FragmentBookBinding((LinearLayout) rootView, flContentBook, fragmentBookContentBanner,
                fragmentBookContentBannerItem1, fragmentBookContentBannerItem1Text1,
                fragmentBookContentBannerItem2, fragmentBookContentBannerItem2Text1,
                fragmentBookContentBannerItem2Title);
    }
}

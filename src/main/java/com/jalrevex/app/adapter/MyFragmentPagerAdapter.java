/*
 * Serves a ViewPager from two lists matched by index: getItem and getCount read fragmentList, and
 * getPageTitle reads titles at the same position. The constructor stores both lists as given, so
 * the caller keeps them, and getCount follows fragmentList alone.
 */
package com.jalrevex.app.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager adapter over a fixed list of fragments, with titles[i] as the tab title of page i.
 * Pages the ViewPager moves away from keep their fragment; only the view is destroyed. The pages
 * learn which one is shown through setUserVisibleHint, as the app's fragments expect.
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragmentList;
    private final List<String> titles;

    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titles) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragmentList = fragmentList;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // position is always below getCount(), the fragment list's size, so get never runs past
        // the end.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    /**
     * null when there is no title for this page.
     */
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // titles may be shorter than the fragment list. Pages past its end, or every page when
        // titles is null, get null; for example, three fragments and two titles leave page 2
        // untitled.
        return titles != null && position < titles.size() ? titles.get(position) : null;
    }
}

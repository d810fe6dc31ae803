/*
 * Feeds a ViewPager with the fragments and tab titles registered through addFragment. Both are
 * kept in two parallel lists, so page i shows fragment i under title i.
 */
package com.elnetix.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab pager of the order screens. Pages keep the order of addFragment calls, each with its title.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Index-aligned with listTitle: addFragment is the only writer and appends to both, so their
     * sizes always match and getCount can use either.
     */
    private final List<Fragment> listFragment = new ArrayList<>();
    private final List<String> listTitle = new ArrayList<>();

    /**
     * Uses the user-visible-hint behaviour, because the order lists load when their tab becomes
     * visible (setUserVisibleHint).
     */
    public ViewPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    public void addFragment(Fragment fragment, String title) {
        listFragment.add(fragment);
        listTitle.add(title);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return listFragment.get(position);
    }

    @Override
    public int getCount() {
        return listFragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Like getItem, throws IndexOutOfBoundsException for a position outside 0 to getCount()-1.
        return listTitle.get(position);
    }
}

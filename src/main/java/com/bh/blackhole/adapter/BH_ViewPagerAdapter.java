/*
 * Serves a fixed list of fragments to a pager, with the page count equal to the list size.
 */
package com.bh.blackhole.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器
 */
public class BH_ViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public BH_ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, int behavior) {
        super(fm, behavior);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only for a position that has no existing fragment, so
        // restored fragments are used instead of the list entry.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}

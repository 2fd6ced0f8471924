/*
 * ViewPager adapter that serves fragments from a fixed list by index, so page n shows the fragment
 * at position n.
 */
package com.brirenor.mw.myapplication.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 放 Fragment 的适配器
 */
public class MyPagerFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public MyPagerFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The list is stored by reference, not copied, so changes made to it by the caller show up
        // through getCount and getItem.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}

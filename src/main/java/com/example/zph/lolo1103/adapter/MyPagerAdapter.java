/*
 * Feeds a ViewPager from a list of fragments given after construction, so the page order and count
 * follow that list.
 */
package com.example.zph.lolo1103.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {
    List<Fragment> list;

    public MyPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Call this before the pager asks for pages, because getItem and getCount read this list
     * directly.
     */
    public void setList(List<Fragment> list) {
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}

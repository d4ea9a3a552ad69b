/*
 * Supplies the pages of a tabbed pager: positions 0 and 1 each get a new
 * Favourite_BusStops_Fragment, and the page count is whatever the constructor was given.
 */
package com.torrazo.ctulivetrack.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.torrazo.ctulivetrack.fragment.Favourite_BusStops_Fragment;

public class PagerSearchByRouteAdapter extends FragmentStatePagerAdapter {
    int mNumOfTabs;

    public PagerSearchByRouteAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new Favourite_BusStops_Fragment();
            case 1:
                return new Favourite_BusStops_Fragment();

            default:
                // Positions other than 0 and 1 get no fragment, so getItem only covers a count of
                // 2 or less.
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}

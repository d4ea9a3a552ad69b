/*
 * Supplies the intro pager's search page. newInstance builds the fragment without arguments, and
 * onCreateView inflates its fixed layout and returns the view unattached.
 */
package com.torrazo.ctulivetrack.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.torrazo.ctulivetrack.R;

/**
 * The first intro page: searching for buses and stops (ViewPagerActivity).
 */
public class SmartSearchFragment extends Fragment {

    public static SmartSearchFragment newInstance() {
        return new SmartSearchFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container is passed only for its layout parameters. Attaching is left to the
        // fragment manager, which adds the returned view itself.
        return inflater.inflate(R.layout.fragment_smart_search, container, false);
    }
}

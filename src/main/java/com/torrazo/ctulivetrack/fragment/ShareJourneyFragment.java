/*
 * Shows the fragment_share_journey layout as a static page with no state or arguments; newInstance
 * does nothing beyond calling the constructor.
 */
package com.torrazo.ctulivetrack.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.torrazo.ctulivetrack.R;

/**
 * The third intro page: sharing a journey (ViewPagerActivity).
 */
public class ShareJourneyFragment extends Fragment {

    public static ShareJourneyFragment newInstance() {
        return new ShareJourneyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the container, which the fragment framework
        // does after onCreateView returns.
        return inflater.inflate(R.layout.fragment_share_journey, container, false);
    }
}

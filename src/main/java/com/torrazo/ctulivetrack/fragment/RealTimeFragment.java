/*
 * Shows the fragment_real_time layout as a static page; it holds no state and takes no arguments,
 * so newInstance only builds it.
 */
package com.torrazo.ctulivetrack.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.torrazo.ctulivetrack.R;

/**
 * The second intro page: live bus positions (ViewPagerActivity).
 */
public class RealTimeFragment extends Fragment {

    public static RealTimeFragment newInstance() {
        return new RealTimeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the hosting container adds the returned view itself.
        return inflater.inflate(R.layout.fragment_real_time, container, false);
    }
}

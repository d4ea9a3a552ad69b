package com.torrazo.ctulivetrack.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.torrazo.ctulivetrack.R;

/**
 * Only inflates its layout; no data or listeners are attached.
 */
public class FavouriteServices_Fragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        return inflater.inflate(R.layout.fragment_favourite_services_, container, false);
    }
}

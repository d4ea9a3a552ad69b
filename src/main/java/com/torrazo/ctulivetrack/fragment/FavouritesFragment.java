/*
 * Hosts a tab strip over a view pager that holds a single "Stops" page, plus three shortcut rows.
 * The rows open journey planning, stop search and search by service number. The pager gets its
 * adapter before the tab layout is linked to it, so the tabs come from the adapter's pages.
 */
package com.torrazo.ctulivetrack.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.PlanJourney;
import com.torrazo.ctulivetrack.activity.SearchByServiceNumber;
import com.torrazo.ctulivetrack.activity.search_bus_stops_near_me.StopActivity;
import com.torrazo.ctulivetrack.adapter.FragmentPagerAdapter;
import com.google.android.material.tabs.TabLayout;

public class FavouritesFragment extends Fragment {

    private ViewPager viewPager;
    LinearLayout lnsearch, lnstop, lnroutes;
    TabLayout tabLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_favourites, container, false);
        viewPager = (ViewPager) rootView.findViewById(R.id.pager);
        lnsearch = (LinearLayout) rootView.findViewById(R.id.lnsearch);
        lnstop = (LinearLayout) rootView.findViewById(R.id.lnstop);
        lnroutes = (LinearLayout) rootView.findViewById(R.id.lnroutes);

        // Only the adapter setup is guarded. The tab layout below is linked to the pager even when
        // the pager is null.
        if (viewPager != null) {
            setUpViewPager(viewPager);
        }

        tabLayout = (TabLayout) rootView.findViewById(R.id.tab_layout);
        // TabLayout builds one tab per pager page from the adapter's page titles, and it keeps tab
        // selection and swiping in step.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        lnsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), PlanJourney.class);
                startActivity(intent);
            }
        });

        lnstop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), StopActivity.class);
                startActivity(intent);
            }
        });

        lnroutes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SearchByServiceNumber.class);
                startActivity(intent);
            }
        });

        return rootView;
    }

    private void setUpViewPager(ViewPager viewPager) {
        // The child fragment manager is used because the pages are nested inside this fragment and
        // should follow its lifecycle.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager());
        // Only one page is registered, so the strip shows a single tab.
        adapter.addFragment(new FavouriteService_Fragment(), "Stops");
        viewPager.setAdapter(adapter);
    }
}

/*
 * Hosts a feedback screen: a tab strip over a view pager with two pages, "Register Feedback" and
 * "My Feedback", plus three shortcut rows. The rows open journey planning, stop search and search
 * by service number. The pager gets its adapter before the tab layout is linked, so one tab is
 * created per page in the order the pages are added.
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

public class FeedbackFragment extends Fragment {

    TabLayout tabLayout;
    private ViewPager viewPager;
    LinearLayout lnsearch, lnstop, lnroutes;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_feedback, container, false);
        lnsearch = (LinearLayout) rootView.findViewById(R.id.lnsearch);
        lnstop = (LinearLayout) rootView.findViewById(R.id.lnstop);
        lnroutes = (LinearLayout) rootView.findViewById(R.id.lnroutes);

        viewPager = (ViewPager) rootView.findViewById(R.id.pager);
        // Only the adapter setup is guarded. The tab layout is still linked to the pager when it
        // is null.
        if (viewPager != null) {
            setUpViewPager(viewPager);
        }
        tabLayout = (TabLayout) rootView.findViewById(R.id.tab_layout);
        // Tabs are built from the adapter's page titles, and this keeps the selected tab and the
        // current page in step.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        lnsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getActivity(), PlanJourney.class);
                startActivity(intent);
            }
        });

        lnstop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getActivity(), StopActivity.class);
                startActivity(intent);
            }
        });

        lnroutes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getActivity(), SearchByServiceNumber.class);
                startActivity(intent);
            }
        });

        return rootView;
    }
    private void setUpViewPager(ViewPager viewPager) {
        // The child fragment manager keeps the two feedback pages tied to this fragment's
        // lifecycle, not the activity's.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager());
        // The order of the addFragment calls sets the tab order: Register Feedback comes first and
        // is the page shown first.
        adapter.addFragment(new RegisterFeedback_Fragment(), "Register Feedback");
        adapter.addFragment(new MyFeedback_Fragment(), "My Feedback");
        viewPager.setAdapter(adapter);
    }
}

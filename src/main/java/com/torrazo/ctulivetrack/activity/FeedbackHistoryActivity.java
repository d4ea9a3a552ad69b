package com.torrazo.ctulivetrack.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.adapter.FragmentPagerAdapter;
import com.torrazo.ctulivetrack.fragment.FeedbackFragment;
import com.torrazo.ctulivetrack.fragment.MyComplaints_Fragment;

/**
 * Host of the feedback and complaint history: a "Feedback" page (FeedbackFragment, with its
 * "Register Feedback" and "My Feedback" pages) and a "My Complaints" page
 * (MyComplaints_Fragment). The history pages load their lists when they come to the front, through
 * setUserVisibleHint, which the app's FragmentPagerAdapter calls.
 */
public class FeedbackHistoryActivity extends LanguageSettingsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_history);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(R.string.grv_feedback_history_title);
        ((ImageView) findViewById(R.id.img_back)).setOnClickListener(v -> finish());

        ViewPager viewPager = findViewById(R.id.vp_feedback_history);
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new FeedbackFragment(), getString(R.string.grv_tab_feedback));
        adapter.addFragment(new MyComplaints_Fragment(), getString(R.string.grv_tab_my_complaints));
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tl_feedback_history)).setupWithViewPager(viewPager);
    }
}

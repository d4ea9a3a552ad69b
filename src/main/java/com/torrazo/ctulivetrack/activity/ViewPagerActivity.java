/*
 * A three-page first-run walkthrough in a ViewPager with a dot indicator that follows the pager.
 * Opening it stores IS_VERIFY_APP_STEP as "1". The next text and the skip button both advance one
 * page, and on the last page they open MainActivity and finish this screen. The skip text goes
 * straight to MainActivity and is hidden on the last page.
 */
package com.torrazo.ctulivetrack.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.adapter.FragmentPagerAdapter;
import com.torrazo.ctulivetrack.fragment.CirclePageIndicator;
import com.torrazo.ctulivetrack.fragment.RealTimeFragment;
import com.torrazo.ctulivetrack.fragment.ShareJourneyFragment;
import com.torrazo.ctulivetrack.fragment.SmartSearchFragment;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;

public class ViewPagerActivity extends AppCompatActivity {

    ViewPager pager;
    CirclePageIndicator titlePageIndicator;
    RelativeLayout skipBtn;
    TextView tvnext,tvskip;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager);

        pager = (ViewPager) findViewById(R.id.viewPager);
        pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        titlePageIndicator = (CirclePageIndicator)findViewById(R.id.indicator);
        titlePageIndicator.setViewPager(pager);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Position 2 is the last page, since getCount returns 3, so skipping there would
                // be the same as finishing.
                if(position == 2){
                    tvskip.setVisibility(View.GONE);
                }else{
                    tvskip.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        skipBtn = (RelativeLayout)findViewById(R.id.skipBtn);
        tvskip = (TextView)findViewById(R.id.tvskip);
        tvnext = (TextView) findViewById(R.id.tvnext);
        // The flag is written every time the walkthrough opens, before the user moves past any
        // page.
        PreferenceUtil.getPref(this).edit().putString("IS_VERIFY_APP_STEP","1").apply();

        // Jumps to MainActivity from any page; finish() removes the walkthrough from the back
        // stack, so Back from MainActivity does not return here.
        tvskip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ViewPagerActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        tvnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentItem = pager.getCurrentItem();
                // Page 0 goes to 1, page 1 goes to 2, and page 2 opens MainActivity. Using >=
                // keeps any index past the last page on the finishing path as well.
                if(currentItem>=2){
                    Intent intent = new Intent(ViewPagerActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }else{
                    currentItem++;
                    pager.setCurrentItem(currentItem);
                }
            }
        });

        // Behaves exactly like the next text, advancing one page or finishing on the last.
        skipBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentItem = pager.getCurrentItem();
                if(currentItem>=2){
                    Intent intent = new Intent(ViewPagerActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }else{
                    currentItem++;
                    pager.setCurrentItem(currentItem);
                }
            }
        });


    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int pos) {
            switch(pos) {
                case 0: return  SmartSearchFragment.newInstance();
                case 1: return  RealTimeFragment.newInstance();
                case 2: return  ShareJourneyFragment.newInstance();
                // Any position outside 0–2 falls back to the share-journey page.
                default: return ShareJourneyFragment.newInstance();
            }
        }

        @Override
        public int getCount() {
            // This count has to stay in step with the literal 2 used in the page listeners above.
            return 3;
        }
    }
}

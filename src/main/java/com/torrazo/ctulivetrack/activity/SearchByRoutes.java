/*
 * Shows routes in two tabs, All Routes and Favourites, in a ViewPager whose adapter is built for
 * those tabs, with bottom links to the journey planner and the stop search. Tapping a tab moves
 * the pager, and swiping the pager moves the selected tab, so the two stay in step. The back arrow
 * closes the activity. Each bottom link starts its target screen and then also closes this one.
 */
package com.torrazo.ctulivetrack.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.search_bus_stops_near_me.StopActivity;
import com.torrazo.ctulivetrack.adapter.PagerSearchByRouteAdapter;
import com.google.android.material.tabs.TabLayout;

public class SearchByRoutes extends AppCompatActivity {

    ImageView img_back,img_clock;
    LinearLayout lnsearch, lnstop, lnroutes;
    TextView txt_toolbar_title;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchbyroute);

        img_back = (ImageView) findViewById(R.id.img_back);
        img_clock = (ImageView) findViewById(R.id.img_clock);
        lnsearch = (LinearLayout) findViewById(R.id.lnsearch);
        lnstop = (LinearLayout) findViewById(R.id.lnstop);
        lnroutes = (LinearLayout) findViewById(R.id.lnroutes);
        txt_toolbar_title = (TextView)findViewById(R.id.txt_toolbar_title);

        // INVISIBLE rather than GONE, so the clock icon still takes its space in the toolbar
        // layout while it is hidden.
        img_clock.setVisibility(View.INVISIBLE);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchByRoutes.this.finish();
            }
        });

        txt_toolbar_title.setText("Route");

        // Both tabs are added before the adapter is created, so the tab count passed to it is 2.
        final TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("All Routes"));
        tabLayout.addTab(tabLayout.newTab().setText("Favourites"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final ViewPager viewPager = findViewById(R.id.pager);
        final PagerSearchByRouteAdapter adapter = new PagerSearchByRouteAdapter(getSupportFragmentManager(), tabLayout.getTabCount());

        viewPager.setAdapter(adapter);
        // Moves the tab indicator along with swipes; the tab listener below covers the other
        // direction, from a tab tap to the page.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // This screen finishes after starting the planner, so pressing Back there does not come
        // back to the route tabs.
        lnsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(SearchByRoutes.this, PlanJourney.class);
                startActivity(intent);
                SearchByRoutes.this.finish();
            }
        });
        lnstop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SearchByRoutes.this, StopActivity.class);
                startActivity(intent);
                SearchByRoutes.this.finish();
            }
        });
    }
}

/*
 * Follows a first start through the intro. MainActivity starts ViewPagerActivity; three Next taps
 * walk its pages and hand back to MainActivity, which this time starts HomeActivity. Each screen
 * is built from the intent the previous one started. The home screen is then polled until the
 * server's notice becomes visible.
 */
package com.torrazo.ctulivetrack.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.HomeActivity;
import com.torrazo.ctulivetrack.activity.MainActivity;
import com.torrazo.ctulivetrack.activity.ViewPagerActivity;
import com.torrazo.ctulivetrack.fragment.CirclePageIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The first start shows the three intro pages; Next through them reaches the home screen. */
@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    @Test
    public void firstStartWalksThroughTheIntroToHome() throws InterruptedException {
        StubServer.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // On a first start, main sends the user to the intro pager.
        Intent intro = shadowOf(main).getNextStartedActivity();
        assertEquals(ViewPagerActivity.class.getName(), intro.getComponent().getClassName());

        ViewPagerActivity pager = Robolectric.buildActivity(ViewPagerActivity.class, intro).setup().get();
        ViewPager viewPager = pager.findViewById(R.id.viewPager);
        CirclePageIndicator indicator = pager.findViewById(R.id.indicator);
        TextView next = pager.findViewById(R.id.tvnext);
        assertEquals(3, viewPager.getAdapter().getCount());
        // Skip is shown on the first page.
        assertTrue(((TextView) pager.findViewById(R.id.tvskip)).isShown());

        next.performClick();
        next.performClick();
        // Two Next taps reach the last page, index 2; the indicator follows the pager, and Skip is
        // hidden there.
        assertEquals(2, viewPager.getCurrentItem());
        assertEquals(2, indicator.getCurrentPage());
        assertEquals(View.GONE, pager.findViewById(R.id.tvskip).getVisibility());
        assertTrue(pager.findViewById(R.id.viewPager).isShown());

        // Next on the last page finishes the pager and goes back to MainActivity, not straight to
        // home.
        next.performClick();
        assertTrue(pager.isFinishing());
        Intent back = shadowOf(pager).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());

        // MainActivity built from the returned intent now opens home, so the intro is not shown a
        // second time.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, back).setup().get();
        Intent home = shadowOf(again).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        HomeActivity homeActivity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        assertTrue(((LinearLayout) homeActivity.findViewById(R.id.ll_home_entries)).getChildCount() > 0);
        // the server's notice for the home page, fetched over HTTPS through the hosts file
        TextView notice = homeActivity.findViewById(R.id.tv_home_notice);
        // The notice can arrive after setup, so the looper is idled every 20 ms for up to ten
        // seconds until the notice is visible. If time runs out, the failure shows as a text
        // mismatch.
        long end = System.currentTimeMillis() + 10000;
        while (notice.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("Buses on route 13 run via Tribune Chowk during road works.", notice.getText().toString());
    }
}

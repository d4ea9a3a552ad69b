/*
 * Runs the service-number screen end to end on top of TrackingTestSupport, which sets the time of
 * day. It lets the home screen register the device, searches one number twice, and follows the
 * search into that service's bus list and a tracked bus. It then checks the recents list and the
 * favourite button on the same screen. The waits and the home-screen tap come from StopCodeTest's
 * static helpers.
 */
package com.torrazo.ctulivetrack.route;

import static com.torrazo.ctulivetrack.route.StopCodeTest.fromHome;
import static com.torrazo.ctulivetrack.route.StopCodeTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.SearchByServiceNumber;
import com.torrazo.ctulivetrack.activity.TrackBusServiceNoActivity;
import com.torrazo.ctulivetrack.activity.TrackByRoute;
import com.torrazo.ctulivetrack.api.bean.ServiceNumberInfo;
import com.torrazo.ctulivetrack.tracking.TrackingTestSupport;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;

import java.time.LocalTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * With the device registered by the home screen, a searched service number is kept as a
 * recent search, opens that service's buses (and a tapped bus is tracked), and can be saved once as
 * a favourite (Room).
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceNumberRecentsTest extends TrackingTestSupport {

    @Test
    public void searchedNumberIsRecentAndFavouriteOnlyOnce() throws Exception {
        setTimeOfDay(LocalTime.of(10, 25));
        // the device's own id, which the home screen registers with the server
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c1e2b7d4a60");
        // Removing the stored id makes the wait below prove that the home screen registered the
        // device, since a value left from before would satisfy it at once.
        PreferenceUtil.getPref(RuntimeEnvironment.getApplication()).edit().remove("DEVICE_ID").apply();
        Intent entry = fromHome(R.string.home_track_service_no);
        idleUntil(() -> !PreferenceUtil.getPref(RuntimeEnvironment.getApplication()).getString("DEVICE_ID", "").isEmpty());
        // The screen is opened with the home screen's intent only once registration has stored
        // DEVICE_ID.
        TrackBusServiceNoActivity activity = Robolectric.buildActivity(TrackBusServiceNoActivity.class, entry).setup().get();
        ((EditText) activity.findViewById(R.id.edtsearchServiceNumber)).setText("1R");
        activity.findViewById(R.id.lnTrackBus).performClick();
        // Searching twice adds the number to recents twice, which the list must fold into one;
        // each click starts an activity, and getNextStartedActivity takes the first.
        activity.findViewById(R.id.lnTrackBus).performClick();

        // Track Bus lists that service's buses (the list's own filter), and a tapped bus is tracked
        Intent buses = shadowOf(activity).getNextStartedActivity();
        assertEquals("1R", buses.getStringExtra("SERVICE_NO"));
        SearchByServiceNumber search = Robolectric.buildActivity(SearchByServiceNumber.class, buses).setup().get();
        ListView list = search.findViewById(R.id.serviceList);
        // The wait is until every row starts with "1R ", not merely until rows exist, because the
        // list filters after loading; the space rules out longer numbers sharing the prefix.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0 && onlyService(list, "1R "));
        list.getAdapter().getView(0, null, list).findViewById(R.id.ll_main).performClick();
        assertEquals(TrackByRoute.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        String tracked = PreferenceUtil.getPref(search).getString("ROUTE_NAME", "");
        assertTrue(tracked, tracked.startsWith("1R "));
        RecyclerView recents = activity.findViewById(R.id.recycler_view);
        idleUntil(() -> recents.getAdapter() != null);
        // A RecyclerView creates child views only during layout, so it is measured and laid out by
        // hand before getChildAt.
        recents.measure(1080, 1920);
        recents.layout(0, 0, 1080, 1920);
        // newest first, and the number searched twice is kept once
        int rows = recents.getAdapter().getItemCount();
        // The heading's count must equal the adapter's item count.
        assertEquals("Top (" + rows + ") Recent Search", ((TextView) activity.findViewById(R.id.txtTotalCount)).getText().toString());
        int kept = 0;
        for (int i = 0; i < recents.getChildCount(); i++) {
            if ("1R".equals(((TextView) recents.getChildAt(i).findViewById(R.id.txtServiceNo)).getText().toString())) kept++;
        }
        assertEquals(1, kept);
        assertEquals("1R", ((TextView) recents.getChildAt(0).findViewById(R.id.txtServiceNo)).getText().toString());
        // Clears intents left from the searches, including the second Track Bus click, so the next
        // one read is from the recent tap.
        shadowOf(activity).clearNextStartedActivities();
        recents.getChildAt(0).findViewById(R.id.lnitemclick).performClick();
        Intent again = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchByServiceNumber.class.getName(), again.getComponent().getClassName());
        assertEquals("1R", again.getStringExtra("SERVICE_NO"));

        // The first tap saves the number as a favourite; the second finds it already stored and
        // says so.
        activity.findViewById(R.id.iv_filter).performClick();
        assertEquals(activity.getString(R.string.fav_service_no_success_msg), ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.iv_filter).performClick();
        assertEquals(activity.getString(R.string.fav_service_no_exists_msg), ShadowToast.getTextOfLatestToast());
    }

    private static boolean onlyService(ListView list, String prefix) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // An empty list gives true; the caller checks the count first.
            if (!((ServiceNumberInfo) list.getAdapter().getItem(i)).getServiceName().startsWith(prefix)) return false;
        }
        return true;
    }
}

package com.torrazo.ctulivetrack.route;

import static com.torrazo.ctulivetrack.route.StopCodeTest.fromHome;
import static com.torrazo.ctulivetrack.route.StopCodeTest.idleUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.TrackBusServiceNoActivity;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * J15: with the device registered by the home screen, a searched service number is kept as a
 * recent search and can be saved once as a favourite (Room).
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceNumberRecentsTest {

    @Test
    public void searchedNumberIsRecentAndFavouriteOnlyOnce() throws Exception {
        StubServer.start();
        // the device's own id, which the home screen registers with the server
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c1e2b7d4a60");
        PreferenceUtil.getPref(RuntimeEnvironment.getApplication()).edit().remove("DEVICE_ID").apply();
        Intent entry = fromHome(R.string.home_track_service_no);
        idleUntil(() -> !PreferenceUtil.getPref(RuntimeEnvironment.getApplication()).getString("DEVICE_ID", "").isEmpty());
        TrackBusServiceNoActivity activity = Robolectric.buildActivity(TrackBusServiceNoActivity.class, entry).setup().get();
        ((EditText) activity.findViewById(R.id.edtsearchServiceNumber)).setText("1R");
        activity.findViewById(R.id.lnTrackBus).performClick();
        activity.findViewById(R.id.lnTrackBus).performClick();
        RecyclerView recents = activity.findViewById(R.id.recycler_view);
        idleUntil(() -> recents.getAdapter() != null);
        recents.measure(1080, 1920);
        recents.layout(0, 0, 1080, 1920);
        // newest first, and the number searched twice is kept once
        int rows = recents.getAdapter().getItemCount();
        assertEquals("Top (" + rows + ") Recent Search", ((TextView) activity.findViewById(R.id.txtTotalCount)).getText().toString());
        int kept = 0;
        for (int i = 0; i < recents.getChildCount(); i++) {
            if ("1R".equals(((TextView) recents.getChildAt(i).findViewById(R.id.txtServiceNo)).getText().toString())) kept++;
        }
        assertEquals(1, kept);
        assertEquals("1R", ((TextView) recents.getChildAt(0).findViewById(R.id.txtServiceNo)).getText().toString());

        activity.findViewById(R.id.iv_filter).performClick();
        assertEquals(activity.getString(R.string.fav_service_no_success_msg), ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.iv_filter).performClick();
        assertEquals(activity.getString(R.string.fav_service_no_exists_msg), ShadowToast.getTextOfLatestToast());
    }
}

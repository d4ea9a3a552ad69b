package com.torrazo.ctulivetrack.route;

import static com.torrazo.ctulivetrack.route.StopCodeTest.idleUntil;
import static org.junit.Assert.assertEquals;

import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.HomeActivity;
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
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idleUntil(() -> !PreferenceUtil.getPref(home).getString("DEVICE_ID", "").isEmpty());

        TrackBusServiceNoActivity activity = Robolectric.buildActivity(TrackBusServiceNoActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edtsearchServiceNumber)).setText("1R");
        activity.findViewById(R.id.lnTrackBus).performClick();
        activity.findViewById(R.id.lnTrackBus).performClick();
        RecyclerView recents = activity.findViewById(R.id.recycler_view);
        idleUntil(() -> recents.getAdapter() != null);
        recents.measure(1080, 1920);
        recents.layout(0, 0, 1080, 1920);
        assertEquals("Top (1) Recent Search", ((TextView) activity.findViewById(R.id.txtTotalCount)).getText().toString());
        assertEquals("1R", ((TextView) recents.getChildAt(0).findViewById(R.id.txtServiceNo)).getText().toString());

        activity.findViewById(R.id.iv_filter).performClick();
        assertEquals(activity.getString(R.string.fav_service_no_success_msg), ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.iv_filter).performClick();
        assertEquals(activity.getString(R.string.fav_service_no_exists_msg), ShadowToast.getTextOfLatestToast());
    }
}

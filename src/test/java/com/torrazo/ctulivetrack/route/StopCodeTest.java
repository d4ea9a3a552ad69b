package com.torrazo.ctulivetrack.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.StopCodeActivity;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** J16: the stop-code list from the server, filtered by code; a tapped stop's routes are sent by SMS. */
@RunWith(RobolectricTestRunner.class)
public class StopCodeTest {

    @Test
    public void filterByCodeAndGetTheStopsRoutesBySms() throws Exception {
        StubServer.start();
        PreferenceUtil.getPref(RuntimeEnvironment.getApplication()).edit().putString("USER_MOBILE_NO", "9876543210").apply();
        StopCodeActivity activity = Robolectric.buildActivity(StopCodeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_StopCodeActivity_List);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 18);

        ((EditText) activity.findViewById(R.id.et_search_station_name_or_code)).setText("s17");
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        assertEquals("ISBT Sector 17", ((TextView) list.getChildAt(0).findViewById(R.id.tv_StopCodeListAdapter_StopName)).getText().toString());
        assertEquals("S17I", ((TextView) list.getChildAt(0).findViewById(R.id.tv_StopCodeListAdapter_StopCode)).getText().toString());

        list.getChildAt(0).performClick();
        idleUntil(() -> latestMessage().startsWith("Route details"));
        assertEquals("Route details of ISBT Sector 17 sent by SMS to 9876543210", latestMessage());
    }

    static String latestMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }
}

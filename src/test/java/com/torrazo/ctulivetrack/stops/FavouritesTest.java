/*
 * Checks favourites across screens. A stop saved from its buses screen and a service starred from
 * the service search must each be listed in a tab of the favourites screen. Each must open its
 * screen and be removed after a confirmation. The stop's save and removal are answered by the
 * server and awaited, while starring the service is checked at once. One test destroys the
 * favourites screen while a removal is still pending, to check that its waiting dialog closes
 * without the app failing.
 */
package com.torrazo.ctulivetrack.stops;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.torrazo.ctulivetrack.R;
import com.google.android.material.tabs.TabLayout;
import com.torrazo.ctulivetrack.activity.FavouritesActivity;
import com.torrazo.ctulivetrack.activity.SearchByServiceNumber;
import com.torrazo.ctulivetrack.activity.TrackBusServiceNoActivity;
import com.torrazo.ctulivetrack.activity.search_bus_stops_near_me.TotalNoOfBusesActivity;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A stop saved from its buses screen shows in the favourites' stops tab and can be removed; a
 * starred service opens its buses from the services tab.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest extends StopsTestSupport {

    @Test
    public void savedStopIsListedOpensItsBusesAndIsRemoved() {
        // The buses screen takes the stop from STATIONID, so the stop saved is stop 3, named PGI
        // by the intent.
        PreferenceUtil.getPref(RuntimeEnvironment.getApplication()).edit().putString("STATIONID", "3").apply();
        Intent pgi = new Intent(RuntimeEnvironment.getApplication(), TotalNoOfBusesActivity.class).putExtra("stationName", "PGI");
        TotalNoOfBusesActivity buses = Robolectric.buildActivity(TotalNoOfBusesActivity.class, pgi).setup().get();
        buses.findViewById(R.id.img_favourite).performClick();
        // Saving is answered by the server; this toast marks that the answer has arrived.
        await(() -> "Stop added to favourites.".equals(ShadowToast.getTextOfLatestToast()));

        FavouritesActivity favourites = Robolectric.buildActivity(FavouritesActivity.class, fromHome("Favourites")).setup().get();
        ListView stops = favourites.findViewById(R.id.favoutlist);
        await(() -> stops.getAdapter() != null);
        // There is exactly one row: the stop just saved.
        assertEquals(1, stops.getAdapter().getCount());
        View row = row(stops, 0);
        assertEquals("PGI", ((TextView) row.findViewById(R.id.textFromLoc)).getText().toString());

        row.findViewById(R.id.llMain).performClick();
        Intent opened = shadowOf(favourites).getNextStartedActivity();
        assertEquals(TotalNoOfBusesActivity.class.getName(), opened.getComponent().getClassName());
        // Opening a saved stop passes flag "0" and leaves STATIONID at the saved stop's id.
        assertEquals("0", opened.getStringExtra("flag"));
        assertEquals("3", PreferenceUtil.getPref(favourites).getString("STATIONID", ""));

        // A long press asks to confirm the removal, and the positive button confirms it.
        row.findViewById(R.id.llMain).performLongClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TextView none = favourites.findViewById(R.id.tvnoroutesfavourites);
        // Once the removal is answered, the list is hidden and the empty text is shown in its
        // place.
        await(() -> stops.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, none.getVisibility());
    }

    @Test
    public void leavingBeforeTheRemovalIsAnsweredKeepsTheAppRunning() {
        PreferenceUtil.getPref(RuntimeEnvironment.getApplication()).edit().putString("STATIONID", "3").apply();
        Intent pgi = new Intent(RuntimeEnvironment.getApplication(), TotalNoOfBusesActivity.class).putExtra("stationName", "PGI");
        Robolectric.buildActivity(TotalNoOfBusesActivity.class, pgi).setup().get().findViewById(R.id.img_favourite).performClick();
        await(() -> "Stop added to favourites.".equals(ShadowToast.getTextOfLatestToast()));
        ActivityController<FavouritesActivity> favourites = Robolectric.buildActivity(FavouritesActivity.class, fromHome("Favourites")).setup();
        ListView stops = favourites.get().findViewById(R.id.favoutlist);
        await(() -> stops.getAdapter() != null);

        row(stops, 0).findViewById(R.id.llMain).performLongClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the removal request start and its waiting dialog show before the dialog is
        // taken.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog waiting = ShadowDialog.getLatestDialog();
        // The screen is destroyed before the server answers; the wait then checks that the waiting
        // dialog closes, with no exception thrown meanwhile.
        favourites.pause().stop().destroy();
        await(() -> !waiting.isShowing());
    }

    @Test
    public void starredServiceIsListedInServicesTabAndIsRemoved() {
        // The service search reads DEVICE_ID from preferences.
        PreferenceUtil.getPref(RuntimeEnvironment.getApplication()).edit().putString("DEVICE_ID", "920").apply();
        TrackBusServiceNoActivity track = Robolectric.buildActivity(TrackBusServiceNoActivity.class).setup().get();
        ((EditText) track.findViewById(R.id.edtsearchServiceNumber)).setText("23");
        // On this screen the filter icon stars the typed service, and its toast is checked at
        // once, with no wait.
        track.findViewById(R.id.iv_filter).performClick();
        assertEquals("Service number added to favourites.", ShadowToast.getTextOfLatestToast());

        FavouritesActivity favourites = Robolectric.buildActivity(FavouritesActivity.class, fromHome("Favourites")).setup().get();
        ((TabLayout) favourites.findViewById(R.id.tab_layout)).getTabAt(2).select();
        // The services list is read from tab index 2 right after that tab is chosen, and it is
        // already filled.
        ListView services = favourites.findViewById(R.id.favoutstoplist);
        assertEquals(1, services.getAdapter().getCount());
        View row = row(services, 0);
        assertEquals("23", ((TextView) row.findViewById(R.id.textFromLoc)).getText().toString());
        row.findViewById(R.id.llMain).performClick();
        Intent buses = shadowOf(favourites).getNextStartedActivity();
        assertEquals(SearchByServiceNumber.class.getName(), buses.getComponent().getClassName());
        // Opening a starred service passes its number as SERVICE_NO.
        assertEquals("23", buses.getStringExtra("SERVICE_NO"));

        row.findViewById(R.id.llMain).performLongClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The removal's toast marks that the removal is done; the list must then be gone.
        await(() -> "Service number removed from favourites.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, services.getVisibility());
        // The empty text is looked up in the list's own parent, so it is the one next to this
        // list.
        assertEquals(View.VISIBLE, ((ViewGroup) services.getParent()).findViewById(R.id.tvnoroutesfavourites).getVisibility());
    }
}

/*
 * Opens the smart-card menu from its button on the home screen. It checks the notice the menu
 * shows, the status texts the menu stores in Utils, and the screen the recharge tile starts.
 * SmartCardRun.await runs the main looper for up to about 30 s until each server reply has
 * arrived.
 */
package com.torrazo.ctulivetrack.smartcard;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.HomeActivity;
import com.torrazo.ctulivetrack.activity.smart_card.recharge.LinkedSmartCardActivity;
import com.torrazo.ctulivetrack.activity.smart_card.recharge.SmartCardRechargeModuleActivity;
import com.torrazo.ctulivetrack.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The smart-card menu, from its entry on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class SmartCardMenuTest {

    @Test
    public void menuShowsItsNoticeLoadsStatusTextsAndOpensTheRechargeSearch() throws Exception {
        SmartCardRun.signIn(RuntimeEnvironment.getApplication());
        // Cleared so that the later wait on TOPUP only passes once the menu has loaded the texts
        // again.
        Utils.TOPUP = "";
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The menu shows the fourth notice (index 3), so the home screen must have loaded more
        // than three notices first.
        SmartCardRun.await(() -> HomeActivity.emergencyMessageInfoList.size() > 3);
        ViewGroup entries = home.findViewById(R.id.ll_home_entries);
        // Each child of the entries row is cast to Button, and the one labelled with
        // home_smart_card is clicked.
        for (int i = 0; i < entries.getChildCount(); i++) {
            if (((Button) entries.getChildAt(i)).getText().toString().equals(home.getString(R.string.home_smart_card))) {
                entries.getChildAt(i).performClick();
            }
        }
        // Only the started intent is checked here; the menu is then built from that intent.
        Intent open = SmartCardRun.nextStarted(home);
        assertEquals(SmartCardRechargeModuleActivity.class.getName(), open.getComponent().getClassName());

        SmartCardRechargeModuleActivity menu = Robolectric.buildActivity(SmartCardRechargeModuleActivity.class, open).setup().get();
        // the fourth of the home screen's notices is the smart card's
        assertEquals(View.VISIBLE, menu.findViewById(R.id.ll_TrackBusServiceNoActivity_annoucement).getVisibility());
        assertEquals("Smart card top-ups get 5% extra value this month.",
                ((TextView) menu.findViewById(R.id.tv_TrackBusServiceNoActivity_annoucement)).getText().toString());

        // authenticated, then the server's status texts are stored by status id
        SmartCardRun.await(() -> !Utils.TOPUP.isEmpty());
        // One of the status texts stored by status id is checked by its value.
        assertEquals("Your request to block the card is submitted.", Utils.BLOCKREQUESTSUBMITTED);

        menu.findViewById(R.id.cv_smart_card_recharge).performClick();
        Intent next = SmartCardRun.nextStarted(menu);
        assertEquals(LinkedSmartCardActivity.class.getName(), next.getComponent().getClassName());
        // The tile passes "recharge_card" as from_screen, the same value ViewBalanceTest uses to
        // open the list.
        assertEquals("recharge_card", next.getStringExtra("from_screen"));
    }
}

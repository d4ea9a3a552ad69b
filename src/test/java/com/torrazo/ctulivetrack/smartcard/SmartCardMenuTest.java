package com.torrazo.ctulivetrack.smartcard;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.HomeActivity;
import com.torrazo.ctulivetrack.activity.smart_card.recharge.LinkedSmartCardActivity;
import com.torrazo.ctulivetrack.activity.smart_card.recharge.SmartCardRechargeModuleActivity;
import com.torrazo.ctulivetrack.api.bean.EmergencyMessageInfo;
import com.torrazo.ctulivetrack.utils.Utils;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** J31: the smart-card menu. */
@RunWith(RobolectricTestRunner.class)
public class SmartCardMenuTest {

    @Test
    public void menuShowsNoticeLoadsStatusTextsAndOpensTheRechargeSearch() throws Exception {
        SmartCardRun.signIn(RuntimeEnvironment.getApplication());
        // the notices as the home screen keeps them; the menu reads the fourth
        HomeActivity.emergencyMessageInfoList = new Gson().fromJson("[{},{},{},{\"Id\":\"4\",\"PageName\":\"SmartCard\","
                + "\"MessageInEnglish\":\"Recharge counters closed on Sunday\",\"MessageInRegional\":\"\",\"IsDisplay\":\"1\"}]",
                new TypeToken<List<EmergencyMessageInfo>>() {}.getType());
        Utils.TOPUP = "";

        ActivityController<SmartCardRechargeModuleActivity> c = Robolectric.buildActivity(SmartCardRechargeModuleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SmartCardRechargeModuleActivity.class)).setup();
        SmartCardRechargeModuleActivity menu = c.get();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.ll_TrackBusServiceNoActivity_annoucement).getVisibility());
        assertEquals("Recharge counters closed on Sunday",
                ((android.widget.TextView) menu.findViewById(R.id.tv_TrackBusServiceNoActivity_annoucement)).getText().toString());

        // authenticated, then the server's status texts are stored by status id
        SmartCardRun.await(() -> !Utils.TOPUP.isEmpty());
        assertEquals("Your request to block the card is submitted.", Utils.BLOCKREQUESTSUBMITTED);

        menu.findViewById(R.id.cv_smart_card_recharge).performClick();
        Intent next = SmartCardRun.nextStarted(menu);
        assertEquals(LinkedSmartCardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("recharge_card", next.getStringExtra("from_screen"));
    }
}

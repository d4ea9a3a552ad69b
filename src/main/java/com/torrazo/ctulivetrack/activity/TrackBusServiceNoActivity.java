/*
 * Keeps a local list of recent service-number searches, stored as recent type 1. Each search,
 * whether typed or tapped in that list, first writes the number with fresh created and modified
 * timestamps. It then reloads the list through setRecentData and starts SearchByServiceNumber with
 * the number as the SERVICE_NO extra. onResume also reloads the list, so it depends on onCreate
 * having built recentBusInfos before then.
 */
package com.torrazo.ctulivetrack.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.EmergencyMessage;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.adapter.RecentSearchTrackBusAdapter;
import com.torrazo.ctulivetrack.api.bean.EmergencyMessageInfo;
import com.torrazo.ctulivetrack.api.bean.FavouriteMaster;
import com.torrazo.ctulivetrack.api.bean.TripInfo;
import com.torrazo.ctulivetrack.dbhelper.dao.FavouriteDataService;
import com.torrazo.ctulivetrack.dbhelper.dao.RecentDataMaster;
import com.torrazo.ctulivetrack.dbhelper.dao.RecentDataService;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;
import com.torrazo.ctulivetrack.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Takes a service number, records it in recent searches and opens SearchByServiceNumber with it, can
 * save it as a favourite, and shows the emergency announcement for this screen.
 */
public class TrackBusServiceNoActivity extends AppCompatActivity implements EmergencyMessage.GetEmergencyData {
    /**
     * iv_fav is bound to the toolbar view with id iv_filter and is used here as the favourite
     * button.
     */
    ImageView img_back, iv_fav;
    TextView tv_toolbar_title,txtNoRecentRouteAvaiable,txtTotalCount;
    RecyclerView recycler_view;
    LinearLayout lnTrackBus, lnRecentData,ll_TrackBusServiceNoActivity_annoucement;
    EditText edtsearchServiceNumber;
    String formattedDate;
    ArrayList<TripInfo>  tripInfos;
    RecentSearchTrackBusAdapter recentSearchTrackBusAdapter;
    /**
     * Backing list for the recent-search adapter; setRecentData clears it and refills it in place.
     */
    ArrayList<RecentDataMaster>  recentBusInfos;
    /**
     * The favourite click sets this just before favServiceNumber reads it.
     */
    String strServiceNo;
    /**
     * Set to 1 only when onCreate's setup finishes without throwing.
     */
    int intCall=0;
    TextView tv_TrackBusServiceNoActivity_annoucement;


    /**
     * Handed to each new adapter built in setRecentDataInList.
     */
    RecentSearchTrackBusAdapter.ItemClick itemClick = new RecentSearchTrackBusAdapter.ItemClick() {
        @Override
        public void onItemClick(int intType, RecentDataMaster recentBusInfo) {
            // Only type 1 is handled. It stores the tapped service number again with fresh
            // timestamps, reloads the list and opens that service's buses.
            if (intType == 1) {
                insertOrReplaceRecentDataInDb(recentBusInfo.getServiceNo());

                String strDeviceID = PreferenceUtil.getPref(TrackBusServiceNoActivity.this).getString("DEVICE_ID", "");
                startActivity(new Intent(TrackBusServiceNoActivity.this, SearchByServiceNumber.class).putExtra("SERVICE_NO", recentBusInfo.getServiceNo()));
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the recent list each time the screen becomes visible, including the first time
        // right after onCreate.
        setRecentData();
    }

    private void setRecentData() {

        // When the store returns nothing, the list stays empty but the views are not switched
        // back, because setRecentDataInList acts only on a non-empty list.
        recentBusInfos.clear();
        List<RecentDataMaster> recentBusInfoList = RecentDataService.getInstance(this).provideRecentData(1);       //1 means trackbus
        recentBusInfos.addAll(recentBusInfoList);

        setRecentDataInList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_bus_service_no);

        // The try covers only this setup; exceptions thrown later inside the click listeners are
        // outside it.
        try {
            img_back = findViewById(R.id.img_back);
            iv_fav = findViewById(R.id.iv_filter);
            tv_toolbar_title = findViewById(R.id.tv_toolbar_title);
            txtNoRecentRouteAvaiable = findViewById(R.id.txtNoRecentRouteAvaiable);
            txtTotalCount = findViewById(R.id.txtTotalCount);
            recycler_view = findViewById(R.id.recycler_view);
            edtsearchServiceNumber = findViewById(R.id.edtsearchServiceNumber);
            lnTrackBus = findViewById(R.id.lnTrackBus);
            lnRecentData = findViewById(R.id.lnRecentData);
            ll_TrackBusServiceNoActivity_annoucement = findViewById(R.id.ll_TrackBusServiceNoActivity_annoucement);
            tv_TrackBusServiceNoActivity_annoucement = findViewById(R.id.tv_TrackBusServiceNoActivity_annoucement);
            // A TextView has to be selected for marquee ellipsizing to scroll it, if the layout
            // uses marquee.
            tv_TrackBusServiceNoActivity_annoucement.setSelected(true);
            // The recent section stays hidden until setRecentDataInList finds entries.
            lnRecentData.setVisibility(View.GONE);
            iv_fav.setVisibility(View.VISIBLE);
            iv_fav.setImageResource(R.drawable.ic_favorite);

            tripInfos = new ArrayList<>();

            img_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            tv_toolbar_title.setText(""+getResources().getString(R.string.trackbusserviceno));

            recentBusInfos=new ArrayList<>();

            txtNoRecentRouteAvaiable.setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.GONE);

            // The date is formatted as day-month-year with two-digit day and month and kept in
            // formattedDate; the raw time and the formatted date are printed to standard output.
            Date currentTime = Calendar.getInstance().getTime();
            System.out.println("Current time => " + currentTime);
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
            formattedDate = df.format(currentTime);
            System.out.println("showdate : " + formattedDate);
            // Passes this activity as the GetEmergencyData receiver; its getEmergencyValues shows
            // or hides the announcement strip.
            EmergencyMessage.provideEmergencyValues(EmergencyMessage.TRACK_BUS_SERVICE_NO_ACTIVITY, this);

            lnTrackBus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The input is trimmed, so blank or spaces-only input shows the toast and
                    // opens nothing.
                    final String serviceNo = edtsearchServiceNumber.getText().toString().trim();

                    if (serviceNo.equalsIgnoreCase("")) {
                        Toast.makeText(TrackBusServiceNoActivity.this, "Please enter service no", Toast.LENGTH_SHORT).show();
                    } else {

                        // The search is recorded before the next screen opens.
                        insertOrReplaceRecentDataInDb(serviceNo);

                        String strDeviceID = PreferenceUtil.getPref(TrackBusServiceNoActivity.this).getString("DEVICE_ID", "");
                        startActivity(new Intent(TrackBusServiceNoActivity.this, SearchByServiceNumber.class).putExtra("SERVICE_NO", serviceNo));
                    }
                }
            });

            iv_fav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stored in the field because favServiceNumber takes no argument.
                    strServiceNo = edtsearchServiceNumber.getText().toString().trim();
                    if (strServiceNo.equalsIgnoreCase("")) {
                        Toast.makeText(TrackBusServiceNoActivity.this, "Please enter service no first", Toast.LENGTH_SHORT).show();
                    } else {
                        favServiceNumber();
                    }
                }
            });
            intCall=1;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * DEVICE_ID must be stored as a decimal integer, because Integer.parseInt throws
     * NumberFormatException on anything else, including the empty default used here.
     */
    private void insertOrReplaceRecentDataInDb(String serviceNo) {
        String strDeviceID = PreferenceUtil.getPref(TrackBusServiceNoActivity.this).getString("DEVICE_ID", "");
        RecentDataMaster recentDataMaster = new RecentDataMaster();
        recentDataMaster.setRecentType(1);
        recentDataMaster.setDeviceId(Integer.parseInt(strDeviceID));
        recentDataMaster.setServiceNo(serviceNo);
        // Created and modified both get the current epoch milliseconds as text; the two separate
        // calls can differ by a millisecond.
        recentDataMaster.setCreatedon(String.valueOf(System.currentTimeMillis()));
        recentDataMaster.setModifiedon(String.valueOf(System.currentTimeMillis()));
        // The entry goes through the store's insert-or-replace call, and the list is then reloaded
        // so the new entry shows at once.
        RecentDataService.getInstance(TrackBusServiceNoActivity.this).insertOrReplaceRecentData(recentDataMaster);
        setRecentData();
    }

    private void favServiceNumber() {
        // Here the default is "0", so a missing device id parses to 0 rather than throwing.
        String strDeviceID = PreferenceUtil.getPref(TrackBusServiceNoActivity.this).getString("DEVICE_ID", "0");
        FavouriteMaster favouriteMaster = new FavouriteMaster();
        favouriteMaster.setServiceno(strServiceNo);
        favouriteMaster.setDeviceID(Integer.parseInt(strDeviceID));
        // The whole object is built before the count check, so the same values are used to look
        // for an existing favourite and to insert one.
        favouriteMaster.setFavouritesTypeID(2);
        favouriteMaster.setFromLocationId(0);
        favouriteMaster.setToLocationId(0);
        String strTimestamp = String.valueOf(System.currentTimeMillis());
        favouriteMaster.setCreatedon(strTimestamp);
        favouriteMaster.setModifiedon(strTimestamp);

        // A count above zero means a matching favourite exists, so nothing is written and the
        // exists message is shown.
        if (FavouriteDataService.getInstance(this).countOfFavouriteData(favouriteMaster) > 0) {
            Toast.makeText(TrackBusServiceNoActivity.this, getString(R.string.fav_service_no_exists_msg), Toast.LENGTH_SHORT).show();
        } else {
            long lSize = FavouriteDataService.getInstance(this).insertOrReplaceFavouriteTripData(favouriteMaster);
            // An insert result of 0 or less shows no message.
            if (lSize > 0) {
                Toast.makeText(TrackBusServiceNoActivity.this, getString(R.string.fav_service_no_success_msg), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void getEmergencyValues(String isDisplay, EmergencyMessageInfo emergencyMessageInfo) {
        // TextUtils.equals accepts null, so a null flag hides the strip like any value other than
        // "1".
        if (TextUtils.equals(isDisplay, "1")) {
            ll_TrackBusServiceNoActivity_annoucement.setVisibility(View.VISIBLE);
            tv_TrackBusServiceNoActivity_annoucement.setSelected(true);
            // Only the English message is shown; a message Utils.isEmpty reports as empty becomes
            // an empty string.
            tv_TrackBusServiceNoActivity_annoucement.setText(Utils.isEmpty(emergencyMessageInfo.getMessageInEnglish()) ? "" : emergencyMessageInfo.getMessageInEnglish());
        } else {
            ll_TrackBusServiceNoActivity_annoucement.setVisibility(View.GONE);
        }
    }

    private void setRecentDataInList() {
        // An empty list leaves the views as they are, so the no-recent text set in onCreate stays
        // until the first entry is stored.
        if (recentBusInfos.size() > 0) {
            lnRecentData.setVisibility(View.VISIBLE);
            // The header shows the count; for example, three entries give "Top (3) Recent Search".
            txtTotalCount.setText("Top ("+recentBusInfos.size()+") Recent Search");
            txtNoRecentRouteAvaiable.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
            // A new adapter and layout manager are attached on every reload.
            recentSearchTrackBusAdapter = new RecentSearchTrackBusAdapter(recentBusInfos, TrackBusServiceNoActivity.this, itemClick);
            RecyclerView.LayoutManager myLayoutManager = new LinearLayoutManager(this);
            recycler_view.setLayoutManager(myLayoutManager);
            recycler_view.setItemAnimator(new DefaultItemAnimator());
            recycler_view.setAdapter(recentSearchTrackBusAdapter);
        }
    }
}

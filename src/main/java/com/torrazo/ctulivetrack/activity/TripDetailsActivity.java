/*
 * Shows one bus trip: its header fields, its list of stops and a per-stop arrival reminder. Stop
 * data comes first from an optional "details" list in the launching intent and then from a
 * trip-details POST. Its success callback feeds setTripData, which fills the header, tags each
 * stop with alarm state read from DatabaseHandler and rebuilds the RecyclerView adapter. Tapping a
 * stop with click flag 2 opens a minute-picker dialog; the chosen minutes are subtracted from the
 * stop's ETA, an AlarmManager broadcast to AlarmReceiver is scheduled and stored, and refreshList
 * redraws the stops. tripInfos, pos, beforeTimeString and visibilityFlag are shared between the
 * listeners, the dialog and MinuteAdapter.
 */
package com.torrazo.ctulivetrack.activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.EmergencyMessage;
import com.torrazo.ctulivetrack.MyApplication;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.adapter.TripBusAdapter;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.BaseResponse;
import com.torrazo.ctulivetrack.api.bean.EmergencyMessageInfo;
import com.torrazo.ctulivetrack.api.bean.FavouriteItemResponse;
import com.torrazo.ctulivetrack.api.bean.FavouriteMaster;
import com.torrazo.ctulivetrack.api.bean.TripDetailsResponse;
import com.torrazo.ctulivetrack.api.bean.TripInfo;
import com.torrazo.ctulivetrack.constants.ApiParams;
import com.torrazo.ctulivetrack.custom_view.CustomTextview;
import com.torrazo.ctulivetrack.dbhelper.DatabaseHandler;
import com.torrazo.ctulivetrack.dbhelper.dao.FavouriteDataService;
import com.torrazo.ctulivetrack.service.AlarmReceiver;
import com.torrazo.ctulivetrack.utils.DateTimeUtils;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;
import com.torrazo.ctulivetrack.utils.ToastUtil;
import com.torrazo.ctulivetrack.utils.Utils;

import it.sephiroth.android.library.widget.HListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.matomo.sdk.extra.TrackHelper;
import com.android.volley.Request;

/**
 * Implements the emergency-message callback, which toggles the announcement bar, and the JSON API
 * callback used by callApi. onCreate must run addViews before callApi, because the response
 * handler writes into the views and the database handle that addViews sets up.
 */
public class TripDetailsActivity extends LanguageSettingsActivity
    implements EmergencyMessage.GetEmergencyData, ApiCallListener.JSONApiCallInterface {

  /**
   * Request code sent with the battery-exemption settings screen; onActivityResult matches on it
   * to reopen the reminder dialog.
   */
  private static final int IGNORE_BATTERY_OPTIMIZATIONS_REQUEST = 121;
  DatabaseHandler databaseH;
  refreshList refreshList;
  /**
   * Stops of the trip, with element 0 also supplying every header field. Null until an intent
   * extra or a successful response fills it.
   */
  ArrayList<TripInfo> tripInfos;
  /**
   * Created once and reused; each opening re-inflates its content, so its button listeners are
   * bound again on every stop tap.
   */
  Dialog timeDialog;
  TripBusAdapter tripBusAdapter;
  /**
   * Index of the highlighted minute chip in MinuteAdapter; -1 means no chip is highlighted.
   */
  int pos = -1;
  LinearLayout ll_lastPunctuality,
      ll_viewOnMap,
      lnTripInfo,
      ll_route_no,
      ll_TrackBusServiceNoActivity_annoucement;
  ImageView img_back, img_share, imgCall, imgRefresh, img_favourite;
  TextView serviceNoTxt,
      depoNameTxt,
      statusTxt,
      fromStationNameTxt,
      toStationNameTxt,
      busTypeTxt,
      journeyDateTxt,
      scheduledStartTxt,
      scheduledEndTxt,
      busNumberTxt,
      driverNameTxt,
      helpLineTxt,
      refreshedAtTxt,
      tv_TrackBusServiceNoActivity_annoucement,
      tv_no_data_found;
  RecyclerView recycler_view;
  int tempvalue = 0;
  /**
   * A flag of "0" from the launching intent hides the favourite icon; otherwise it stays visible.
   */
  String flag = "", flagViewMap = "";
  NestedScrollView scrollView;
  MinuteAdapter mAdapter;
  /**
   * Sent as "tripid" by callApi and passed to the punctuality screen; stays 0 when the intent
   * lacks it.
   */
  private int tripId;
  /**
   * Stop from the last alarm tap, kept so the dialog can be reopened once the battery-exemption
   * screen returns.
   */
  private TripInfo lastClickedTripInfo;

  /**
   * Only a non-null response flagged as success reaches setTripData; the cast matches the
   * TripDetailsResponse class that callApi requests with this activity as listener.
   */
  @Override
  public void onApiSuccess(BaseResponse response, String apiName) {
    if (response != null && response.isIssuccess()) {
      setTripData(((TripDetailsResponse) response).getData());
    }
  }

  @Override
  public void onFail(String errorMessage, String apiName) {
    // Shows the error text as a toast; the screen keeps whatever data it already shows.
    ToastUtil.showToast(this, errorMessage);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_trip_details);

    MyApplication application = (MyApplication) getApplication();
    // Reports a screen view to the tracker held by the application object.
    TrackHelper.track()
        .screen("/activity/TripDetailsActivity")
        .title("Trip Details")
        .with(application.getTracker());

    // Views, the database handle and the intent extras must exist before the emergency callback or
    // the API response touches them.
    addViews();
    EmergencyMessage.provideEmergencyValues(EmergencyMessage.TRIP_DETAILS_ACTIVITY, this);
    callApi();
  }

  private void addViews() {
    serviceNoTxt = findViewById(R.id.serviceNoTxt);
    depoNameTxt = findViewById(R.id.depoNameTxt);
    statusTxt = findViewById(R.id.statusTxt);
    fromStationNameTxt = findViewById(R.id.fromStationNameTxt);
    toStationNameTxt = findViewById(R.id.toStationNameTxt);
    busTypeTxt = findViewById(R.id.busTypeTxt);
    journeyDateTxt = findViewById(R.id.journeyDateTxt);
    scheduledStartTxt = findViewById(R.id.scheduledStartTxt);
    scheduledEndTxt = findViewById(R.id.scheduledEndTxt);
    busNumberTxt = findViewById(R.id.busNumberTxt);
    driverNameTxt = findViewById(R.id.driverNameTxt);
    helpLineTxt = findViewById(R.id.helpLineTxt);
    refreshedAtTxt = findViewById(R.id.refreshedAtTxt);
    ll_lastPunctuality = findViewById(R.id.ll_lastPunctuality);
    ll_route_no = findViewById(R.id.ll_route_no);
    ll_viewOnMap = findViewById(R.id.ll_viewOnMap);
    img_back = findViewById(R.id.img_back);
    img_share = findViewById(R.id.img_share);
    recycler_view = findViewById(R.id.recycler_view);
    lnTripInfo = findViewById(R.id.lnTripInfo);
    scrollView = findViewById(R.id.scrollView);
    imgCall = findViewById(R.id.imgCall);
    imgRefresh = findViewById(R.id.imgRefresh);
    img_favourite = findViewById(R.id.img_favourite);
    tv_no_data_found = findViewById(R.id.tv_no_data_found);
    img_back.setOnClickListener(onBackBtnClicked);
    ll_lastPunctuality.setOnClickListener(onLastPunctualityBtnClicked);
    ll_viewOnMap.setOnClickListener(onBusLiveLocationBtnClicked);
    img_share.setOnClickListener(onShareBtnClicked);
    img_favourite.setOnClickListener(onFavouriteBtnClicked);
    lnTripInfo.setVisibility(View.GONE);
    scrollView = (NestedScrollView) findViewById(R.id.scrollView);
    scrollView.setFocusableInTouchMode(true);
    scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
    ll_TrackBusServiceNoActivity_annoucement =
        findViewById(R.id.ll_TrackBusServiceNoActivity_annoucement);

    tv_TrackBusServiceNoActivity_annoucement =
        findViewById(R.id.tv_TrackBusServiceNoActivity_annoucement);

    // The selected state lets a marquee-ellipsized TextView scroll its text.
    tv_TrackBusServiceNoActivity_annoucement.setSelected(true);

    databaseH = new DatabaseHandler(this);

    // Each extra is read only when present, so the defaults (0, null, empty string) stand when the
    // screen is opened through getStartIntent, which sets tripId alone.
    if (getIntent().hasExtra("tripId")) {
      tripId = getIntent().getIntExtra("tripId", 0);
    }
    if (getIntent().hasExtra("details")) {
      tripInfos = (ArrayList) getIntent().getSerializableExtra("details");
    }
    if (getIntent().hasExtra("flag")) {
      flag = getIntent().getStringExtra("flag");
    }
    if (getIntent().hasExtra("flagViewMap")) {
      flagViewMap = getIntent().getStringExtra("flagViewMap");
    }

    if (flag.equalsIgnoreCase("0")) {
      img_favourite.setVisibility(View.GONE);
    }

    // Prefills the screen from intent data so something shows before the network reply arrives;
    // setTripData later repeats the same steps with fresh data.
    if (tripInfos != null && tripInfos.size() > 0) {
      serviceNoTxt.setText("" + Utils.checkValue(tripInfos.get(0).getRouteno()));
      depoNameTxt.setText("" + Utils.checkValue(tripInfos.get(0).getDepotname()));
      statusTxt.setText("" + Utils.checkValue(tripInfos.get(0).getTripStatus()));
      fromStationNameTxt.setText("" + Utils.checkValue(tripInfos.get(0).getFromLocation()));
      toStationNameTxt.setText("" + Utils.checkValue(tripInfos.get(0).getToLocation()));
      busTypeTxt.setText("" + Utils.checkValue(tripInfos.get(0).getBustype()));
      journeyDateTxt.setText("" + Utils.checkValue(tripInfos.get(0).getSchOriginDate()));
      scheduledStartTxt.setText("" + Utils.checkValue(tripInfos.get(0).getScheluledarrivaltime()));
      scheduledEndTxt.setText("" + Utils.checkValue(tripInfos.get(0).getSchTripendtime()));
      busNumberTxt.setText("" + tripInfos.get(0).getVehicleno());
      driverNameTxt.setText("" + tripInfos.get(0).getDriverName());
      helpLineTxt.setText("" + Utils.checkValue(tripInfos.get(0).getHelpLineno()));
      refreshedAtTxt.setText("" + Utils.checkValue(tripInfos.get(0).getDataRefreshedAt()));
      // Sharing is offered only when the first stop's status is "Running", compared without case.
      if (tripInfos.get(0).getTripStatus().equalsIgnoreCase("Running")) {
        img_share.setVisibility(View.VISIBLE);
      } else {
        img_share.setVisibility(View.GONE);
      }
      lnTripInfo.setVisibility(View.VISIBLE);

      // Marks each stop with whether the database holds a reminder for its stop name, station id
      // and trip id, and how many minutes before arrival it fires, so the adapter can show the
      // reminder state.
      for (int i = 0; i < tripInfos.size(); i++) {
        boolean flg =
            databaseH.alarmCheck(
                tripInfos.get(i).getStopname(),
                tripInfos.get(i).getStationid(),
                String.valueOf(tripInfos.get(i).getTripId()));
        String minBefore =
            databaseH.alarmMinBefore(
                tripInfos.get(i).getStopname(),
                tripInfos.get(i).getStationid(),
                String.valueOf(tripInfos.get(i).getTripId()));
        System.out.println("MM_flag :" + flg);
        System.out.println("MM_MinBefore :" + minBefore);
        tripInfos.get(i).setAlarmSet(flg);
        tripInfos.get(i).setMinBefore(minBefore);
      }
      tripBusAdapter = new TripBusAdapter(tripInfos, this, itemClick);
      LinearLayoutManager mLayoutManager;
      mLayoutManager = new LinearLayoutManager(this);
      recycler_view.setLayoutManager(mLayoutManager);
      recycler_view.setItemAnimator(new DefaultItemAnimator());
      recycler_view.setAdapter(tripBusAdapter);
      // With nested scrolling off, the outer NestedScrollView scrolls the whole page, and
      // smoothScrollTo returns it to the top.
      recycler_view.setNestedScrollingEnabled(false);
      recycler_view.setHasFixedSize(false);
      scrollView.smoothScrollTo(0, 0);
    }

    imgCall.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // HelpLine Number
            String emgNum = helpLineTxt.getText().toString();
            // Treats "NA" (any case) and empty text as no number known; only other text is passed
            // to the dialer.
            if (emgNum != null
                && !emgNum.equalsIgnoreCase("NA")
                && !emgNum.equalsIgnoreCase("")) {
              call(emgNum);
            } else {
              Toast.makeText(TripDetailsActivity.this, "Help line number not exist.", Toast.LENGTH_SHORT)
                  .show();
            }
          }
        });

    // Reloads the trip through callApi with the stored tripId. The date worked out here falls back
    // from the first stop's origin date to today in dd-MM-yyyy, and is only logged.
    imgRefresh.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Date currentTime = Calendar.getInstance().getTime();
            System.out.println("Current time => " + currentTime);
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
            String showdate;
            if (tripInfos != null && !tripInfos.isEmpty()) {
              showdate = tripInfos.get(0).getSchOriginDate();

              if (showdate == null || showdate.isEmpty())
                showdate = df.format(currentTime);
            } else
              showdate = df.format(currentTime);
            System.out.println("showdate : " + showdate);
            String serviceNO = serviceNoTxt.getText().toString();
            String deviceID =
                PreferenceUtil.getPref(TripDetailsActivity.this).getString("DEVICE_ID", "");
            callApi();
          }
        });
  }

  View.OnClickListener onFavouriteBtnClicked =
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          callfavouriteApi();
        }
      };

  /**
   * Saves the trip as a server-side favourite of type 4, keyed by the user id, and by the route
   * id, trip id and both location names of the first stop.
   */
  private void callfavouriteApi() {
    // Nothing to save until the trip details are loaded
    if (tripInfos == null || tripInfos.isEmpty()) {
      return;
    }
    String stationName = PreferenceUtil.getPref(this).getString("STATIONNAME", "");
    System.out.println("stationId : " + stationName);
    HashMap<String, Object> map = ApiParams.provideRequestHashMap();
    map.put("userid", PreferenceUtil.getUserId(this));
    map.put("FavouritesTypeID", 4);
    map.put("FromLocationName", tripInfos.get(0).getFromLocation());
    map.put("ToLocationName", tripInfos.get(0).getToLocation());
    map.put("routeid", tripInfos.get(0).getRouteid());
    map.put("tripid", tripInfos.get(0).getTripId());

    ApiCallListener apiCallListener = new ApiCallListener(this);
    apiCallListener.executeJsonApiCall(
        Request.Method.POST,
        map,
        "https://transit-api.example/Transistservice/InsertFavouritesData_Pilot_V1",
        new ApiCallListener.JSONApiCallInterface() {
          @Override
          public void onApiSuccess(BaseResponse response, String apiName) {

            // Status 1 means saved and 5 means it is already a favourite; any other status shows
            // the server-error toast. A null or empty data list shows nothing, and onFail below is
            // silent.
            List<FavouriteItemResponse.StatusData> temp = ((FavouriteItemResponse) response).getData();
            if (temp != null && !temp.isEmpty()) {
              if (temp.get(0).getStatus() == 1) {
                ToastUtil.showToast(
                    TripDetailsActivity.this, getString(R.string.fav_trip_success_msg));
              } else if (temp.get(0).getStatus() == 5) {
                ToastUtil.showToast(
                    TripDetailsActivity.this, getString(R.string.fav_trip_exists_msg));
              } else {
                Toast.makeText(
                        TripDetailsActivity.this, getString(R.string.server_error), Toast.LENGTH_SHORT)
                    .show();
              }
            }
          }

          @Override
          public void onFail(String errorMessage, String apiName) {}
        },
        FavouriteItemResponse.class);
  }

  /**
   * Builds a local favourite record from the on-screen texts, with DEVICE_ID defaulting to "0"
   * before parsing. A matching record (count above 0) only shows the exists message, and the
   * success toast needs a positive row id from the insert.
   */
  private void offlineImplementation() {
    String serviceNo = serviceNoTxt.getText().toString();
    String deviceID = PreferenceUtil.getPref(this).getString("DEVICE_ID", "0");
    FavouriteMaster favouriteMaster = new FavouriteMaster();
    favouriteMaster.setServiceno(serviceNo);
    favouriteMaster.setDeviceID(Integer.parseInt(deviceID));
    favouriteMaster.setFavouritesTypeID(4);
    favouriteMaster.setFromLocationId(0);
    favouriteMaster.setToLocationId(0);
    favouriteMaster.setFromLocationName(fromStationNameTxt.getText().toString());
    favouriteMaster.setToLocationName(toStationNameTxt.getText().toString());

    String timeMili = String.valueOf(System.currentTimeMillis());
    favouriteMaster.setCreatedon(timeMili);
    favouriteMaster.setModifiedon(timeMili);

    if (FavouriteDataService.getInstance(TripDetailsActivity.this)
            .countOfFavouriteData(favouriteMaster)
        > 0) {
      Toast.makeText(this, getString(R.string.fav_trip_exists_msg), Toast.LENGTH_SHORT).show();
    } else {
      long insertedRowId =
          FavouriteDataService.getInstance(TripDetailsActivity.this)
              .insertOrReplaceFavouriteTripData(favouriteMaster);
      if (insertedRowId > 0) {
        Toast.makeText(this, getString(R.string.fav_trip_success_msg), Toast.LENGTH_SHORT).show();
      }
    }
  }

  /**
   * ACTION_DIAL opens the dialer with the number filled in and does not place the call; any
   * failure is only logged.
   */
  private void call(String mobileNumber) {
    try {
      Intent callIntent =
          new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", mobileNumber, null));
      startActivity(callIntent);
    } catch (Exception e) {
      System.out.println("ERROR==>" + e.getMessage());
    }
  }

  View.OnClickListener onShareBtnClicked =
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {

          shareRouteInfo();
        }
      };

  /**
   * Needs tripInfos to be non-empty. The share icon that leads here is shown only once loaded data
   * says "Running".
   */
  private void shareRouteInfo() {
    String serviceNumber = Utils.checkValue(tripInfos.get(0).getRouteno());
    String fromStationName = Utils.checkValue(tripInfos.get(0).getFromLocation());
    String toStationName = Utils.checkValue(tripInfos.get(0).getToLocation());

    String busNumber = Utils.checkValue(tripInfos.get(0).getVehicleno());
    // The station shown in the share is the last location the bus has covered, not the user's
    // stop.
    String stationName = Utils.checkValue(tripInfos.get(0).getLastLocationCovered());
    String busStatus = Utils.checkValue(tripInfos.get(0).getTripStatus());
    shareRouteInfo(
        this, serviceNumber, fromStationName, toStationName, busNumber, stationName, busStatus);
  }

  /**
   * The share dialog of a trip, also used by TrackByRoute. The share text is built once and used by
   * both buttons.
   */
  static void shareRouteInfo(
      final Activity activity,
      String serviceNumber,
      String fromStationName,
      String toStationName,
      String busNumber,
      String stationName,
      String busStatus) {
    // The dialog is shown before its views are filled; findViewById on it works once
    // setContentView has run.
    final Dialog dialog = new Dialog(activity, R.style.full_screen_dialog);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    dialog.setContentView(R.layout.dialog_share);

    dialog.show();

    CustomTextview txtServiceNo = dialog.findViewById(R.id.txtServiceNo);
    TextView txtFromStationName = dialog.findViewById(R.id.txtFromStationName);
    TextView txtToStationName = dialog.findViewById(R.id.txtToStationName);
    CustomTextview busNumberTxt = dialog.findViewById(R.id.busNumberTxt);
    CustomTextview stationNameTxt = dialog.findViewById(R.id.stationNameTxt);
    CustomTextview busStatusTxt = dialog.findViewById(R.id.busStatusTxt);
    CustomTextview shareDateTxt = dialog.findViewById(R.id.shareDateTxt);

    TextView btnSMS = dialog.findViewById(R.id.btnSMS);
    TextView btnWhatsapp = dialog.findViewById(R.id.btnWhatsapp);
    LinearLayout llWhatsapp = dialog.findViewById(R.id.llWhatsapp);
    LinearLayout llbtnSMS = dialog.findViewById(R.id.llbtnSMS);

    try {

      // travelling_in is a format string that takes the service number.
      txtServiceNo.setText(
          String.format(activity.getString(R.string.travelling_in), serviceNumber));
      txtFromStationName.setText("" + fromStationName);
      txtToStationName.setText("" + toStationName);
      busNumberTxt.setText("" + busNumber);
      stationNameTxt.setText("" + stationName);
      busStatusTxt.setText("" + busStatus);

      Calendar cal = Calendar.getInstance();

      // The share date is today's date in dd/MM/yyyy, not the trip's journey date.
      SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
      String shareDate = sdf1.format(cal.getTime());
      shareDateTxt.setText(shareDate);

      final String shareTxt =
          "I am travelling in\n"
              + serviceNumber
              + "\n"
              + "Bus Number : "
              + busNumber
              + "\n"
              + "Station : "
              + stationName
              + "\n"
              + "Status : "
              + busStatus
              + "\n"
              + "Shared on : "
              + shareDate;

      System.out.println("shared text : " + shareTxt);

      llbtnSMS.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              try {
                // smsto: with no number lets the user pick a recipient, and the body goes in the
                // sms_body extra. Any failure to start an SMS app shows the check-your-SIM toast.
                Uri uri = Uri.parse("smsto:");
                Intent it = new Intent(Intent.ACTION_SENDTO, uri);
                it.putExtra("sms_body", shareTxt);
                activity.startActivity(it);
              } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(
                        activity,
                        activity.getResources().getString(R.string.check_your_sim),
                        Toast.LENGTH_SHORT)
                    .show();
              }
            }
          });

      llWhatsapp.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View view) {

              Intent shareIntent = new Intent(Intent.ACTION_SEND);
              shareIntent.setType("text/plain");
              // The intent is pinned to the WhatsApp package, so if that app is not installed
              // startActivity throws ActivityNotFoundException and the not-installed toast
              // appears.
              shareIntent.setPackage("com.whatsapp");
              shareIntent.putExtra(Intent.EXTRA_TEXT, shareTxt);
              try {
                activity.startActivity(shareIntent);
              } catch (ActivityNotFoundException ex) {
                Toast.makeText(
                        activity,
                        activity.getResources().getString(R.string.whats_app_not_install),
                        Toast.LENGTH_SHORT)
                    .show();
              }
            }
          });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Carries only tripId. The screen then has no prefilled stops until callApi returns, and the
   * favourite icon stays visible.
   */
  public static Intent getStartIntent(Context context, int tripId) {
    Intent startIntent = new Intent(context, TripDetailsActivity.class);
    startIntent.putExtra("tripId", tripId);
    return startIntent;
  }

  View.OnClickListener onBackBtnClicked =
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          finish();
        }
      };

  View.OnClickListener onLastPunctualityBtnClicked =
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // tripId is always passed. Route id, route number and schedule number are added only
          // once stop data exists, and the station names are whatever the header text views show.
          Intent intent = new Intent(TripDetailsActivity.this, LastWeekArrivalPunctuality.class);

          intent.putExtra("tripId", tripId);

          if (tripInfos != null && !tripInfos.isEmpty()) {

            intent.putExtra("routeId", tripInfos.get(0).getRouteid());
            intent.putExtra("routeNo", tripInfos.get(0).getRouteno());
            intent.putExtra("scheduleNo", String.valueOf(tripInfos.get(0).getSchNo()));
          }
          intent.putExtra("fromStationname", fromStationNameTxt.getText().toString());
          intent.putExtra("toStationname", toStationNameTxt.getText().toString());

          startActivity(intent);
        }
      };

  /** Show live location of the bus. */
  View.OnClickListener onBusLiveLocationBtnClicked =
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {

          // Only a Running or Scheduled trip opens the live map; any other status gets an alert,
          // and an empty or null list does nothing.
          if (tripInfos != null && tripInfos.size() > 0) {
            if ((!tripInfos.get(0).getTripStatus().equalsIgnoreCase("Running"))
                && (!tripInfos.get(0).getTripStatus().equalsIgnoreCase("Scheduled"))) {
              Utils.openAlertMessage(
                  TripDetailsActivity.this,
                  TripDetailsActivity.this.getString(R.string.currently_trip_is_not_running_or_scheduled));
            } else {
              Intent intent = new Intent(TripDetailsActivity.this, LiveLocationVehicleActivity.class);
              intent.putExtra("Lat", tripInfos.get(0).getLat() + "");
              intent.putExtra("Longi", tripInfos.get(0).getLongi() + "");
              intent.putExtra("VehicleNo", tripInfos.get(0).getVehicleno() + "");
              intent.putExtra("VehicleId", tripInfos.get(0).getVehicleId());
              // Coordinates and vehicle number go as strings, Duration as 10000, and the whole
              // stop list as tripData.
              intent.putExtra("Duration", 10000);
              intent.putExtra("tripData", tripInfos);
              startActivity(intent);
            }
          }
        }
      };
  /**
   * Adapter callback: only flag 2 opens the reminder dialog. isFlag says the stop already has a
   * reminder, which switches the dialog to update-or-remove mode.
   */
  TripBusAdapter.ItemClick itemClick =
      new TripBusAdapter.ItemClick() {
        @Override
        public void onItemClick(int flag, boolean isFlag, TripInfo tripInfo) {
          if (flag != 1) {
            if (flag == 2) {
              visibilityFlag = isFlag;
              lastClickedTripInfo = tripInfo;
              // On API 23 and later the dialog opens only if the app is already exempt from
              // battery optimisation; otherwise the exemption prompt shows, and onActivityResult
              // retries with lastClickedTripInfo. isIgnoringBatteryOptimizations exists only from
              // API 23.
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkAppIsBatteryOptimized()) {
                  showTimeDialog(
                      tripInfo.getStopname(),
                      tripInfo.getStationid(),
                      String.valueOf(tripInfo.getTripId()),
                      tripInfo.getETA());
                }
              } else {
                showTimeDialog(
                    tripInfo.getStopname(),
                    tripInfo.getStationid(),
                    String.valueOf(tripInfo.getTripId()),
                    tripInfo.getETA());
              }
            }
          }
        }
      };
  /**
   * Set by the item click and read by showTimeDialog to show the remove row and label the button
   * Update.
   */
  boolean visibilityFlag = false;
  /**
   * Minutes picked in MinuteAdapter, as text from "1" to "30". An empty value means none is
   * chosen, which blocks createRemindBtn.
   */
  String beforeTimeString = "";

  /**
   * Builds the reminder dialog for one stop; alarmTime is the stop's ETA in HH:mm. Every button
   * listener captures these four arguments, so each opening acts on the stop that was tapped.
   */
  private void showTimeDialog(
      final String stationName,
      final String stationId,
      final String tripId,
      final String alarmTime) {
    System.out.println(
        "stationName : "
            + stationName
            + " stationId : "
            + stationId
            + " tripId : "
            + tripId
            + " alarmTime : "
            + alarmTime);

    // The choices are the strings "1" through "30", meaning minutes before arrival.
    List<String> mList = new ArrayList<>();
    for (int i = 0; i < 30; i++) {
      mList.add(String.valueOf(i + 1));
    }

    if (timeDialog == null) {
      timeDialog = new Dialog(this, R.style.full_screen_dialog);
      timeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      timeDialog.setCancelable(false);
      timeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    // No minute chip is highlighted and no minutes are chosen when the dialog opens.
    pos = -1;
    beforeTimeString = "";
    // Re-inflating the layout on every call drops the previous stop's views and listeners.
    timeDialog.setContentView(R.layout.dialog_alarm);
    timeDialog.setCanceledOnTouchOutside(true);
    if (timeDialog != null && !timeDialog.isShowing()) {
      try {
        // Failures to show the dialog are only logged.
        timeDialog.show();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    HListView hListView1 = timeDialog.findViewById(R.id.hListView1);
    Button cancelAlarmBtn = timeDialog.findViewById(R.id.cancelAlarmBtn);
    Button createRemindBtn = timeDialog.findViewById(R.id.createRemindBtn);
    TextView tv_station_name = timeDialog.findViewById(R.id.tv_station_name);
    TextView stationNameTxt = timeDialog.findViewById(R.id.stationNameTxt);

    RelativeLayout removeAlarmLayout = timeDialog.findViewById(R.id.removeAlarmLayout);
    Button removeAlarmBtn = timeDialog.findViewById(R.id.removeAlarmBtn);
    if (visibilityFlag) {
      removeAlarmLayout.setVisibility(View.VISIBLE);
      createRemindBtn.setText("" + getResources().getString(R.string.update));
    } else {
      removeAlarmLayout.setVisibility(View.GONE);
      createRemindBtn.setText("" + getResources().getString(R.string.create_small));
    }

    stationNameTxt.setText(getResources().getString(R.string.minutes_before_getting_down));
    tv_station_name.setText(stationName);
    mAdapter = new MinuteAdapter(this, mList);

    hListView1.setAdapter(mAdapter);
    // The highlighted chip is tracked by pos in MinuteAdapter, not by the list's own choice state.
    hListView1.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);

    cancelAlarmBtn.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (timeDialog.isShowing()) {
              try {
                timeDialog.dismiss();
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
          }
        });

    createRemindBtn.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            try {
              // Until a minute chip sets beforeTimeString, this only shows a toast and the dialog
              // stays open.
              if (!TextUtils.isEmpty(beforeTimeString)) {
                timeDialog.dismiss();
                // True when the database already has this stop's reminder, which makes
                // onClickEvent update the row instead of inserting one.
                boolean flag = databaseH.alarmCerification(stationName, stationId, tripId);
                System.out.println("check is : " + flag);

                Calendar c = Calendar.getInstance();
                SimpleDateFormat df1 = new SimpleDateFormat("HH:mm");
                String formattedDate1 = df1.format(c.getTime());
                String time1 = alarmTime;
                System.out.println("alarmTime1 : " + time1 + " beforeTimeString : " + beforeTimeString);

                SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy");
                String currentData = sdf1.format(c.getTime());
                System.out.println("current date time : " + currentData);

                // finalDate is today's dd-MM-yyyy date plus the unshifted ETA; for an ETA of 14:20
                // it is today's date followed by " 14:20". This is the value the database stores.
                String finalDate = currentData + " " + time1;
                try {
                  // If the ETA has no colon, this split throws, the catch logs it, and no alarm is
                  // set.
                  System.out.println(
                      "hour : "
                          + alarmTime.split(":")[0]
                          + " min : "
                          + alarmTime.split(":")[1]);
                  clickEvent(flag, time1, beforeTimeString, stationName, stationId, tripId, finalDate, beforeTimeString);
                } catch (Exception e) {
                  e.printStackTrace();
                }
              } else
                Toast.makeText(
                        TripDetailsActivity.this, "" + getResources().getString(R.string.select_your_time), Toast.LENGTH_SHORT)
                    .show();
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        });

    removeAlarmBtn.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            try {
              timeDialog.dismiss();
              removeAlarm(stationName, stationId, tripId, alarmTime);
            } catch (Exception e) {
              e.printStackTrace();
              System.out.println("ERROR : " + e.getMessage());
            }
          }
        });
  }

  /**
   * Wraps onClickEvent and logs anything it throws.
   */
  private void clickEvent(
      boolean flag,
      String time1,
      String beforeTimeString,
      String stationName,
      String stationId,
      String tripId,
      String finalDate,
      String alarmBefore)
      throws ParseException {
    try {
      onClickEvent(
          flag, time1, beforeTimeString, stationName, stationId, tripId, finalDate, alarmBefore);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Schedules the reminder: the ETA minus the chosen minutes becomes the alarm time on the current
   * day. With ETA 14:20 and 5 minutes the alarm time is 14:15. With ETA 00:10 and 15 minutes the
   * HH:mm format drops the change of day, giving 23:55, and the alarm is set for 23:55 today.
   */
  public void onClickEvent(
      boolean flag,
      String time1,
      String beforeTimeString,
      String stationName,
      String stationId,
      String tripId,
      String finalDate,
      String alarmBefore) {
    try {
      int minBefore = Integer.valueOf(beforeTimeString);
      SimpleDateFormat f = new SimpleDateFormat("HH:mm"); // Make sure user insert time in 24 hour format
      Date d = f.parse(time1);
      Calendar c = Calendar.getInstance();
      c.setTime(d);
      c.add(Calendar.MINUTE, -minBefore);
      time1 = f.format(c.getTime());

      // A shifted time that the utility reports as already past stops here with a toast; nothing
      // is scheduled or stored.
      if (DateTimeUtils.compareTimeFromCurrentTime(time1)) {
        Toast.makeText(
                TripDetailsActivity.this,
                "" + getResources().getString(R.string.reminder_not_set_pastTime),
                Toast.LENGTH_SHORT)
            .show();
        return;
      }

      // Uses today's date with the shifted hour and minute and zero seconds; milliseconds keep
      // their current value.
      Calendar calendar = Calendar.getInstance();
      calendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(time1.split(":")[0]));
      calendar.set(Calendar.MINUTE, Integer.valueOf(time1.split(":")[1]));
      calendar.set(Calendar.SECOND, Integer.valueOf("00"));
      System.out.println("Time Format : " + time1);
      try {
        AlarmManager alarmMgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(this, AlarmReceiver.class);
        intent.putExtra("service_no", tripInfos.get(0).getRouteno());
        intent.putExtra("origin_bus_station_name", stationName);
        intent.putExtra("vehicle_no", tripInfos.get(0).getVehicleno());
        // The station id, parsed as an int, is the request code, so there is one pending alarm per
        // station id. Setting another for the same id replaces it, and FLAG_UPDATE_CURRENT swaps
        // in the new extras. A non-numeric id throws, and the inner catch only logs it.
        PendingIntent pendingIntent =
            PendingIntent.getBroadcast(this, Integer.valueOf(stationId), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        // API 23 and later use setExactAndAllowWhileIdle so the alarm also fires in Doze; API 19
        // to 22 use setExact, and older releases use plain set. Each branch shows the same toast
        // with the alarm time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          alarmMgr.setExactAndAllowWhileIdle(
              AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
          Toast.makeText(
                  TripDetailsActivity.this,
                      getResources().getString(R.string.alaram_set_successfully)
                      + " " + time1,
                  Toast.LENGTH_SHORT)
              .show();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmMgr.setExact(
              AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            Toast.makeText(
                    TripDetailsActivity.this,
                    getResources().getString(R.string.alaram_set_successfully)
                    + " " + time1,
                    Toast.LENGTH_SHORT)
                    .show();
        } else {
          alarmMgr.set(
              AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            Toast.makeText(
                    TripDetailsActivity.this,
                    getResources().getString(R.string.alaram_set_successfully)
                    + " " + time1,
                    Toast.LENGTH_SHORT)
                    .show();
        }

        // The stored value carries a " min" suffix, for example "5 min", alongside finalDate.
        if (flag) {
          databaseH.updateAlarm(
              stationName, stationId, tripId, finalDate, beforeTimeString + " min");

        } else {
          databaseH.insertInsertAlarm(
              stationName, stationId, tripId, finalDate, beforeTimeString + " min");
        }

        // Redraws the stops' reminder state from the database after the write.
        refreshList();

        // Clears the chosen minutes after an alarm is stored, so the next reminder needs a
        // fresh pick.
        this.beforeTimeString = "";
      } catch (Exception e) {
        System.out.println("ERROR ==> " + e.getMessage());
      }

    } catch (Exception e) {
      try {
        e.printStackTrace();
      } catch (Exception e1) {
        e1.printStackTrace();
        Toast.makeText(
                TripDetailsActivity.this,
                "" + getResources().getString(R.string.alarm_not_set),
                Toast.LENGTH_SHORT)
            .show();
      }
    }
  }

  /**
   * Horizontal list of minute chips. The highlight and the chosen value are kept in the activity's
   * pos and beforeTimeString, which the adapter reads and writes.
   */
  class MinuteAdapter extends BaseAdapter {

    List<String> mItems;
    Context mContext;

    public MinuteAdapter(Context context, List<String> list) {
      super();
      mItems = list;
      mContext = context;
    }

    @Override
    public int getCount() {
      return mItems.size();
    }

    @Override
    public Object getItem(int position) {
      return mItems.get(position);
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
      final ViewHolder viewHolder;

      if (view == null) {
        viewHolder = new ViewHolder();
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        // Inflated without a parent; recycled views reuse the ViewHolder stored in the tag.
        view = mInflater.inflate(R.layout.test_item_1, null);
        viewHolder.txtMinute = view.findViewById(R.id.text1);
        view.setTag(viewHolder);
      } else {
        viewHolder = (ViewHolder) view.getTag();
      }

      viewHolder.txtMinute.setText(mItems.get(position));
      System.out.println("M_pos=");
      // Only the chip at pos gets the orange background and every other chip is reset, because
      // recycled views would otherwise keep an old background.
      if (pos == position) {
        viewHolder.txtMinute.setBackgroundResource(R.drawable.circular_button_orange);
      } else {
        viewHolder.txtMinute.setBackgroundResource(R.drawable.round_alarm);
      }

      viewHolder.txtMinute.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Records the pick and redraws all chips to move the highlight. It then darkens the
              // create button's text to show that a value is set.
              pos = position;
              mAdapter.notifyDataSetChanged();
              beforeTimeString = viewHolder.txtMinute.getText().toString();
              if (timeDialog != null) {
                TextView createRemindBtn = timeDialog.findViewById(R.id.createRemindBtn);
                createRemindBtn.setTextColor(
                    ContextCompat.getColor(v.getContext(), android.R.color.black));
              }
            }
          });

      return view;
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    private class ViewHolder {
      private TextView txtMinute;
    }
  }

  /**
   * Removes the stop's reminder: its row, the alarm scheduled for it (same receiver and request
   * code as when it was set) and its bell in the list.
   */
  private void removeAlarm(String stationName, String stationId, String tripId, String time1) {
    // Deletes the row that matches the stop name, station id, trip id and the ETA passed as time1.
    databaseH.deleteAlarm(stationName, stationId, tripId, time1);
    AlarmManager alarmMgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
    // PendingIntent matching ignores extras, so an intent holding only the receiver class and the
    // station-id request code finds the alarm set in onClickEvent.
    alarmMgr.cancel(
        PendingIntent.getBroadcast(
            this, Integer.valueOf(stationId), new Intent(this, AlarmReceiver.class), PendingIntent.FLAG_IMMUTABLE));
    refreshList();
  }

  /**
   * Callback shape for removing a stop's reminder or redrawing after one is set, using the same
   * name, station and trip keys as the database calls.
   */
  public interface refreshList {
    void removeAlarm(
        String stationName, String stationId, String tripId, String time1);

    void refreshNow(
        String stationName,
        boolean flag,
        String tripId,
        String stationId,
        String beforeTimeString,
        String alarmTime,
        String currentDateTime,
        Calendar calendar);
  }

  /**
   * Re-reads each stop's reminder state into tripInfos and notifies tripBusAdapter. An empty list
   * skips the notify, and any exception is only logged.
   */
  private void refreshList() {
    try {
      if (tripInfos.size() > 0) {
        for (int i = 0; i < tripInfos.size(); i++) {
          boolean flg =
              databaseH.alarmCheck(
                  tripInfos.get(i).getStopname(),
                  tripInfos.get(i).getStationid(),
                  String.valueOf(tripInfos.get(i).getTripId()));
          String minBefore =
              databaseH.alarmMinBefore(
                  tripInfos.get(i).getStopname(),
                  tripInfos.get(i).getStationid(),
                  String.valueOf(tripInfos.get(i).getTripId()));
          tripInfos.get(i).setAlarmSet(flg);
          tripInfos.get(i).setMinBefore(minBefore);
        }
        tripBusAdapter.notifyDataSetChanged();
      }
    } catch (Exception e) {
      System.out.println("ERROR==> " + e.getMessage());
    }
  }

  /**
   * POSTs tripid to the trip-details endpoint with this activity as listener, so the result
   * arrives in onApiSuccess or onFail.
   */
  public void callApi() {
    Map map = ApiParams.provideRequestHashMap();
    map.put("tripid", tripId);

    ApiCallListener apiCallListener = new ApiCallListener(this, true);
    apiCallListener.executeJsonApiCall(
        Request.Method.POST,
        map,
        "https://transit-api.example/Transistservice/GetTripDetails",
        this,
        TripDetailsResponse.class);
  }

  @Override
  public void getEmergencyValues(String type, EmergencyMessageInfo data) {
    // Type "1" shows the English announcement, or empty text when it is blank; any other type
    // hides the bar.
    if (TextUtils.equals(type, "1")) {
      ll_TrackBusServiceNoActivity_annoucement.setVisibility(View.VISIBLE);
      tv_TrackBusServiceNoActivity_annoucement.setText(
          Utils.isEmpty(data.getMessageInEnglish()) ? "" : data.getMessageInEnglish());
    } else {
      ll_TrackBusServiceNoActivity_annoucement.setVisibility(View.GONE);
    }
  }

  /**
   * Returns true when the app is already exempt from battery optimisation. Otherwise it opens the
   * explanation dialog and returns false, so the caller does not open the reminder dialog.
   */
  private boolean checkAppIsBatteryOptimized() {
    boolean ignoringOptimization = true;
    PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
    String packageName = getPackageName();
    if (!pm.isIgnoringBatteryOptimizations(packageName)) {
      ignoringOptimization = false; // Battery Optimization is On
      showBatteryOptimizationDialog();
    }
    return ignoringOptimization;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only an accepted exemption request reopens the dialog for the remembered stop; a cancel
    // leaves the screen as it is.
    if (requestCode == IGNORE_BATTERY_OPTIMIZATIONS_REQUEST && resultCode == RESULT_OK) {
      if (lastClickedTripInfo != null) {
        showTimeDialog(
            lastClickedTripInfo.getStopname(),
            lastClickedTripInfo.getStationid(),
            String.valueOf(lastClickedTripInfo.getTripId()),
            lastClickedTripInfo.getETA());
      } else {
         Toast.makeText(this, "Please try to set the alarm again", Toast.LENGTH_LONG).show();
      }

    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  /*
  Show an alert dialog to optimize battery usage
  */
  private void showBatteryOptimizationDialog() {
    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
    alertDialogBuilder.setMessage(
        getString(R.string.app_name)
            + " requires background resources to set the alarm. Click on Allow when app asks for the battery optimization permission");
    alertDialogBuilder.setPositiveButton(
        "Okay",
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int arg1) {
            // ignoring battery optimization
            Intent intent = new Intent();
            // This action asks for the exemption for the package named in the package: URI, and
            // its result comes back to onActivityResult under the request code.
            intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, IGNORE_BATTERY_OPTIMIZATIONS_REQUEST);
            dialog.dismiss();
          }
        });
    alertDialogBuilder.show();
  }

  /**
   * Applies a server reply: an empty list shows the no-data text and hides the favourite icon; any
   * other list refills the header and the stops.
   */
  private void setTripData(List<TripInfo> tripInfoList) {

    if (tripInfoList.size() > 0) {
      ll_route_no.setVisibility(View.VISIBLE);
      scrollView.setVisibility(View.VISIBLE);
      // Refills an existing tripInfos object in place, so other holders of that list see the new
      // stops.
      if (tripInfos != null) {
        tripInfos.clear();
        tripInfos.addAll(tripInfoList);
      } else {
        tripInfos = new ArrayList<>(tripInfoList);
      }

      serviceNoTxt.setText("" + Utils.checkValue(tripInfoList.get(0).getRouteno()));
      depoNameTxt.setText("" + Utils.checkValue(tripInfoList.get(0).getDepotname()));
      statusTxt.setText("" + Utils.checkValue(tripInfoList.get(0).getTripStatus()));
      fromStationNameTxt.setText("" + Utils.checkValue(tripInfoList.get(0).getFromLocation()));
      toStationNameTxt.setText("" + Utils.checkValue(tripInfoList.get(0).getToLocation()));
      busTypeTxt.setText("" + Utils.checkValue(tripInfoList.get(0).getBustype()));
      journeyDateTxt.setText("" + Utils.checkValue(tripInfoList.get(0).getScheduleOriginDate()));
      scheduledStartTxt.setText("" + Utils.checkValue(tripInfoList.get(0).getScheluledarrivaltime()));
      scheduledEndTxt.setText("" + Utils.checkValue(tripInfoList.get(0).getSchTripendtime()));
      busNumberTxt.setText("" + tripInfoList.get(0).getVehicleno());
      driverNameTxt.setText("" + tripInfoList.get(0).getDriverName());
      helpLineTxt.setText("" + Utils.checkValue(tripInfoList.get(0).getHelpLineno()));
      refreshedAtTxt.setText("" + Utils.checkValue(tripInfoList.get(0).getDataRefreshedAt()));
      if (tripInfoList.get(0).getTripStatus().equalsIgnoreCase("Running")) {
        img_share.setVisibility(View.VISIBLE);
      } else {
        img_share.setVisibility(View.GONE);
      }
      lnTripInfo.setVisibility(View.VISIBLE);

      // Alarm state is written onto the reply's own objects, which are the same objects now held
      // in tripInfos, so refreshList and the adapter see matching entries.
      for (int i = 0; i < tripInfoList.size(); i++) {
        boolean flg =
            databaseH.alarmCheck(
                tripInfoList.get(i).getStopname(),
                tripInfoList.get(i).getStationid(),
                String.valueOf(tripInfoList.get(i).getTripId()));
        String minBefore =
            databaseH.alarmMinBefore(
                tripInfoList.get(i).getStopname(),
                tripInfoList.get(i).getStationid(),
                String.valueOf(tripInfoList.get(i).getTripId()));
        System.out.println("MM_flag :" + flg);
        System.out.println("MM_MinBefore :" + minBefore);
        tripInfoList.get(i).setAlarmSet(flg);
        tripInfoList.get(i).setMinBefore(minBefore);
      }
      // A new adapter replaces any earlier one each time data arrives.
      tripBusAdapter = new TripBusAdapter(tripInfoList, this, itemClick);
      LinearLayoutManager mLayoutManager;
      mLayoutManager = new LinearLayoutManager(this);
      recycler_view.setLayoutManager(mLayoutManager);
      recycler_view.setItemAnimator(new DefaultItemAnimator());
      recycler_view.setAdapter(tripBusAdapter);
      recycler_view.setNestedScrollingEnabled(false);
      recycler_view.setHasFixedSize(false);
      scrollView.smoothScrollTo(0, 0);
    } else {
      tv_no_data_found.setVisibility(View.VISIBLE);
      img_favourite.setVisibility(View.GONE);
    }
  }
}

/*
 * Lists all announcements, reusing the alerts screen layout with its own titles. onCreate records
 * a screen view for analytics and calls addView, which binds the views, hides the list and the
 * empty message and starts the fetch. addNotificationDetails posts the shared request parameters
 * and gets the response already turned into a list of AnnouncementList, then shows either the list
 * or the empty message.
 */
package com.torrazo.ctulivetrack.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.MyApplication;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.adapter.AnnouncementAdapter;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.bean.AnnouncementList;
import com.torrazo.ctulivetrack.api.bean.GenericApiResponse;
import com.torrazo.ctulivetrack.constants.ApiParams;

import java.util.HashMap;
import java.util.List;

import org.matomo.sdk.extra.TrackHelper;
import com.android.volley.Request;

public class AnnouncementActivity extends LanguageSettingsActivity {

    ImageView img_back;
    TextView tv_toolbar_title;
    RecyclerView rv_AlertsActivity_AlertList;
    TextView txtNonotificationAvailable;
    TextView tv_list_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alerts);
        // Sends a Matomo screen view with path "/activity/AnnouncementActivity" and title
        // "Announcement". The cast needs the application object to be a MyApplication, or it
        // throws ClassCastException.
        TrackHelper.track().screen("/activity/" + AnnouncementActivity.class.getSimpleName()).title("Announcement").with(((MyApplication)getApplication()).getTracker());
        addView();
    }

    /**
     * binds the views and starts loading the announcements
     */

    private void addView() {

        img_back = (ImageView)findViewById(R.id.img_back);
        tv_toolbar_title = (TextView)findViewById(R.id.tv_toolbar_title);
        tv_toolbar_title.setText(R.string.announcement);
        tv_list_title = (TextView)findViewById(R.id.tv_list_title);

        rv_AlertsActivity_AlertList = findViewById(R.id.rv_AlertsActivity_AlertList);
        txtNonotificationAvailable = findViewById(R.id.txtNonotificationAvailable);
        rv_AlertsActivity_AlertList.setVisibility(View.GONE);
        // Both views stay hidden until the response decides which one to show.
        txtNonotificationAvailable.setVisibility(View.GONE);
        // Only this screen sets the list heading. With the same layout, the toolbar and this
        // heading are what set it apart from AlertsActivity.
        tv_list_title.setText(getString(R.string.all_announcements));
        addNotificationDetails();

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * fetches all announcements and shows them in the list, or the empty message
     */
    private void addNotificationDetails() {

        // The request body comes from ApiParams.provideRequestHashMap, whereas AlertsActivity
        // sends an empty JSON object.
        HashMap<String, Object> requestData = ApiParams.provideRequestHashMap();
        ApiCallListener apiCallListener = new ApiCallListener(AnnouncementActivity.this);
        // AnnouncementList.class is passed along with a callback typed on List<AnnouncementList>,
        // which is what getData returns below. The URL is BuildConfig.BASE_URL followed by
        // Get_Announcement but is written out in full.
        apiCallListener.executeGenericJsonApiCall(Request.Method.POST, requestData, "https://transit-api.example/Transistservice/Get_Announcement", new ApiCallListener.GenericJSONApiCallInterface<List<AnnouncementList>>() {
            @Override
            public void onApiSuccess(GenericApiResponse<List<AnnouncementList>> response, String tag) {
                // A null or empty data list takes the else branch and shows the empty message,
                // while a list of three gives a three-row adapter.
                List<AnnouncementList> requestList = response.getData();
                if (requestList != null && requestList.size() > 0) {
                    rv_AlertsActivity_AlertList.setVisibility(View.VISIBLE);
                    txtNonotificationAvailable.setVisibility(View.GONE);
                    AnnouncementAdapter adapter = new AnnouncementAdapter(requestList);
                    rv_AlertsActivity_AlertList.setAdapter(adapter);
                    rv_AlertsActivity_AlertList.setItemAnimator(new DefaultItemAnimator());
                    adapter.notifyDataSetChanged();
                }else {
                    txtNonotificationAvailable.setVisibility(View.VISIBLE);
                    rv_AlertsActivity_AlertList.setVisibility(View.GONE);
                }
            }

            // Failure shows the empty message instead of the list.
            @Override
            public void onFail(String errorMsg, String tag) {
                txtNonotificationAvailable.setVisibility(View.VISIBLE);
                rv_AlertsActivity_AlertList.setVisibility(View.GONE);
            }
        },AnnouncementList.class);
    }
}

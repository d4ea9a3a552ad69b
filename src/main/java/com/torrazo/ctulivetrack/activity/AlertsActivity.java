/*
 * Shows every alert in a list or, when there are none, an empty-state message. onCreate inflates
 * the layout, and addView binds the views, hides both the list and the message, wires the back
 * button and starts the fetch. addNotificationDetails posts an empty JSON body to a fixed URL. On
 * the response it turns the data array into AlertsList items with Gson and shows either the list
 * or the message.
 */
package com.torrazo.ctulivetrack.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.adapter.AlertsAdapter;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.bean.AlertsList;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.Request;

public class AlertsActivity extends AppCompatActivity {

    ImageView img_back;
    TextView tv_toolbar_title;
    RecyclerView rv_AlertsActivity_AlertList;
    TextView txtNonotificationAvailable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alerts);
        addView();
    }

    /**
     * binds the views and starts loading the alerts
     */

    private void addView() {

        img_back = (ImageView) findViewById(R.id.img_back);
        tv_toolbar_title = (TextView) findViewById(R.id.tv_toolbar_title);
        tv_toolbar_title.setText(R.string.alerts);

        rv_AlertsActivity_AlertList = findViewById(R.id.rv_AlertsActivity_AlertList);
        txtNonotificationAvailable = findViewById(R.id.txtNonotificationAvailable);
        // Both views start hidden so neither appears before the response. If the response is null
        // or authentication fails, both stay hidden.
        rv_AlertsActivity_AlertList.setVisibility(View.GONE);
        txtNonotificationAvailable.setVisibility(View.GONE);
        addNotificationDetails();

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * fetches all alerts and shows them in the list, or the empty message
     */

    private void addNotificationDetails() {
        // The body is an empty JSON object, so the request relies on the URL alone.
        JSONObject jsonObject = new JSONObject();
        ApiCallListener apiCallListener = new ApiCallListener(AlertsActivity.this);
        // The URL is BuildConfig.BASE_URL followed by GetAllAlertDetails_Pilot, but it is written
        // out in full here instead of being built from that constant.
        apiCallListener.executeJsonApiCall(Request.Method.POST, jsonObject, "GetAllAlertDetails_Pilot", "https://transit-api.example/Transistservice/GetAllAlertDetails_Pilot", new ApiCallListener.JSONObjectApiCallInterface() {
            @Override
            public void onApiSuccess(JSONObject jsonResponse, String tag) {
                // A null response leaves both views hidden, because no branch changes them.
                if (jsonResponse != null) {
                    try {
                        // Expects a "data" array. A missing key or a parse error is caught and
                        // shows the empty message.
                        JSONArray jsonArray = jsonResponse.getJSONArray("data");
                        Gson gson = new Gson();
                        // Example: "data": [] gives an empty list and takes the else branch, while
                        // two objects give a two-item adapter.
                        ArrayList<AlertsList> requestList = gson.fromJson(jsonArray.toString(), new TypeToken<ArrayList<AlertsList>>() {
                        }.getType());
                        if (requestList != null && requestList.size() > 0) {
                            rv_AlertsActivity_AlertList.setVisibility(View.VISIBLE);
                            txtNonotificationAvailable.setVisibility(View.GONE);
                            AlertsAdapter adapter = new AlertsAdapter(requestList);
                            rv_AlertsActivity_AlertList.setAdapter(adapter);
                            // The list needs a layout manager to place its rows. A
                            // LinearLayoutManager stacks them vertically, one alert per row.
                            RecyclerView.LayoutManager aLayout = new LinearLayoutManager(AlertsActivity.this);
                            rv_AlertsActivity_AlertList.setLayoutManager(aLayout);
                            rv_AlertsActivity_AlertList.setItemAnimator(new DefaultItemAnimator());
                            adapter.notifyDataSetChanged();
                        } else
                            {
                                txtNonotificationAvailable.setVisibility(View.VISIBLE);
                                rv_AlertsActivity_AlertList.setVisibility(View.GONE);
                            }

                    } catch (Exception e) {
                        txtNonotificationAvailable.setVisibility(View.VISIBLE);
                        rv_AlertsActivity_AlertList.setVisibility(View.GONE);
                    }
                }
            }

            // Does nothing, so after an authentication failure both views stay hidden and no
            // message appears.
            @Override
            public void onAuthFail() {

            }

            // A network or server failure shows the empty message, the same as when there are no
            // alerts.
            @Override
            public void onFail(String errorMsg, String tag) {
                txtNonotificationAvailable.setVisibility(View.VISIBLE);
                rv_AlertsActivity_AlertList.setVisibility(View.GONE);
            }
        });
    }
}

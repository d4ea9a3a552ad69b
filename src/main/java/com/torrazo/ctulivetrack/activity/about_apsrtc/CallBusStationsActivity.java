/*
 * Lists station contacts fetched from the ContactUs service, filters them by typed text and opens
 * the dialer for a tapped contact. addViews wires the views and listeners, then sends the request.
 * On success, Gson turns the JSON array into contact objects, and the first element's status
 * decides between the empty message and the list. The adapter only exists after that reply, so
 * typing earlier filters nothing. Picking an entry in the category dialog writes it into the
 * search field, which runs the same filter through the text watcher.
 */
package com.torrazo.ctulivetrack.activity.about_apsrtc;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.adapter.CallBusStationAdapter;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.bean.BusStationContactListResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public class CallBusStationsActivity extends AppCompatActivity implements View.OnClickListener {
    RecyclerView rv_CallBusStationsActivity;
    ArrayList<BusStationContactListResponse> rtcContactsLists = new ArrayList<>();
    CallBusStationAdapter callBusStationAdapter;
    TextView tvnocontactsAvailable;
    LinearLayout ll_categoryList;
    TextView tv_toolbar_title;
    ImageView iv_CallBusStationsActivity_CloseBtn, img_back;
    EditText et_contactName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_bus_stations);
        addViews();

    }

    private void addViews() {
        rv_CallBusStationsActivity = (RecyclerView) findViewById(R.id.rv_CallBusStationsActivity);
        tvnocontactsAvailable = (TextView) findViewById(R.id.tvnocontactsAvailable);
        tv_toolbar_title = (TextView) findViewById(R.id.tv_toolbar_title);
        iv_CallBusStationsActivity_CloseBtn = (ImageView) findViewById(R.id.iv_CallBusStationsActivity_CloseBtn);
        et_contactName = (EditText) findViewById(R.id.et_contactName);
        ll_categoryList = (LinearLayout) findViewById(R.id.ll_categoryList);
        img_back = (ImageView) findViewById(R.id.img_back);

        tv_toolbar_title.setText("RTC Contacts");
        img_back.setOnClickListener(CallBusStationsActivity.this);
        iv_CallBusStationsActivity_CloseBtn.setOnClickListener(CallBusStationsActivity.this);
        ll_categoryList.setOnClickListener(CallBusStationsActivity.this);
        // Each change runs the adapter's filter with the full current text; before the list has
        // arrived the adapter is null and the text is not applied.
        et_contactName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (callBusStationAdapter != null) {
                    callBusStationAdapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        callContactListApi();

    }

    @Override
    public void onClick(View view) {
        // Views are told apart by id, since this activity is the single click listener for all
        // three.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Clearing the field fires the text watcher, which runs the filter again with an empty
            // string.
            case R.id.iv_CallBusStationsActivity_CloseBtn:
                et_contactName.setText("");
                break;
            case R.id.ll_categoryList:
                depotDialog();
                break;
        }
    }

    /**
     * The dialog has no title, spans the full width, is centred, and dims the screen behind it to
     * 70%.
     */
    private void depotDialog() {

        final Dialog dialog = new Dialog(CallBusStationsActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_callbusstation_list);
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.dimAmount = 0.7f;
        // Assigning flags replaces the window's other attribute flags and leaves only the dim flag
        // set.
        wlp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialog.getWindow().setAttributes(wlp);
        // A chosen category becomes the search text, so the list narrows to the stations named so.
        ((ListView) dialog.findViewById(R.id.lv_categoryList)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                et_contactName.setText(parent.getItemAtPosition(position).toString());
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    private void callContactListApi() {
        HashMap<String, String> hmapParams = new HashMap<String, String>();
        // The id parameter is sent as a fixed value.
        hmapParams.put("id", "11");
        final ApiCallListener apiCall = new ApiCallListener(CallBusStationsActivity.this);
        apiCall.executeApiCall(hmapParams, "https://api.transit.example/Transistservice/ContactUs", "ContactUs",
                new ApiCallListener.ApiCallInterface() {
                    @Override
                    public void onSuccess(String response, String apiName) {
                        // An empty response leaves the views exactly as the layout set them.
                        if (!TextUtils.isEmpty(response)) {
                            Gson gson = new Gson();
                            rtcContactsLists = gson.fromJson(response, new TypeToken<ArrayList<BusStationContactListResponse>>() {
                            }.getType());
                            if (rtcContactsLists != null && rtcContactsLists.size() > 0) {
                                // The first element's status decides for the whole list: "0" shows
                                // the no-contacts message, "1" shows and fills the list, and any
                                // other value changes nothing.
                                switch (rtcContactsLists.get(0).getStatus()) {
                                    case "0":
                                        handleViewVisibility(false);
                                        break;
                                    case "1":
                                        handleViewVisibility(true);
                                        setContactList();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String errortype, String apiName) {
                        // Any failure shows the same generic "try again" message, and the views
                        // are left as they were.
                        Toast.makeText(CallBusStationsActivity.this, getResources().getString(R.string.problem_occured_try_again), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void handleViewVisibility(boolean isDataAvailable) {
        if (isDataAvailable) {
            rv_CallBusStationsActivity.setVisibility(View.VISIBLE);
            tvnocontactsAvailable.setVisibility(View.GONE);
        } else {
            rv_CallBusStationsActivity.setVisibility(View.GONE);
            tvnocontactsAvailable.setVisibility(View.VISIBLE);
        }
    }

    private void setContactList() {
        // An empty list shows the no-contacts text in place of the list.
        if (rtcContactsLists.size() > 0) {
            callBusStationAdapter = new CallBusStationAdapter(CallBusStationsActivity.this, rtcContactsLists,
                    new CallBusStationAdapter.ItemClick() {
                        @Override
                        public void onItemClick(BusStationContactListResponse rtcContactsList) {
                            String toNumber = "";
                            // The mobile number is preferred and the landline is the fallback. For
                            // example, mobile "" with landline "0123" dials 0123; if both are
                            // empty, the dialer opens with no number.
                            if (rtcContactsList.getMobileNo().length() > 0) {
                                toNumber = rtcContactsList.getMobileNo();
                            } else if (rtcContactsList.getLandLineNo().length() > 0) {
                                toNumber = rtcContactsList.getLandLineNo();
                            }
                            try {
                                // ACTION_DIAL only opens the dialer with the number filled in and
                                // does not place the call. startActivity throws if no app can
                                // handle it, and that error is printed here.
                                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", toNumber, null));
                                startActivity(callIntent);
                            } catch (Exception e) {
                                System.out.println("ERROR==>" + e.getMessage());
                            }

                        }
                    });
            rv_CallBusStationsActivity.setAdapter(callBusStationAdapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            rv_CallBusStationsActivity.setLayoutManager(linearLayoutManager);
            rv_CallBusStationsActivity.setItemAnimator(new DefaultItemAnimator());
            callBusStationAdapter.notifyDataSetChanged();
        } else {
            rv_CallBusStationsActivity.setVisibility(View.GONE);
            tvnocontactsAvailable.setVisibility(View.VISIBLE);
        }
    }


}

/*
 * Shows a list of contacts fetched from a remote "ContactUs" service for one category id, lets the
 * user narrow it by typing a name, switch category through a radio-button dialog, and tap an entry
 * to open the phone dialer. onCreate calls addViews, which binds the views and listeners and then
 * calls showContactList with the default id held in selectedContactList. Each successful response
 * is parsed with Gson and replaces both rtcContactsLists and rtcContactsAdapter. The name field
 * filters through that adapter. The dialog's listener writes a new selectedContactList and calls
 * showContactList again.
 */
package com.torrazo.ctulivetrack.activity.about_apsrtc;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.adapter.RTCContactsAdapter;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.bean.RTCContactsList;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A single onClick serves the back arrow, the clear-text icon and the category row, so all three
 * are registered with this.
 */
public class RTCContactsActivity extends AppCompatActivity implements View.OnClickListener {

    RecyclerView rv_RTCContactsActivity;
    /**
     * Starts empty and is replaced outright by each Gson parse rather than appended to.
     */
    ArrayList<RTCContactsList> rtcContactsLists = new ArrayList<>();
    /**
     * Stays null until a response arrives with at least one item whose first status is not "0";
     * the text watcher relies on this null to skip filtering.
     */
    RTCContactsAdapter rtcContactsAdapter;
    TextView tvnocontactsAvailable, tv_toolbar_title, tv_contatListName;
    ImageView iv_RTCContactsActivity_CloseBtn, img_back;
    EditText et_contactName;
    LinearLayout ll_depotName;

    /**
     * Kept as a field so the checked-change listener inside depotDialog can dismiss it; a new
     * dialog is built each time the row is tapped.
     */
    Dialog dialog;

    RadioButton rb_RTCContact_all,
            rb_RTCContact_depotManager,
            rb_RTCContact_regionManager,
            rb_RTCContact_dycme,
            rb_RTCContact_dyctm,
            rb_RTCContact_ed;

    RadioGroup radioGroup_rtcContactActivity;
    /**
     * Category id sent as the request's "id" parameter. The default "4" is the value depotDialog
     * maps to the depot manager button, and only the dialog listener changes it.
     */
    String selectedContactList="4";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rtccontacts);

        addViews();
    }

    private void addViews() {
        rv_RTCContactsActivity = findViewById(R.id.rv_RTCContactsActivity);
        tvnocontactsAvailable = findViewById(R.id.tvnocontactsAvailable);
        tv_toolbar_title = findViewById(R.id.tv_toolbar_title);
        iv_RTCContactsActivity_CloseBtn = findViewById(R.id.iv_RTCContactsActivity_CloseBtn);
        et_contactName = findViewById(R.id.et_contactName);
        ll_depotName = findViewById(R.id.ll_depotName);
        img_back = findViewById(R.id.img_back);
        tv_contatListName = findViewById(R.id.tv_contatListName);
        tv_toolbar_title.setText("RTC Contacts");


        img_back.setOnClickListener(this);
        iv_RTCContactsActivity_CloseBtn.setOnClickListener(this);
        ll_depotName.setOnClickListener(this);


        et_contactName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {



                    // Before the first successful load there is no adapter, so typing does
                    // nothing; afterwards the raw text goes to the adapter's filter, which decides
                    // how names match.
                    if (rtcContactsAdapter != null){
                        rtcContactsAdapter.getFilter().filter(s.toString());
                    }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Runs after the listeners are attached, so the first fetch uses the default id "4".
        showContactList();
    }

    private void showContactList() {

        // The request carries only one key, "id", taken from the current category selection.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", selectedContactList);

        String loadUrl = "https://transit-api.example/Transistservice/ContactUs";

        new ApiCallListener(this).executeApiCall(params, loadUrl, "ContactUs", new ApiCallListener.ApiCallInterface() {
            @Override
            public void onSuccess(String response, String apiName) {
                // An empty response leaves the previous list, adapter and visibility as they were.
                if (!TextUtils.isEmpty(response)) {
                    rtcContactsLists = new Gson().fromJson(response, new TypeToken<ArrayList<RTCContactsList>>() {
                    }.getType());

                    // A null or empty parse hides the list and shows the no-contacts text, the
                    // same result as handleViewVisibility(false).
                    if (rtcContactsLists != null && rtcContactsLists.size() > 0) {

                        // Only the first element's status is checked, and it decides for the whole
                        // response: a "0" there hides the list even if later items carry other
                        // values.
                        if (rtcContactsLists.get(0).getStatus().equals("0")){
                            handleViewVisibility(false);
                        }else {
                            handleViewVisibility(true);
                            // A fresh adapter is built on each success, so the list shown always
                            // matches the latest category. Any text already in the name field is
                            // not passed to this new adapter.
                            rtcContactsAdapter = new RTCContactsAdapter(RTCContactsActivity.this, rtcContactsLists, new RTCContactsAdapter.ItemClick() {
                                @Override
                                public void onItemClick(RTCContactsList item) {

                                    // ACTION_DIAL with a "tel" URI opens the dialer with the
                                    // number filled in but does not place the call. Failures, such
                                    // as no app handling the intent, are only printed to standard
                                    // output.
                                    String number = item.getMobileNo();
                                    try {
                                        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null));
                                        startActivity(callIntent);
                                    } catch (Exception e) {
                                        System.out.println("ERROR==>"+e.getMessage());
                                    }

                                }
                            });

                            // The layout manager and animator are set again on every successful
                            // load, together with the new adapter.
                            LinearLayoutManager verticalLayoutManager
                                    = new LinearLayoutManager(RTCContactsActivity.this);
                            rv_RTCContactsActivity.setLayoutManager(verticalLayoutManager);
                            rv_RTCContactsActivity.setItemAnimator(new DefaultItemAnimator());
                            rv_RTCContactsActivity.setAdapter(rtcContactsAdapter);
                            rtcContactsAdapter.notifyDataSetChanged();
                        }

                    } else {
                        rv_RTCContactsActivity.setVisibility(View.GONE);
                        tvnocontactsAvailable.setVisibility(View.VISIBLE);
                    }

                }

            }

            @Override
            public void onFail(String errortype, String apiName) {
                // A failed call only shows a toast; the list and its visibility stay as they were
                // before the request.
                Toast.makeText(RTCContactsActivity.this, RTCContactsActivity.this.getResources().getString(R.string.problem_occured_try_again), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Any other clicked view id falls through the switch with no effect.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.iv_RTCContactsActivity_CloseBtn:
                // Setting empty text fires onTextChanged, which passes "" to the adapter's filter
                // when an adapter exists.
                et_contactName.setText("");
                break;
            case R.id.ll_depotName:
                depotDialog();
                break;
        }
    }

    private void depotDialog(){
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background leaves only the dialog layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.dialog_depotname);
        // Copies the window's current attributes first, so only width, height, gravity and
        // animation style are overridden.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setAttributes(layoutParams);

        rb_RTCContact_all = dialog.findViewById(R.id.rb_RTCContact_all);
        rb_RTCContact_depotManager = dialog.findViewById(R.id.rb_RTCContact_depotManager);
        rb_RTCContact_regionManager = dialog.findViewById(R.id.rb_RTCContact_regionManager);
        rb_RTCContact_dycme = dialog.findViewById(R.id.rb_RTCContact_dycme);
        rb_RTCContact_dyctm = dialog.findViewById(R.id.rb_RTCContact_dyctm);
        rb_RTCContact_ed = dialog.findViewById(R.id.rb_RTCContact_ed);
        radioGroup_rtcContactActivity = dialog.findViewById(R.id.radioGroup_rtcContactActivity);

        // Pre-checks the button for the current id using this mapping: "5" all, "4" depot manager,
        // "3" dyctm, "2" region manager, "6" dycme, "1" ed. An id outside these leaves no button
        // checked.
        if (selectedContactList.equals("5")){
            rb_RTCContact_all.setChecked(true);
        }else if (selectedContactList.equals("4")){
            rb_RTCContact_depotManager.setChecked(true);
        }else if (selectedContactList.equals("3")){
            rb_RTCContact_dyctm.setChecked(true);
        }else if (selectedContactList.equals("2")){
            rb_RTCContact_regionManager.setChecked(true);
        }else if (selectedContactList.equals("6")){
            rb_RTCContact_dycme.setChecked(true);
        }else if (selectedContactList.equals("1")){
            rb_RTCContact_ed.setChecked(true);
        }

        // The listener is attached after the pre-check above, so that setChecked does not trigger
        // a reload. Tapping the button that is already checked fires no change, so the dialog
        // stays open and nothing is fetched.
        radioGroup_rtcContactActivity.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                // Each case stores the id, reloads, updates the label and closes the dialog. For
                // example, tapping region manager sets "2", requests with id "2" and shows the
                // region manager string.
                switch (i){
                    case R.id.rb_RTCContact_all:
                        selectedContactList = "5";
                        RTCContactsActivity.this.showContactList();
                        RTCContactsActivity.this.tv_contatListName.setText(RTCContactsActivity.this.getString(R.string.all));
                        dialog.dismiss();
                        break;
                    case R.id.rb_RTCContact_depotManager:
                        selectedContactList = "4";
                        showContactList();
                        tv_contatListName.setText(getString(R.string.depot_manager));
                        dialog.dismiss();
                        break;
                    case R.id.rb_RTCContact_regionManager:
                        selectedContactList = "2";
                        showContactList();
                        tv_contatListName.setText(getString(R.string.region_manager));
                        dialog.dismiss();
                        break;
                    case R.id.rb_RTCContact_dycme:
                        selectedContactList = "6";
                        showContactList();
                        tv_contatListName.setText(getString(R.string.dycme));
                        dialog.dismiss();
                        break;
                    case R.id.rb_RTCContact_dyctm:
                        selectedContactList = "3";
                        showContactList();
                        tv_contatListName.setText(getString(R.string.dyctm));
                        dialog.dismiss();
                        break;
                    case R.id.rb_RTCContact_ed:
                        selectedContactList = "1";
                        showContactList();
                        tv_contatListName.setText(getString(R.string.ed));
                        dialog.dismiss();
                        break;
                }

            }
        });

        dialog.show();

    }

    /**
     * Keeps the list and the no-contacts text mutually exclusive: exactly one of the two is
     * visible after any call.
     */
    private void handleViewVisibility(boolean isAvailable) {
        if (isAvailable) {
            rv_RTCContactsActivity.setVisibility(View.VISIBLE);
            tvnocontactsAvailable.setVisibility(View.GONE);
        } else {
            rv_RTCContactsActivity.setVisibility(View.GONE);
            tvnocontactsAvailable.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Landing screen for the smart card features: it records a screen view with the Matomo tracker,
 * shows or hides an announcement banner, and routes each card tile to its screen. After
 * authenticating, it fetches status messages and copies each into a static String field on Utils
 * chosen by status id. Those fields and Utils.getMessageList are shared state outside this
 * activity.
 */
package com.torrazo.ctulivetrack.activity.smart_card.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.torrazo.ctulivetrack.MyApplication;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.HomeActivity;
import com.torrazo.ctulivetrack.activity.LanguageSettingsActivity;
import com.torrazo.ctulivetrack.activity.faqs.FaqsActivity;
import com.torrazo.ctulivetrack.activity.smart_card.SmartCardApplicationFormActivity;
import com.torrazo.ctulivetrack.activity.smart_card.register_application.AppliedCardListActivity;
import com.torrazo.ctulivetrack.activity.smart_card.renewalpass.RenewalSmartPassListActivity;
import com.torrazo.ctulivetrack.api.CommonApi;
import com.torrazo.ctulivetrack.api.bean.EmergencyMessageInfo;
import com.torrazo.ctulivetrack.api.bean.GetMessageResponse;
import com.torrazo.ctulivetrack.databinding.ActivitySmartCardRechargeModuleBinding;
import com.torrazo.ctulivetrack.utils.LocaleManager;
import com.torrazo.ctulivetrack.utils.Logger;
import com.torrazo.ctulivetrack.utils.Utils;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.matomo.sdk.extra.TrackHelper;

public class SmartCardRechargeModuleActivity extends LanguageSettingsActivity implements View.OnClickListener {
    ActivitySmartCardRechargeModuleBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(SmartCardRechargeModuleActivity.this, R.layout.activity_smart_card_recharge_module);
        mBinding.setClick(this);

        try {
            // Tracking runs inside the same try as the banner, so a tracking exception also hides
            // the banner.
            TrackHelper.track().screen("/activity/smart_card/recharge/SmartCardRechargeModuleActivity").title("Smart Card Recharge").with(((MyApplication) getApplication()).getTracker());

            // Banner data comes from HomeActivity's static list at index 3; if that list is
            // missing or too short, the exception goes to the catch below and the banner stays
            // hidden.
            EmergencyMessageInfo info = HomeActivity.emergencyMessageInfoList.get(3);
            // A display flag of "1" shows the banner; setSelected(true) lets a marquee text view
            // start scrolling.
            if (TextUtils.equals(info.getIsDisplay(), "1")) {
                mBinding.llTrackBusServiceNoActivityAnnoucement.setVisibility(View.VISIBLE);
                mBinding.tvTrackBusServiceNoActivityAnnoucement.setSelected(true);

                String language = LocaleManager.getLanguage(SmartCardRechargeModuleActivity.this);
                // With English as the language, the English message is used and the regional one
                // is the fallback when it is empty; any other language reverses that preference.
                if (!TextUtils.isEmpty(language) && TextUtils.equals(language, "en")) {
                    mBinding.tvTrackBusServiceNoActivityAnnoucement.setText(Utils.isEmpty(info.getMessageInEnglish()) ? info.getMessageInRegional() : info.getMessageInEnglish());
                } else {
                    mBinding.tvTrackBusServiceNoActivityAnnoucement.setText(Utils.isEmpty(info.getMessageInRegional()) ? info.getMessageInEnglish() : info.getMessageInRegional());
                }
            } else {
                mBinding.llTrackBusServiceNoActivityAnnoucement.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("Heloodsd", "Error   " + e);
            mBinding.llTrackBusServiceNoActivityAnnoucement.setVisibility(View.GONE);
        }

        // messageApi runs only from the authentication success callback.
        CommonApi.callAutheticateApi(SmartCardRechargeModuleActivity.this, new CommonApi.OnApiAuthResponse() {
            @Override
            public void onAuthSuccess() {
                messageApi();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Card actions open LinkedSmartCardActivity with a mode constant and boolean flags;
        // registration, the application form, renewal and the FAQ open their own screens.
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.cv_smart_card_recharge:
                startActivity(LinkedSmartCardActivity.getIntent(SmartCardRechargeModuleActivity.this, LinkedSmartCardActivity.RECHARGE_CARD, true, true));
                break;
            case R.id.cv_replace_card:
                startActivity(LinkedSmartCardActivity.getIntent(SmartCardRechargeModuleActivity.this, LinkedSmartCardActivity.REPLACE_CARD, true));
                break;
            case R.id.cv_block_card:
                startActivity(LinkedSmartCardActivity.getIntent(SmartCardRechargeModuleActivity.this, LinkedSmartCardActivity.BLOCK_CARD, true));
                break;
            case R.id.cv_card_history:
                startActivity(LinkedSmartCardActivity.getIntent(SmartCardRechargeModuleActivity.this, LinkedSmartCardActivity.MYHISTORY_CARD, false, true));
                break;
            case R.id.cv_registration:
                startActivity(new Intent(SmartCardRechargeModuleActivity.this, AppliedCardListActivity.class));
                break;
            case R.id.cv_card_application_form:
                startActivity(new Intent(SmartCardRechargeModuleActivity.this, SmartCardApplicationFormActivity.class));
                break;
            case R.id.cv_card_faq:
                startActivity(FaqsActivity.getIntent(SmartCardRechargeModuleActivity.this, 3));
                break;
            case R.id.cv_renewal_scard:
                startActivity(new Intent(SmartCardRechargeModuleActivity.this, RenewalSmartPassListActivity.class));
                break;
        }
    }

    private void messageApi() {
        CommonApi.callMessageApi(SmartCardRechargeModuleActivity.this, new CommonApi.OnJsonArrayApiResponseListener<GetMessageResponse>() {

            @Override
            public void onApiSuccess(JSONArray jsonArray) {
                Gson gson = new Gson();
                // Empties the shared list before refilling it, so repeated calls do not pile up
                // old messages.
                if (Utils.getMessageList!=null && !Utils.getMessageList.isEmpty()) {
                    Utils.getMessageList.clear();
                }

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject ob = null;
                    try {
                        ob = jsonArray.getJSONObject(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Utils.getMessageList.add(gson.fromJson(String.valueOf(ob), GetMessageResponse.class));
                }
                // Store each status message in its matching global by status id
                for (int i = 0; i < Utils.getMessageList.size(); i++) {
                    // Ids without a case are ignored; if an id repeats, the later message
                    // overwrites the earlier one.
                    switch (Utils.getMessageList.get(i).getIntStatusID()) {
                        case 22:
                            Utils.TOPUP = Utils.getMessageList.get(i).getStrMsg();
                            break;
                        case 26:
                            Utils.BLOCKREQUESTINITIATED = Utils.getMessageList.get(i).getStrMsg();
                            break;
                        case 27:
                            Utils.BLOCKREQUESTSUBMITTED = Utils.getMessageList.get(i).getStrMsg();
                            break;
                        case 28:
                            Utils.REPLACEREQUEST = Utils.getMessageList.get(i).getStrMsg();
                            break;
                        case 29:
                            Utils.PERSONALIZEDREQUESTINITIATED = Utils.getMessageList.get(i).getStrMsg();
                            break;
                        case 30:
                            Utils.ANONYMOUSREQUESTINITIATED = Utils.getMessageList.get(i).getStrMsg();
                            break;
                        case 31:
                            Utils.REPLACEREQUESTSUCCESS = Utils.getMessageList.get(i).getStrMsg();
                            break;
                        case 32:
                            Utils.REPLACEREQUESTFAILED = Utils.getMessageList.get(i).getStrMsg();
                            break;
                    }
                }
            }

            // On auth failure the message request is simply sent again.
            @Override
            public void onAuthFail() {
                messageApi();
            }

            // Failure is only logged, and the Utils message fields keep whatever values they
            // already had.
            @Override
            public void onApiFailure(String message, String tag) {
                Logger.e("Message not found: " + message);
            }
        });
    }
}

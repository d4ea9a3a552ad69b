/*
 * A landing screen for grievances: a back button and two entries that open the user's grievance
 * list or the ticket form. It can show a scrolling announcement taken from the entry at index 6 of
 * HomeActivity's shared emergency message list. Clicks arrive through the listener bound into the
 * layout and are routed by view id in onClick.
 */
package com.torrazo.ctulivetrack.activity.grievance;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.HomeActivity;
import com.torrazo.ctulivetrack.activity.LanguageSettingsActivity;
import com.torrazo.ctulivetrack.api.bean.EmergencyMessageInfo;
import com.torrazo.ctulivetrack.databinding.ActivityGrievanceBinding;
import com.torrazo.ctulivetrack.utils.LocaleManager;
import com.torrazo.ctulivetrack.utils.Utils;

public class GrievanceActivity extends LanguageSettingsActivity implements View.OnClickListener {

    private ActivityGrievanceBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_grievance);
        mBinding.includeSmartCardToolbar.tvTitle.setText(getString(R.string.submit_grievance));
        // Binding the activity as listener is what lets the layout's click handlers reach onClick.
        mBinding.setListener(this);
        try {
            // Index 6 is read directly; if the list is null or shorter than that, the exception is
            // caught below and the banner stays hidden.
            EmergencyMessageInfo emergencyMessageInfo = HomeActivity.emergencyMessageInfoList.get(6);
            if (TextUtils.equals(emergencyMessageInfo.getIsDisplay(), "1")) {
                mBinding.llTrackBusServiceNoActivityAnnoucement.setVisibility(View.VISIBLE);


                // The text view is marked selected, which Android requires before a marquee
                // ellipsize will scroll.
                mBinding.tvTrackBusServiceNoActivityAnnoucement.setSelected(true);

                String mCurLanguage = LocaleManager.getLanguage(this);

                // The English locale prefers the English message and falls back to the regional
                // one when it is empty; every other locale does the reverse.
                if (!TextUtils.isEmpty(mCurLanguage) && TextUtils.equals(mCurLanguage, "en")) {
                    mBinding.tvTrackBusServiceNoActivityAnnoucement.setText(Utils.isEmpty(emergencyMessageInfo.getMessageInEnglish()) ? emergencyMessageInfo.getMessageInRegional() : emergencyMessageInfo.getMessageInEnglish());

                } else {
                    mBinding.tvTrackBusServiceNoActivityAnnoucement.setText(Utils.isEmpty(emergencyMessageInfo.getMessageInRegional()) ? emergencyMessageInfo.getMessageInEnglish() : emergencyMessageInfo.getMessageInRegional());

                }
            } else {
                // Any display flag other than "1" hides the banner.
                mBinding.llTrackBusServiceNoActivityAnnoucement.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            mBinding.llTrackBusServiceNoActivityAnnoucement.setVisibility(View.GONE);
        }


    }

    @Override
    public void onClick(View view) {
        // Routes clicks by view id; ids not listed are ignored.
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_my_grievance:
                startActivity(new Intent(this, MyGrievanceActivity.class));
                break;
            case R.id.tv_submit_grivance:
                startActivity(new Intent(this, RaiseTicketActivity.class));
                break;
        }
    }
}

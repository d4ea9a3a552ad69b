package com.dradaria.checkappversion.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dradaria.checkappversion.CheckAppVersionUtil;
import com.dradaria.checkappversion.R;

/**
 * UpdateAppActivity class
 */
public class UpdateAppActivity extends LanguageSettingsActivity {

    /**
     * Force update extra param
     */
    private static final String FORCE_UPDATE_EXTRA_PARAM = "forceUpdate";

    /**
     * Application id extra param
     */
    private static final String APPLICATION_ID_EXTRA_PARAM = "applicationId";

    /**
     * Application id used for the icon and the store link
     */
    private String applicationId;

    /**
     * The layout must contain tv_skip_update and iv_update_app_icon. A forced update hides the
     * skip button, and a missing extra is treated as an optional update.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_app_module);

        // get extra from intent
        boolean forceUpdate = getIntent().getBooleanExtra(FORCE_UPDATE_EXTRA_PARAM, false);
        applicationId = getIntent().getStringExtra(APPLICATION_ID_EXTRA_PARAM);
        if (applicationId == null) {
            applicationId = CheckAppVersionUtil.getApplicationId();
        }

        // set visibility of skip button
        findViewById(R.id.tv_skip_update).setVisibility(forceUpdate ? View.GONE : View.VISIBLE);

        // set icon of application
        setApplicationIcon();
    }

    /**
     * Method to set application icon
     */
    private void setApplicationIcon() {
        try {
            // Uses the id given to startVersionCheck, not this app's package name. If that package
            // is not installed, the image view is left unchanged.
            Drawable drawable = getPackageManager().getApplicationIcon(applicationId);
            ((ImageView) findViewById(R.id.iv_update_app_icon)).setImageDrawable(drawable);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Method to perform click of update button
     *
     * @param view view that has been clicked
     */
    public void onUpdateClick(View view) {
        getPackageName();
        try {
            // Tries the market scheme first. If no activity handles it, it falls back to the web
            // store page. Either way this screen closes.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + applicationId)));
            finish();
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + applicationId)));
            finish();
        }
    }

    /**
     * Method to perform click of skip button
     *
     * @param view view that has been clicked
     */

    public void onSkipClick(View view) {
        // Only closes this screen. The skip button is hidden for forced updates.
        finish();
    }

    /**
     * Method to provide intent for activity
     *
     * @param context     context of current activity
     * @param forceUpdate true----> force update activity
     *                    false---> optional update activity
     * @return update activity intent
     */
    public static Intent startIntent(Context context, boolean forceUpdate) {
        // The extra defaults to false when read, so only a forced update needs it set to true.
        Intent intent = new Intent(context, UpdateAppActivity.class);
        intent.putExtra(FORCE_UPDATE_EXTRA_PARAM, forceUpdate);
        intent.putExtra(APPLICATION_ID_EXTRA_PARAM, CheckAppVersionUtil.getApplicationId());
        return intent;
    }
}

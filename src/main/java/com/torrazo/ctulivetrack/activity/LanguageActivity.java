/*
 * Lets the user pick the app language from a radio group. At startup the stored language is read
 * from LocaleManager and bound to the layout. Each change of checked button stores a new language
 * code, reapplies the locale, refreshes the texts on screen and announces the change with a local
 * broadcast.
 */
package com.torrazo.ctulivetrack.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torrazo.ctulivetrack.MyApplication;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.databinding.ActivityLanguageBinding;
import com.torrazo.ctulivetrack.utils.LocaleManager;

import org.matomo.sdk.extra.TrackHelper;

public class LanguageActivity extends LanguageSettingsActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {


    private ActivityLanguageBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Data binding inflates the layout, and every later view access goes through mBinding, so
        // it must be assigned before setToolbar runs.
        mBinding = (ActivityLanguageBinding) DataBindingUtil.setContentView(LanguageActivity.this, R.layout.activity_language);
        setToolbar();

        TrackHelper.track().screen("/activity/LanguageActivity")
                .title("Language")
                .with(((MyApplication) getApplication()).getTracker());

        mBinding.rgLanguages.setOnCheckedChangeListener(this);
        String language = LocaleManager.getLanguage(LanguageActivity.this);
        mBinding.setSelectedLanguage(language);
    }


    private void setToolbar() {
        mBinding.includeSmartCardToolbar.setTitle(getString(R.string.language));
        mBinding.includeSmartCardToolbar.setListener(this);
    }



    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Button ids map to the language codes "en", "hi" and "pa"; any other id stores nothing,
        // but the steps after the switch still run.
        switch (checkedId) {
            case R.id.rb_english:
                LocaleManager.setLanguage(this,"en");

                break;
            case R.id.rb_hindi:
                LocaleManager.setLanguage(this, "hi");

                break;
            case R.id.rb_punjabi:
                LocaleManager.setLanguage(this, "pa");

                break;
        }
        LocaleManager.setLocale(this);
        // The activity is not recreated here, so strings already on screen are reloaded by hand
        // under the new locale.
        resetText();
        // Components listening locally for "app_language_changed" can use this to refresh their
        // own texts.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("app_language_changed"));
    }


    private void resetText() {
        mBinding.includeSmartCardToolbar.setTitle(getString(R.string.language));
        mBinding.tvLanguageTitle.setText(getString(R.string.select_language));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            super.onBackPressed();
        }

    }
}

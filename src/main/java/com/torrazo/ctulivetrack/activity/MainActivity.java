package com.torrazo.ctulivetrack.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.torrazo.ctulivetrack.utils.PreferenceUtil;

/**
 * Launcher. The first run shows the intro (ViewPagerActivity, which marks IS_VERIFY_APP_STEP and
 * comes back here); every later run goes straight to the home screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String introSeen = PreferenceUtil.getPref(this).getString("IS_VERIFY_APP_STEP", "");
        Class<?> next = TextUtils.equals(introSeen, "1") ? HomeActivity.class : ViewPagerActivity.class;
        startActivity(new Intent(this, next));
        finish();
    }
}

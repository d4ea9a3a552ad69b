package com.torrazo.ctulivetrack.activity.lrf;

import android.os.Bundle;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.LanguageSettingsActivity;

/**
 * Password reset, opened from the login screen: hosts its steps in fl_container, starting with
 * the mobile number (ForgotPasswordFragment), which then adds OtpFragment and
 * ForgotPasswordChangeFragment there.
 */
public class ForgotPasswordActivity extends LanguageSettingsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, new ForgotPasswordFragment(), ForgotPasswordFragment.class.getSimpleName())
                    .commit();
        }
    }
}

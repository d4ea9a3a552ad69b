/*
 * Runs the sign-in screen for a mobile number and password. It checks both fields, posts the
 * credentials to the login endpoint, saves the returned user profile in preferences and opens the
 * home screen. Each failed login adds to a counter kept in preferences. When the counter reaches
 * ten, a two-hour lockout starts and its end time is stored; callLoginApi reads that state before
 * every request and sends nothing while the lockout runs. Creation also starts a library version
 * check, and the screen links to registration and password recovery.
 */
package com.torrazo.ctulivetrack.activity.lrf;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.dradaria.checkappversion.CheckAppVersionUtil;
import com.dradaria.checkappversion.activity.UpdateAppActivity;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.HomeActivity;
import com.torrazo.ctulivetrack.activity.LanguageSettingsActivity;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.BaseResponse;
import com.torrazo.ctulivetrack.api.bean.CheckVersionResponse;
import com.torrazo.ctulivetrack.api.bean.GenericApiResponse;
import com.torrazo.ctulivetrack.api.bean.LoginUserResponse;
import com.torrazo.ctulivetrack.constants.ApiParams;
import com.torrazo.ctulivetrack.utils.Logger;
import com.torrazo.ctulivetrack.utils.MySharedPreferences;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;
import com.torrazo.ctulivetrack.utils.ToastUtil;
import com.torrazo.ctulivetrack.utils.Utils;
import com.torrazo.ctulivetrack.utils.Validator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.android.volley.Request;

public class LoginActivity extends LanguageSettingsActivity implements View.OnClickListener, TextWatcher, ApiCallListener.JSONApiCallInterface, CheckAppVersionUtil.AppUpdateListener {

    /**
     * Failed logins allowed before a lockout. onFail counts down against it and starts the
     * two-hour timer when nothing remains. isLoginAttemptCompleted blocks requests while the
     * stored count is at or above it and the end time is still ahead.
     */
    private static final int MAX_ALLOWED_LOGIN_ATTEMPT = 10;
    /**
     * Request code that onActivityResult reacts to; results with any other code are ignored.
     */
    private static final int UPDATE_APP_REQUEST_CODE = 121;
    TextView tv_sign_in,tv_sign_up,tv_login_forgot_password;
    TextInputEditText tie_login_username,tie_login_password;
    TextInputLayout til_login_password,til_login_username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initializeViews();
        // Starts the library version check every time the activity is created.
        checkVersionUpdate();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initializeViews()
    {
        tv_sign_in = findViewById(R.id.tv_sign_in);
        tv_sign_up = findViewById(R.id.tv_sign_up);
        tv_login_forgot_password = findViewById(R.id.tv_login_forgot_password);
        tie_login_username = findViewById(R.id.tie_login_username);
        tie_login_password = findViewById(R.id.tie_login_password);
        til_login_password = findViewById(R.id.til_login_password);
        til_login_username = findViewById(R.id.til_login_username);

        // fromHtml renders the markup in the string resource as styled text instead of showing the
        // tags.
        tv_sign_up.setText(Html.fromHtml(getString(R.string.dont_hanve_an_account)));

        tv_sign_in.setOnClickListener(this);
        tv_sign_up.setOnClickListener(this);
        tv_login_forgot_password.setOnClickListener(this);

        // One watcher serves both fields; afterTextChanged tells them apart by comparing the
        // Editable it receives with each field's own.
        tie_login_password.addTextChangedListener(this);
        tie_login_username.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            // Tapping a field clears its error. The password case also sets the error text to
            // null; the username case only turns the error off.
            case R.id.tie_login_password:
                til_login_password.setErrorEnabled(false);
                til_login_password.setError(null);
                break;
            case R.id.tie_login_username:
                til_login_username.setErrorEnabled(false);
                break;
            case R.id.tv_login_forgot_password:
                navigateToForgotPasswordScreen();
                break;
            case R.id.tv_sign_in:

                String source = Base64.encodeToString("YOUR_SECRET_KEY".getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);


                try {
                    toHexString(getSHA(source));
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // The request is built only when every check passes; otherwise isValidate has
                // already shown the message and moved focus to the field at fault.
                if (isValidate())
                {
                    callLoginApi();
                }

                break;
            case R.id.tv_sign_up:
                navigateToRegisterScreen();
                break;
            default:
                break;
        }
    }
    /**
     * Hashes the UTF-8 bytes of the input with SHA-256, giving 32 bytes. Both branches encode the
     * same way. The older-API branch names the charset as a string, which is why
     * UnsupportedEncodingException is declared.
     */
    public static byte[] getSHA(String input) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        // Static getInstance method is called with hashing SHA
        MessageDigest md = MessageDigest.getInstance("SHA-256");

        // digest() method called
        // to calculate message digest of an input
        // and return array of byte
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

          return md.digest(input.getBytes(StandardCharsets.UTF_8));

        } else {

          return md.digest(input.getBytes("UTF-8"));

        }
    }

    /**
     * Signum 1 makes BigInteger treat the bytes as unsigned, so a high first bit gives no minus
     * sign. toString(16) drops leading zero digits, and the loop puts zeros back on the left until
     * the text is at least 32 characters. Example: bytes {0x00, 0x0f} give "f", which becomes 31
     * zeros followed by "f".
     */
    public static String toHexString(byte[] hash)
    {
        // Convert byte array into signum representation
        BigInteger number = new BigInteger(1, hash);

        // Convert message digest into hex value
        StringBuilder hexString = new StringBuilder(number.toString(16));

        // Pad with leading zeros
        while (hexString.length() < 32)
        {
            hexString.insert(0, '0');
        }

        return hexString.toString();
    }

    /**
     * Checks, in order, an empty username, the mobile format through Validator, then an empty
     * password. It stops at the first failure, sets that field's error and focuses it. Values are
     * trimmed first, so input of only spaces counts as empty.
     */
    private boolean isValidate() {
        if (TextUtils.isEmpty(tie_login_username.getText().toString().trim()))
        {
            til_login_username.setError(getString(R.string.val_mobile_msg));
            tie_login_username.requestFocus();
            return false;
        }
        else if (!Validator.isValidMobile(tie_login_username.getText().toString().trim()))
        {
            til_login_username.setError(getString(R.string.enter_valid_mobile_number));
            tie_login_username.requestFocus();
            return false;
        }else if (TextUtils.isEmpty(tie_login_password.getText().toString().trim()))
        {
            til_login_password.setError(getString(R.string.val_password_msg));
            tie_login_password.requestFocus();
            return false;
        }
        return true;
    }

    private void navigateToRegisterScreen() {
        startActivity(new Intent(this,RegisterActivity.class));
    }
    private void navigateToForgotPasswordScreen()
    {
        startActivity(new Intent(this, ForgotPasswordActivity.class));
    }

    private void navigateToHomeScreen()
    {
        startActivity(new Intent(this,HomeActivity.class));
    }

    /**
     * Returns at once while a lockout is active. The username goes out as typed, untrimmed,
     * although validation checked the trimmed text. The password is sent only as the output of
     * Utils.convertSHA256; if that throws, the map has no password entry. The outcome arrives in
     * onApiSuccess or onFail.
     */
    private void callLoginApi()
    {
        if (isLoginAttemptCompleted()) return;

        Map<String,Object> params = ApiParams.provideRequestHashMap();
        params.put("username",tie_login_username.getText().toString());
        try {
            params.put("password",Utils.convertSHA256(tie_login_password.getText().toString()));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("token","");
        params.put("deviceID", Utils.getAndroidId(this));
        params.put("deviceType","Android");

        ApiCallListener apiCallListener = new ApiCallListener(LoginActivity.this, true);
        apiCallListener.executeJsonApiCall(Request.Method.POST, params, "https://mobileapi.example/Transistservice/UserLoginNew", this, LoginUserResponse.class);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reference comparison works because each field passes the watcher its own Editable; any
        // edit turns off that field's error.
        if (s == tie_login_password.getEditableText())
        {
            til_login_password.setErrorEnabled(false);
            return;
        }
        if (s == tie_login_username.getEditableText())
        {
            til_login_username.setErrorEnabled(false);
            return;
        }
    }

    @Override
    public void onFailure(String errorMessage) {

    }

    @Override
    public void onApiSuccess(BaseResponse baseResponse, String apiName) {
        // A response not marked as success leaves the screen as it is.
        if (baseResponse.isIssuccess()) {

            // Only the first entry of the data list is read, so a successful response must carry
            // at least one entry.
            LoginUserResponse loginUserResponse = (LoginUserResponse) baseResponse;
            MySharedPreferences.Editor editor = PreferenceUtil.getPref(LoginActivity.this).edit();
            editor.putString("token", loginUserResponse.getData().get(0).getToken()).commit();
            editor.putString("USER_ID", String.valueOf(loginUserResponse.getData().get(0).getUserid())).commit();
            editor.putString("USER_FULL_NAME", String.valueOf(loginUserResponse.getData().get(0).getUsername())).commit();
            editor.putString("USER_MOBILE_NO", String.valueOf(loginUserResponse.getData().get(0).getMobileno())).commit();
            editor.putString("USER_EMAIL", String.valueOf(loginUserResponse.getData().get(0).getEmailid())).commit();
            editor.putString("USER_POSTAL_ADDRESS", String.valueOf(loginUserResponse.getData().get(0).getAddress())).commit();
            editor.putBoolean("IS_LOGIN", true).commit();
            // A successful login resets the failure counter and both timestamps. finish() removes
            // this screen, so Back from home does not return to it.
            clearLoginAttemptPreferences();
            navigateToHomeScreen();
            finish();
        }
    }

        /**
         * Returns true, after showing the time left, only when the stored end time is still ahead
         * and the count is at or above the maximum. An end time already passed clears every
         * attempt key, so counting starts again from zero. An end time of zero means no lockout is
         * recorded, and the count is left unchanged.
         */
        private boolean isLoginAttemptCompleted() {
            int attemptCount = PreferenceUtil.getPref(this).getInt("LOGIN_ATTEMPT_COUNT", 0);
            long endTimer = PreferenceUtil.getPref(this).getLong("LOGIN_ATTEMPT_END_TIMER", 0);
            if (endTimer > 0 && endTimer > System.currentTimeMillis() && attemptCount >= MAX_ALLOWED_LOGIN_ATTEMPT) {
                long diff = endTimer - System.currentTimeMillis();
                // The remaining milliseconds are split into whole hours and leftover minutes.
                // Example: 5,400,000 ms left gives 1 hour and 30 minutes, parsed from "1:30" and
                // shown as "01:30".
                long hours = diff / (1000 * 60 * 60);
                long minutes = diff / (1000 * 60) % 60;

                try {
                    SimpleDateFormat _24HourSDF = new SimpleDateFormat("HH:mm");
                    SimpleDateFormat displaySDF = new SimpleDateFormat("HH:mm");
                    Date _24HourDt = _24HourSDF.parse(hours + ":" + minutes);
                    Utils.openAlertMessage(this, String.format(getString(R.string.no_more_login_attempt_message), displaySDF.format(_24HourDt)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return true;
            } else if (endTimer > 0 && endTimer < System.currentTimeMillis()) {
                clearLoginAttemptPreferences();
            }
            return false;
        }

    /**
     * Removes the counter and both timestamps, each in its own edit and apply.
     */
    private void clearLoginAttemptPreferences() {
        PreferenceUtil.getPref(this).edit().remove("LOGIN_ATTEMPT_COUNT").apply();
        PreferenceUtil.getPref(this).edit().remove("LOGIN_ATTEMPT_END_TIMER").apply();
        PreferenceUtil.getPref(this).edit().remove("LOGIN_ATTEMPT_START_TIMER").apply();
    }
        @Override
        public void onFail(String errorMessage, String apiName) {
            // Only failures of the login request are counted; apiName carries the endpoint string
            // that callLoginApi passed in.
            if (apiName.equals("https://mobileapi.example/Transistservice/UserLoginNew")) {
                // Every login failure clears both fields and shows the server message before the
                // attempt is counted.
                clearFields();
                ToastUtil.showToast(this, errorMessage);

                // Example: after 9 earlier failures the count becomes 10 and remaining is 0, so
                // the no-more-attempts alert shows and the lockout starts. With a new count of 3,
                // the plural message shows 7 attempts left.
                int attemptCount = PreferenceUtil.getPref(this).getInt("LOGIN_ATTEMPT_COUNT", 0);
                attemptCount = attemptCount + 1;
                PreferenceUtil.getPref(this).edit().putInt("LOGIN_ATTEMPT_COUNT", attemptCount).apply();

                // A count above the maximum is still stored, but no alert is shown.
                if (attemptCount > MAX_ALLOWED_LOGIN_ATTEMPT) {
                    return;
                }
                int remainingAttempts = MAX_ALLOWED_LOGIN_ATTEMPT - attemptCount;
                if (remainingAttempts == 0) {
                    Utils.openAlertMessage(this, getString(R.string.no_more_attempts_msg));
                    startTimer();
                } else {
                    Utils.openAlertMessage(this, String.format(getResources().getQuantityString(R.plurals.login_attempts_text, remainingAttempts, remainingAttempts)));
                }
            }
        }

    private void clearFields() {
        tie_login_username.setText("");
        tie_login_password.setText("");
        tie_login_username.requestFocus();
    }

    /**
     * Stores the current time as the start and that time plus 7,200,000 ms (two hours) as the end.
     * isLoginAttemptCompleted reads only the end. The product fits well within int range.
     */
    private void startTimer() {
        long startTimer = System.currentTimeMillis();
        PreferenceUtil.getPref(this).edit().putLong("LOGIN_ATTEMPT_START_TIMER", startTimer).apply();
        PreferenceUtil.getPref(this).edit().putLong("LOGIN_ATTEMPT_END_TIMER", startTimer + (1000 * 60 * 60 * 2)).apply();
    }

        private void checkVersion() {
            HashMap<String,Object> parms = ApiParams.provideRequestHashMap();
            parms.put("DeviceToken",PreferenceUtil.getPref(LoginActivity.this).getString("DEVICE_ID",""));
            parms.put("Device_Type","Android");
            parms.put("Version", "3.9");

            new ApiCallListener(LoginActivity.this).executeGenericJsonApiCall(Request.Method.POST, parms, "https://mobileapi.example/Transistservice/CheckVersion", new ApiCallListener.GenericJSONApiCallInterface<List<CheckVersionResponse>>()
            {
                @Override
                public void onApiSuccess(GenericApiResponse<List<CheckVersionResponse>> response, String apiName) {

                    List<CheckVersionResponse> list = response.getData();
                    if (!list.isEmpty()){
                        CheckVersionResponse  data = list.get(0);

                        if (data.getResult().equals("true")){
                            if (data.getIsforceupdate() == 1){
                                startActivity(UpdateAppActivity.startIntent(LoginActivity.this,true));
                                finish();
                            }
                            else if (data.getIsforceupdate() == 0){
                                 startActivity(UpdateAppActivity.startIntent(LoginActivity.this,false));
                            }
                        }
                    }
                }

                @Override
                public void onFail(String errorMessage, String apiName) {
                    ToastUtil.showToast(LoginActivity.this,errorMessage);
                }
            }, CheckVersionResponse.class);
        }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UPDATE_APP_REQUEST_CODE) {

            // Both OK and canceled results of the update request show the toast and close this
            // screen; any other result code leaves it open.
            if (resultCode == RESULT_OK || resultCode == RESULT_CANCELED) {
                ToastUtil.showToast(this, "App updates is cancelled");
                finish();
            }
        }
    }

    @Override
    public void onUpdateAvailable(CheckAppVersionUtil.AppUpdateType updateType) {
        // Only logs the reported update type; no screen changes here.
        switch (updateType) {
            case FORCE_UPDATE:
                Logger.d("LoginActivityForce Update Available");
                break;
            case OPTIONAL_UPDATE:
                Logger.d("LoginActivityOptional Update Available");
                break;
            default:
                Logger.d("LoginActivityNo Update Available");
        }
    }

    private void checkVersionUpdate()
    {
        // Passes a fixed version string and package name to CheckAppVersionUtil; the last two
        // arguments go through unchanged.
        CheckAppVersionUtil.startVersionCheck(this, "3.9", "com.ctulivetrack"
                , 3, null);
    }

}

package com.torrazo.ctulivetrack.constants;

import com.google.android.gms.maps.model.LatLng;

/**
 * Fixed values shared by several screens.
 */
public class AppConstant {

    /**
     * Centre of Chandigarh, where a map starts before it has a vehicle to show.
     */
    public static final LatLng CHANDIGRAH_LAT_LONG = new LatLng(30.7333, 76.7794);

    /**
     * Why a smart-card OTP is asked for. The screens pass it along as a Serializable extra and
     * switch on it; getOtpType() is the intOTPType code sent to SendOTP and ResendOTP.
     * RENEWPASS shares code 1 with REGISTRATION_CARD, the code the pass-renewal SendOTP call sends.
     */
    public enum SmartCardOtpType {
        REGISTRATION_CARD(1),
        VIEW_BALANCE(2),
        BLOCK_CARD(3),
        REPLACE_CARD(4),
        REAPPLY_CARD(5),
        RENEWPASS(1);

        private final int otpType;

        SmartCardOtpType(int otpType) {
            this.otpType = otpType;
        }

        public int getOtpType() {
            return otpType;
        }
    }
}

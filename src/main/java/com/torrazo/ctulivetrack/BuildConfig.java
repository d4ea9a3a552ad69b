package com.torrazo.ctulivetrack;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.ctulivetrack";
  public static final String BUILD_TYPE = "release";
  public static final String BASE_URL = "https://transit-api.example/Transistservice/";
  public static final String AFCS_BASE_URL = "https://card-api.example/";
  public static final String AFCS_PAYMENT_RESULT_BASE_URL = "https://payment-api.example/";
  public static final String VERSION_NAME = "3.9";
  public static final int VERSION_CODE = 210145;
}

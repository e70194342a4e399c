package com.app.wintoss;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.app.wintoss";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "2.1";
  public static final String API_KEY = "YOUR_API_KEY";
  public static final String API_URL = "WVVoU01HTklUVFpNZVRrellWYzFNR0l6VG5wTWJUbDFZa2RzZFZwVE9XWmpNbFo1WkcxV2VXRXlWalZOZWxGNVRWUkZOVTE2Vm1aWk1qbDBURzFHZDJORE5UTmhWelV3WWpOT2VnPT0=";
}

package com.net.jiubao.merchants;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.net.jiubao.merchants";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "pro";
  public static final int VERSION_CODE = 285;
  public static final String VERSION_NAME = "2.8.5";
  public static final String BUGLY_ID = "YOUR_BUGLY_APP_ID";
  public static final String LIVE_SHARE_URL = "http://live.example:8086/";
}

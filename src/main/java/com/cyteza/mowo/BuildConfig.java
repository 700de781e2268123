package com.cyteza.mowo;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.cyteza.mowo";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 713;
  public static final String VERSION_NAME = "1.3.2";
  public static final String UTSVersion = "34463935434245";
  public static final String OAK = "YOUR_OAK";
  public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
}

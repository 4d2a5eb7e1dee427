package com.selravel.bloody;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.selravel.bloody";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 105030;
  public static final String VERSION_NAME = "1.5.3";
}

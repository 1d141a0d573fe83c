package com.lanrenia.cqunity;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.lanrenia.cqunity";
  public static final String BUILD_TYPE = "release";
  public static final String CHANNEL = "小米";
  public static final String FLAVOR = "xiaomi";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}

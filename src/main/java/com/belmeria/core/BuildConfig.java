package com.belmeria.core;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.belmeria.core";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "1.0.4";
  // Field from build type: release
  public static final boolean CANLOG = false;
  // Field from build type: release
  public static final boolean ISDEBUG = false;
}

package com.pelnenor;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.pelnenor";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "PelneNor";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "1.3";
}

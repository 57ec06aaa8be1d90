package com.kx.printerpaper;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.kx.printerpaper";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "24.7.26";
  public static final int VERSION_CODE = 20;
  public static final Integer time = 20211215;
}

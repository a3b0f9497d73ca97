package com.dorrelix.family;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.dorrelix.family";
  public static final String BUILD_TYPE = "release";
}

package com.jalrevex.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.brirotix.app";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 3107;
    public static final String VERSION_NAME = "3.1.0.7";
}

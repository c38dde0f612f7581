package by.quavovio.freedomorunion;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "by.quavovio.freedomorunion";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "with_ads";
  public static final int VERSION_CODE = 136;
  public static final String VERSION_NAME = "1.3.6";
}

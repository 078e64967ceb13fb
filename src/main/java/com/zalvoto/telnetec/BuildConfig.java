package com.zalvoto.telnetec;

/**
 * The build's facts that the app reads (the Android build tools generate this class; the Maven
 * build has no such step). VERSION_NAME equals android:versionName in AndroidManifest.xml.
 */
public final class BuildConfig {
  public static final String APPLICATION_ID = "com.zalvoto.telnetec";
  public static final String VERSION_NAME = "1.0.0";

  private BuildConfig() {}
}

/*
 * Sends the ads SDK's messages to Logcat at error or info level, all under the single TAG, with
 * the throwable's stack trace in the exception variant.
 */
package app.ads.mediation;

import android.util.Log;

/**
 * The ads SDK's log lines, under its tag.
 */
public final class AdLog {
  private static final String TAG = "Ads";

  private AdLog() {
  }

  public static void error(String message) {
    Log.e(TAG, message);
  }

  public static void info(String message) {
    Log.i(TAG, message);
  }

  public static void exception(String message, Throwable t) {
    Log.e(TAG, message, t);
  }
}

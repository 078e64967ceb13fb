package app.ads.mediation;

import android.os.Build;

/**
 * Device facts the ads SDK sends with a request.
 */
public final class AdsSettings {
  private AdsSettings() {
  }

  /** True on an emulator, which the SDK always treats as a test device. */
  public static boolean isTestDevice() {
    return Build.FINGERPRINT.startsWith("generic") || Build.DEVICE.startsWith("generic")
        || Build.PRODUCT.contains("sdk");
  }
}

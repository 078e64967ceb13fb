// Stand-in for Google Mobile Ads (play-services-ads is not usable here): the SDK's AdSize factory under its own obfuscated name.
package com.google.android.gms.ads;

public final class zzb {
  private zzb() {
  }

  /** An AdSize with its ad-server format string. */
  public static AdSize zzc(int width, int height, String formatString) {
    return new AdSize(width, height, formatString);
  }

  /** A fluid AdSize, which takes the width and height it is laid out with. */
  public static AdSize zzd(int width, int height) {
    return new AdSize(width, height, "fluid");
  }
}

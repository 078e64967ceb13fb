// Stand-in for Google Mobile Ads (play-services-ads is not usable here): the SDK's client singleton under its own obfuscated name.
package com.google.android.gms.ads.internal.client;

public final class zzay {
  private static final zzay INSTANCE = new zzay();

  private zzay() {
  }

  public static zzay zzb() {
    return INSTANCE;
  }
}

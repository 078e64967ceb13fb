// Stand-in for Google Mobile Ads (play-services-ads is not usable here): the SDK's ad-size parcel under its own obfuscated name, with the fields the mediation wrapper reads.
package com.google.android.gms.ads.internal.client;

public final class zzq {
  /** Format string. */
  public String zza;
  /** Height in dp. */
  public int zzb_2;
  /** Width in dp. */
  public int zze;
  /** Fluid size. */
  public boolean zzn;
}

// Stand-in for Google Mobile Ads (play-services-ads is not usable here): the SDK's ad-request parcel under its own obfuscated name, with the fields the mediation wrapper reads.
package com.google.android.gms.ads.internal.client;

import android.location.Location;
import android.os.Bundle;

import java.util.List;

public final class zzl {
  /** Birthday in epoch millis, -1 when unset. */
  public long zzb = -1L;
  /** Gender. */
  public int zzd;
  /** Keywords. */
  public List<String> zze;
  /** Whether this is a test request. */
  public boolean zzf;
  /** Tag for child-directed treatment. */
  public int zzg = -1;
  public Location zzk;
  /** Extras per adapter class name. */
  public Bundle zzm;
  /** Designed for families. */
  public boolean zzr;
  /** Tag for under-age-of-consent treatment. */
  public int zzt = -1;
  /** Maximum ad content rating. */
  public String zzu;
}

// Stand-in for Google Mobile Ads (play-services-ads is not usable here): the targeting a legacy adapter receives.
package com.google.android.gms.ads.mediation;

import android.location.Location;

import java.util.Set;

public interface MediationAdRequest {
  Set<String> getKeywords();

  Location getLocation();

  boolean isTesting();
}

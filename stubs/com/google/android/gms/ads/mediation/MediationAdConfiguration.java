// Stand-in for Google Mobile Ads (play-services-ads is not usable here): what a mediation adapter is asked to load with.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

/**
 * Offers no getters, unlike the real class's getContext, getServerParameters and the rest; here
 * the fields are read directly.
 */
public class MediationAdConfiguration {
  protected final Context context;
  protected final String bidResponse;
  protected final Bundle serverParameters;
  protected final Bundle mediationExtras;
  protected final boolean isTesting;
  protected final Location location;
  protected final int taggedForChildDirectedTreatment;
  protected final int taggedForUnderAgeTreatment;
  protected final String maxAdContentRating;
  protected final String watermark;

  public MediationAdConfiguration(Context context, String bidResponse, Bundle serverParameters, Bundle mediationExtras,
      boolean isTesting, Location location, int taggedForChildDirectedTreatment, int taggedForUnderAgeTreatment,
      String maxAdContentRating, String watermark) {
    this.context = context;
    this.bidResponse = bidResponse;
    this.serverParameters = serverParameters;
    this.mediationExtras = mediationExtras;
    this.isTesting = isTesting;
    this.location = location;
    this.taggedForChildDirectedTreatment = taggedForChildDirectedTreatment;
    this.taggedForUnderAgeTreatment = taggedForUnderAgeTreatment;
    this.maxAdContentRating = maxAdContentRating;
    this.watermark = watermark;
  }
}

// Stand-in for Google Mobile Ads (play-services-ads is not usable here): what a loaded banner ad reports its events to.
package com.google.android.gms.ads.mediation;

public interface MediationBannerAdCallback extends MediationAdCallback {
}

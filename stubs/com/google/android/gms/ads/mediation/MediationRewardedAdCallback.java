// Stand-in for Google Mobile Ads (play-services-ads is not usable here): what a loaded rewarded ad reports its events to.
package com.google.android.gms.ads.mediation;

public interface MediationRewardedAdCallback extends MediationAdCallback {
}

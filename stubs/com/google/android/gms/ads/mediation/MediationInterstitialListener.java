// Stand-in for Google Mobile Ads (play-services-ads is not usable here): what a legacy interstitial adapter reports its load to.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationInterstitialListener {
  void onAdLoaded(MediationInterstitialAdapter adapter);

  void onAdFailedToLoad(MediationInterstitialAdapter adapter, AdError error);
}

// Stand-in for Google Mobile Ads (play-services-ads is not usable here): what a legacy banner adapter reports its load to.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationBannerListener {
  void onAdLoaded(MediationBannerAdapter adapter);

  void onAdFailedToLoad(MediationBannerAdapter adapter, AdError error);
}

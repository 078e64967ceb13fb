// Stand-in for Google Mobile Ads (play-services-ads is not usable here): a current-style mediation adapter; the default loads fail, as real ones do for formats they lack.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public abstract class Adapter implements MediationExtrasReceiver {
  public void loadBannerAd(MediationBannerAdConfiguration configuration,
      MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> callback) {
    callback.onFailure(unsupported("banner"));
  }

  public void loadInterstitialAd(MediationInterstitialAdConfiguration configuration,
      MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> callback) {
    callback.onFailure(unsupported("interstitial"));
  }

  public void loadRewardedAd(MediationRewardedAdConfiguration configuration,
      MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback) {
    callback.onFailure(unsupported("rewarded"));
  }

  private AdError unsupported(String format) {
    return new AdError(7, getClass().getSimpleName() + " does not support " + format + " ads.",
        "com.google.android.gms.ads");
  }
}

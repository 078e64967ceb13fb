// Stand-in for Google Mobile Ads (play-services-ads is not usable here): what a loaded mediated ad reports its events to.
package com.google.android.gms.ads.mediation;

public interface MediationAdCallback {
  void onAdOpened();

  void onAdClosed();

  void reportAdClicked();

  void reportAdImpression();
}

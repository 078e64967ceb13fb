package app.ads.mediation;

import com.google.android.gms.ads.AdError;

/**
 * Receives what a wrapped mediation adapter reports about one ad load and the ad's later events.
 */
public interface AdLoadListener {
  void onAdLoaded();

  void onAdFailedToLoad(AdError error);

  void onAdOpened();

  void onAdClosed();

  void onAdClicked();

  void onAdImpression();
}

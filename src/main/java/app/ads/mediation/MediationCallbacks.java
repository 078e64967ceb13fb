package app.ads.mediation;

import com.google.android.gms.ads.AdError;

/**
 * The caller's side of a rewarded load: told when the ad is loaded or failed.
 */
public interface MediationCallbacks {
  void onRewardedAdLoaded();

  void onRewardedAdFailedToLoad(AdError error);
}

/*
 * Acts as the AdLoadListener for one rewarded load. Only the load result goes on, to the caller's
 * MediationCallbacks; opens, closes, clicks and impressions are dropped.
 */
package app.ads.mediation;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.Adapter;

/**
 * Listens to one rewarded load of an Adapter and hands its outcome to the caller's callbacks.
 */
public final class RewardedAdLoader implements AdLoadListener {
  public final Adapter adapter;
  public final MediationCallbacks callbacks;

  public RewardedAdLoader(Adapter adapter, MediationCallbacks callbacks) {
    this.adapter = adapter;
    this.callbacks = callbacks;
  }

  @Override
  public void onAdLoaded() {
    // With null callbacks the load result is discarded instead of throwing.
    if (callbacks != null) {
      callbacks.onRewardedAdLoaded();
    }
  }

  @Override
  public void onAdFailedToLoad(AdError error) {
    if (callbacks != null) {
      callbacks.onRewardedAdFailedToLoad(error);
    }
  }

  /**
   * Empty: once the ad is loaded, this listener passes on none of its later events.
   */
  @Override
  public void onAdOpened() {
  }

  @Override
  public void onAdClosed() {
  }

  @Override
  public void onAdClicked() {
  }

  @Override
  public void onAdImpression() {
  }
}

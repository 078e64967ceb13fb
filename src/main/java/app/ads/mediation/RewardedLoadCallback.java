/*
 * Takes a new-style Adapter's rewarded load outcome. On success it keeps the ad in the shared
 * wrapper's rewardedAd; on failure it logs the code and message and passes the error on.
 */
package app.ads.mediation;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

/**
 * Receives an Adapter's rewarded load: keeps the loaded ad on the wrapper and tells the listener.
 */
public final class RewardedLoadCallback implements MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> {
  public final MediationAdapterWrapper wrapper;
  public final AdLoadListener listener;

  public RewardedLoadCallback(MediationAdapterWrapper wrapper, AdLoadListener listener) {
    this.wrapper = wrapper;
    this.listener = listener;
  }

  @Override
  public MediationRewardedAdCallback onSuccess(MediationRewardedAd ad) {
    // Stored before onAdLoaded. When the listener is a RewardedAdLoader that tells the caller, the
    // ad is already on the wrapper. The returned LoadedAdEvents routes later events to the same
    // listener.
    wrapper.rewardedAd = ad;
    listener.onAdLoaded();
    return new LoadedAdEvents(listener);
  }

  @Override
  public void onFailure(AdError adError) {
    AdLog.info("Adapter failed to load rewarded ad: " + adError.getCode() + " " + adError.getMessage());
    listener.onAdFailedToLoad(adError);
  }
}

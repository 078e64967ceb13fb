/*
 * Takes a new-style Adapter's banner load outcome. On success it stores the ad's view on the
 * shared wrapper and then tells the listener; on failure it logs and passes the error on.
 */
package app.ads.mediation;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;

/**
 * Receives an Adapter's banner load: keeps the loaded ad on the wrapper and tells the listener.
 */
public final class BannerLoadCallback implements MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> {
  public final MediationAdapterWrapper wrapper;
  public final AdLoadListener listener;

  public BannerLoadCallback(MediationAdapterWrapper wrapper, AdLoadListener listener) {
    this.wrapper = wrapper;
    this.listener = listener;
  }

  @Override
  public MediationBannerAdCallback onSuccess(MediationBannerAd ad) {
    // The view is stored before onAdLoaded, so a listener that reads wrapper.adView at that moment
    // finds it. The returned LoadedAdEvents is where the SDK reports the ad's later opens, closes,
    // clicks and impressions.
    wrapper.adView = ad.getView();
    listener.onAdLoaded();
    return new LoadedAdEvents(listener);
  }

  @Override
  public void onFailure(AdError adError) {
    AdLog.info("Adapter failed to load banner ad: " + adError.getCode() + " " + adError.getMessage());
    listener.onAdFailedToLoad(adError);
  }
}

/*
 * Takes a new-style Adapter's interstitial load outcome. On success it keeps the ad itself in the
 * shared wrapper's interstitialAd; on failure it logs the code and message and passes the error to
 * the listener.
 */
package app.ads.mediation;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;

/**
 * Receives an Adapter's interstitial load: keeps the loaded ad on the wrapper and tells the listener.
 */
public final class InterstitialLoadCallback implements MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> {
  public final MediationAdapterWrapper wrapper;
  public final AdLoadListener listener;

  public InterstitialLoadCallback(MediationAdapterWrapper wrapper, AdLoadListener listener) {
    this.wrapper = wrapper;
    this.listener = listener;
  }

  @Override
  public MediationInterstitialAdCallback onSuccess(MediationInterstitialAd ad) {
    // Set before onAdLoaded, so a listener can show wrapper.interstitialAd as soon as it is told.
    // The LoadedAdEvents returned carries the ad's later events to the same listener.
    wrapper.interstitialAd = ad;
    listener.onAdLoaded();
    return new LoadedAdEvents(listener);
  }

  @Override
  public void onFailure(AdError adError) {
    AdLog.info("Adapter failed to load interstitial ad: " + adError.getCode() + " " + adError.getMessage());
    listener.onAdFailedToLoad(adError);
  }
}

/*
 * Hands a legacy mediation adapter's banner and interstitial load results to one AdLoadListener.
 * Each of the four callbacks logs an info line, then calls onAdLoaded or onAdFailedToLoad. The
 * adapter argument is ignored, so one wrapper can serve either ad kind.
 */
package app.ads.mediation;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

/**
 * Hands a legacy adapter's banner or interstitial load results to the wrapper's AdLoadListener.
 */
public final class BannerAdListenerWrapper implements MediationBannerListener, MediationInterstitialListener {
  /**
   * Receives every forwarded result; set once in the constructor.
   */
  public final AdLoadListener listener;

  public BannerAdListenerWrapper(AdLoadListener listener) {
    this.listener = listener;
  }

  @Override
  public void onAdLoaded(MediationBannerAdapter adapter) {
    AdLog.info("Adapter called onAdLoaded.");
    listener.onAdLoaded();
  }

  @Override
  public void onAdFailedToLoad(MediationBannerAdapter adapter, AdError error) {
    // The line is logged before forwarding, so it is written even if the listener then throws;
    // error must be non-null because its code is read here.
    AdLog.info("Adapter called onAdFailedToLoad with error " + error.getCode() + ".");
    listener.onAdFailedToLoad(error);
  }

  @Override
  public void onAdLoaded(MediationInterstitialAdapter adapter) {
    AdLog.info("Adapter called onAdLoaded.");
    listener.onAdLoaded();
  }

  @Override
  public void onAdFailedToLoad(MediationInterstitialAdapter adapter, AdError error) {
    AdLog.info("Adapter called onAdFailedToLoad with error " + error.getCode() + ".");
    listener.onAdFailedToLoad(error);
  }
}

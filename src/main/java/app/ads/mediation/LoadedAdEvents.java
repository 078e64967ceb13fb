/*
 * One object type serves banner, interstitial and rewarded ads alike, because it implements all
 * three callback interfaces; each load callback makes a new one per loaded ad. Each overridden
 * event maps to one listener method: reportAdClicked becomes onAdClicked, and reportAdImpression
 * becomes onAdImpression.
 */
package app.ads.mediation;

import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

/**
 * Hands a loaded mediated ad's events to the wrapper's AdLoadListener.
 */
final class LoadedAdEvents
    implements MediationBannerAdCallback, MediationInterstitialAdCallback, MediationRewardedAdCallback {
  private final AdLoadListener listener;

  LoadedAdEvents(AdLoadListener listener) {
    this.listener = listener;
  }

  @Override
  public void onAdOpened() {
    listener.onAdOpened();
  }

  @Override
  public void onAdClosed() {
    listener.onAdClosed();
  }

  @Override
  public void reportAdClicked() {
    listener.onAdClicked();
  }

  @Override
  public void reportAdImpression() {
    listener.onAdImpression();
  }
}

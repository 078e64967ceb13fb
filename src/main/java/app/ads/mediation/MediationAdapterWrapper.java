/*
 * Wraps one mediation adapter object, either an old-style MediationAdapter or a newer Adapter, and
 * sends banner, interstitial and rewarded requests to whichever interface it implements at
 * runtime. Each entry point first checks that type, logging a "#009 Class mismatch" message and
 * throwing RemoteException when it does not fit. The request object and the server-parameters JSON
 * string are turned by the static and helper methods into a string Bundle, a per-adapter extras
 * Bundle, a test-device flag and a content rating before the adapter call. Failures thrown by the
 * adapter are rethrown through ExceptionWrapper.wrap, or are logged and replaced in the rewarded
 * path.
 */
package app.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.MediationAppOpenAd;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationExtrasReceiver;
import com.google.android.gms.ads.mediation.MediationInterscrollerAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.zzb;

import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class MediationAdapterWrapper extends MediationAdapterBase {
  /**
   * Set once by a constructor; every request method branches on its runtime type.
   */
  public final MediationExtrasReceiver adapter;
  public MediationInterstitialAd interstitialAd;
  public View adView;
  public MediationCallbacks callbacks;
  public MediationRewardedAd rewardedAd;
  public UnifiedNativeAdMapper nativeAdMapper;
  public BannerAdListenerWrapper listenerWrapper;
  public MediationAppOpenAd appOpenAd;
  public MediationInterscrollerAd interscrollerAd;
  /**
   * These fields are not written by this class's own methods; loadRewardedAd reads contextWrapper
   * and callbacks, so they must be set before it is called.
   */
  public com.google.android.gms.dynamic.IObjectWrapper contextWrapper;
  /**
   * Passed as the ad unit id argument of the banner and interstitial configurations built for the
   * newer Adapter path.
   */
  public final String adUnitId = "";

  public MediationAdapterWrapper(MediationAdapter adapter) {
    this.adapter = adapter;
  }

  public MediationAdapterWrapper(Adapter adapter) {
    this.adapter = adapter;
  }

  /**
   * Only the old MediationInterstitialAdapter interface is handled here, so an Adapter-only object
   * fails the check and throws.
   */
  public final void showInterstitial() throws RemoteException {
    if (!(adapter instanceof MediationInterstitialAdapter)) {
      AdLog.error(
          MediationInterstitialAdapter.class.getCanonicalName() + " #009 Class mismatch: " + adapter.getClass().getCanonicalName());
      throw new RemoteException();
    }

    AdLog.info("Showing interstitial from adapter.");
    try {
      ((MediationInterstitialAdapter) adapter).showInterstitial();
    } catch (Throwable t) {
      // Any Throwable from the adapter, errors included, is replaced by whatever
      // ExceptionWrapper.wrap returns.
      throw ExceptionWrapper.wrap("", t);
    }
  }

  /**
   * Starts from the request's own value and overrides it with the "max_ad_content_rating" key of
   * the server JSON; when the string is not JSON or lacks that key, the JSONException is swallowed
   * and the request value is returned.
   */
  public static final String getMaxAdContentRating(String serverParameters, zzl adRequest) {
    String zzu = adRequest.zzu;
    try {
      zzu = new JSONObject(serverParameters).getString("max_ad_content_rating");
    } catch (JSONException ignored) {
    }
    return zzu;
  }

  /**
   * True when adRequest.zzf is set; otherwise the answer comes from AdsSettings.isTestDevice().
   */
  public static final boolean isTestDeviceRequest(zzl adRequest) {
    if (!adRequest.zzf) {
      zzay.zzb();
      if (!AdsSettings.isTestDevice()) {
        return false;
      }
    }
    return true;
  }

  /**
   * Looks up a nested bundle keyed by the adapter's runtime class name and never returns null,
   * falling back to a fresh empty Bundle.
   */
  public final Bundle getAdapterExtras(zzl adRequest) {
    Bundle bundle = adRequest.zzm;
    if (bundle != null) {
      Bundle extras = bundle.getBundle(adapter.getClass().getName());
      if (extras != null) {
        return extras;
      }
    }
    return new Bundle();
  }

  /**
   * Copies each top-level JSON key as a string entry, so {"id":"x","n":5} yields id="x" and n="5";
   * a null string yields an empty Bundle, while invalid JSON throws and is wrapped.
   */
  public final Bundle buildServerParameters(String serverParameters, zzl adRequest, String adJson) throws RemoteException {
    AdLog.info("Server parameters: ".concat(String.valueOf(serverParameters)));
    try {
      Bundle bundle = new Bundle();
      if (serverParameters != null) {
        JSONObject json = new JSONObject(serverParameters);
        bundle = new Bundle();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
          String key = keys.next();
          bundle.putString(key, json.getString(key));
        }
      }
      // Only AdMobAdapter instances receive the raw ad JSON and the child-directed treatment
      // value; the int is added only when a request object is present.
      if (adapter instanceof AdMobAdapter) {
        bundle.putString("adJson", adJson);
        if (adRequest != null) {
          bundle.putInt("tagForChildDirectedTreatment", adRequest.zzg);
        }
      }
      // The rating reaches the newer Adapter path as its own argument through
      // getMaxAdContentRating, so it is stripped from the parameter bundle.
      bundle.remove("max_ad_content_rating");
      return bundle;
    } catch (Throwable t) {
      throw ExceptionWrapper.wrap("", t);
    }
  }

  public final void requestBannerAd(com.google.android.gms.dynamic.IObjectWrapper contextWrapper, zzq adSizeParcel, zzl adRequest, String serverParameters, String adJson, AdLoadListener adLoadListener) throws RemoteException {
    if (!(adapter instanceof MediationBannerAdapter) && !(adapter instanceof Adapter)) {
      AdLog.error(
          MediationBannerAdapter.class.getCanonicalName() + " or " + Adapter.class.getCanonicalName() +
              " #009 Class mismatch: " + adapter.getClass().getCanonicalName());
      throw new RemoteException();
    }

    AdLog.info("Requesting banner ad from adapter.");
    // The zzn flag picks which zzb factory builds the AdSize from the parcel's fields.
    AdSize adSize = adSizeParcel.zzn ? zzb.zzd(adSizeParcel.zze, adSizeParcel.zzb_2) : zzb.zzc(adSizeParcel.zze, adSizeParcel.zzb_2, adSizeParcel.zza);
    // The old interface is tested first, so an object implementing both interfaces takes the
    // legacy requestBannerAd path.
    if (adapter instanceof MediationBannerAdapter) {
      try {
        MediationBannerAdapter mediationBannerAdapter = (MediationBannerAdapter) adapter;
        getMaxAdContentRating(serverParameters, adRequest);
        // A zzb of -1 becomes a null Date, and the zze list is copied into a HashSet, collapsing
        // duplicates; the extras may be null here, unlike getAdapterExtras.
        mediationBannerAdapter.requestBannerAd((Context) com.google.android.gms.dynamic.ObjectWrapper.unwrap(contextWrapper), new BannerAdListenerWrapper(adLoadListener), buildServerParameters(serverParameters, adRequest, adJson), adSize, new MediationAdRequestParams(adRequest.zzb == -1 ? null : new Date(adRequest.zzb), adRequest.zzd, adRequest.zze != null ? new HashSet(adRequest.zze) : null, adRequest.zzk, isTestDeviceRequest(adRequest), adRequest.zzg, adRequest.zzr), adRequest.zzm != null ? adRequest.zzm.getBundle(mediationBannerAdapter.getClass().getName()) : null);
      } catch (Throwable t) {
        throw ExceptionWrapper.wrap("", t);
      }
    } else if (adapter instanceof Adapter) {
      // The newer path bundles everything into a MediationBannerAdConfiguration and reports the
      // outcome through a BannerLoadCallback that holds this wrapper.
      try {
        ((Adapter) adapter).loadBannerAd(new MediationBannerAdConfiguration((Context) com.google.android.gms.dynamic.ObjectWrapper.unwrap(contextWrapper), "", buildServerParameters(serverParameters, adRequest, adJson), getAdapterExtras(adRequest), isTestDeviceRequest(adRequest), adRequest.zzk, adRequest.zzg, adRequest.zzt, getMaxAdContentRating(serverParameters, adRequest), adSize, adUnitId),
            new BannerLoadCallback(this, adLoadListener));
      } catch (Throwable t) {
        throw ExceptionWrapper.wrap("", t);
      }
    }
  }

  public final void requestInterstitialAd(com.google.android.gms.dynamic.IObjectWrapper contextWrapper, zzl adRequest, String serverParameters, String adJson, AdLoadListener adLoadListener) throws RemoteException {
    if (!(adapter instanceof MediationInterstitialAdapter) && !(adapter instanceof Adapter)) {
      AdLog.error(
          MediationInterstitialAdapter.class.getCanonicalName() + " or " + Adapter.class.getCanonicalName() +
              " #009 Class mismatch: " + adapter.getClass().getCanonicalName());
      throw new RemoteException();
    }

    AdLog.info("Requesting interstitial ad from adapter.");
    // Same dispatch order as the banner request: the legacy interface wins when both are
    // implemented.
    if (adapter instanceof MediationInterstitialAdapter) {
      try {
        MediationInterstitialAdapter mediationInterstitialAdapter = (MediationInterstitialAdapter) adapter;
        getMaxAdContentRating(serverParameters, adRequest);
        mediationInterstitialAdapter.requestInterstitialAd((Context) com.google.android.gms.dynamic.ObjectWrapper.unwrap(contextWrapper), new BannerAdListenerWrapper(adLoadListener), buildServerParameters(serverParameters, adRequest, adJson), new MediationAdRequestParams(adRequest.zzb == -1 ? null : new Date(adRequest.zzb), adRequest.zzd, adRequest.zze != null ? new HashSet(adRequest.zze) : null, adRequest.zzk, isTestDeviceRequest(adRequest), adRequest.zzg, adRequest.zzr), adRequest.zzm != null ? adRequest.zzm.getBundle(mediationInterstitialAdapter.getClass().getName()) : null);
      } catch (Throwable t) {
        throw ExceptionWrapper.wrap("", t);
      }
    } else if (adapter instanceof Adapter) {
      try {
        ((Adapter) adapter).loadInterstitialAd(new MediationInterstitialAdConfiguration((Context) com.google.android.gms.dynamic.ObjectWrapper.unwrap(contextWrapper), "", buildServerParameters(serverParameters, adRequest, adJson), getAdapterExtras(adRequest), isTestDeviceRequest(adRequest), adRequest.zzk, adRequest.zzg, adRequest.zzt, getMaxAdContentRating(serverParameters, adRequest), adUnitId),
            new InterstitialLoadCallback(this, adLoadListener));
      } catch (Throwable t) {
        throw ExceptionWrapper.wrap("", t);
      }
    }
  }

  /**
   * Only the newer Adapter interface supports rewarded ads; no ad JSON is passed, so an
   * AdMobAdapter gets a null "adJson" entry.
   */
  public final void requestRewardedAd(com.google.android.gms.dynamic.IObjectWrapper contextWrapper, zzl adRequest, String serverParameters, AdLoadListener adLoadListener) throws RemoteException {
    if (!(adapter instanceof Adapter)) {
      AdLog.error(Adapter.class.getCanonicalName() + " #009 Class mismatch: " + adapter.getClass().getCanonicalName());
      throw new RemoteException();
    }

    AdLog.info("Requesting rewarded ad from adapter.");
    try {
      ((Adapter) adapter).loadRewardedAd(new MediationRewardedAdConfiguration((Context) com.google.android.gms.dynamic.ObjectWrapper.unwrap(contextWrapper), "", buildServerParameters(serverParameters, adRequest, null), getAdapterExtras(adRequest), isTestDeviceRequest(adRequest),
          adRequest.zzk, adRequest.zzg, adRequest.zzt, getMaxAdContentRating(serverParameters, adRequest), ""), new RewardedLoadCallback(this, adLoadListener));
    } catch (Exception e) {
      AdLog.exception("", e);
      throw new RemoteException();
    }
  }

  /**
   * The cast inside the RewardedAdLoader constructor needs an Adapter, so the type is checked here
   * before that object is built, and requestRewardedAd repeats the check.
   */
  public final void loadRewardedAd(zzl adRequest, String serverParameters) throws RemoteException {
    if (!(adapter instanceof Adapter)) {
      AdLog.error(Adapter.class.getCanonicalName() + " #009 Class mismatch: " + adapter.getClass().getCanonicalName());
      throw new RemoteException();
    }
    requestRewardedAd(contextWrapper, adRequest, serverParameters, new RewardedAdLoader((Adapter) adapter, callbacks));
  }
}

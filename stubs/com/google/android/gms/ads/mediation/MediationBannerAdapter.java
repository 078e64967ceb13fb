// Stand-in for Google Mobile Ads (play-services-ads is not usable here): a legacy banner adapter.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdSize;

public interface MediationBannerAdapter extends MediationAdapter {
  void requestBannerAd(Context context, MediationBannerListener listener, Bundle serverParameters, AdSize adSize,
      MediationAdRequest mediationAdRequest, Bundle mediationExtras);
}

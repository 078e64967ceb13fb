// Stand-in for Google Mobile Ads (play-services-ads is not usable here): a rewarded ad loaded by an adapter.
package com.google.android.gms.ads.mediation;

import android.content.Context;

public interface MediationRewardedAd {
  void showAd(Context context);
}

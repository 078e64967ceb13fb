// Stand-in for Google Mobile Ads (play-services-ads is not usable here): a appopen ad loaded by an adapter.
package com.google.android.gms.ads.mediation;

import android.content.Context;

public interface MediationAppOpenAd {
  void showAd(Context context);
}

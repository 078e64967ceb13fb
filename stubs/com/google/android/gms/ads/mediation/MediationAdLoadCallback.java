// Stand-in for Google Mobile Ads (play-services-ads is not usable here): what an adapter reports a load's outcome to.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {
  MediationAdCallbackT onSuccess(MediationAdT mediationAd);

  void onFailure(AdError adError);
}

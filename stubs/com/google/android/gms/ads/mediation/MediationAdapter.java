// Stand-in for Google Mobile Ads (play-services-ads is not usable here): a legacy mediation adapter.
package com.google.android.gms.ads.mediation;

public interface MediationAdapter extends MediationExtrasReceiver {
}

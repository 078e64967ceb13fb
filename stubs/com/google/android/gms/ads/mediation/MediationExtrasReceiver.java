// Stand-in for Google Mobile Ads (play-services-ads is not usable here): the marker every mediation adapter carries.
package com.google.android.gms.ads.mediation;

public interface MediationExtrasReceiver {
}

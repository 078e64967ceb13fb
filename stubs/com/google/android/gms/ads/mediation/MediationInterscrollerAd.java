// Stand-in for Google Mobile Ads (play-services-ads is not usable here): an interscroller banner loaded by an adapter.
package com.google.android.gms.ads.mediation;

public interface MediationInterscrollerAd extends MediationBannerAd {
}

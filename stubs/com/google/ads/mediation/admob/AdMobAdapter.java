// Stand-in for Google Mobile Ads (play-services-ads is not usable here): the AdMob adapter type; it loads nothing.
package com.google.ads.mediation.admob;

import com.google.android.gms.ads.mediation.Adapter;

public final class AdMobAdapter extends Adapter {
}

// Stand-in for Google Mobile Ads (play-services-ads is not usable here): a native ad an adapter maps into the SDK's form.
package com.google.android.gms.ads.mediation;

public class UnifiedNativeAdMapper {
}

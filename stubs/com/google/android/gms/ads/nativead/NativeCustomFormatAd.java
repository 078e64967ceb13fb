// Stand-in for Google Mobile Ads (play-services-ads is not usable here): a native ad of a custom format.
package com.google.android.gms.ads.nativead;

public interface NativeCustomFormatAd {
  String getCustomFormatId();

  CharSequence getText(String assetName);

  interface OnCustomClickListener {
    void onCustomClick(NativeCustomFormatAd ad, String assetName);
  }
}

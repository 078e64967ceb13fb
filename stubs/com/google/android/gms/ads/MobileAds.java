// Stand-in for Google Mobile Ads (play-services-ads is not usable here): initialisation completes at once; nothing is fetched or paid.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {
  private MobileAds() {
  }

  public static void initialize(Context context) {
    initialize(context, null);
  }

  /** Completes at once: the listener hears that no ad network adapter was started. */
  public static void initialize(Context context, OnInitializationCompleteListener listener) {
    if (listener != null) {
      listener.onInitializationComplete(Collections::emptyMap);
    }
  }
}

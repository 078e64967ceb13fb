// Stand-in for Google Mobile Ads (play-services-ads is not usable here): the status handed to the initialisation listener.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
  /** Status per ad network adapter; the stand-in starts none. */
  Map<String, Object> getAdapterStatusMap();
}

/*
 * Forwards custom clicks on a native custom format ad to the listener stored in a shared holder,
 * first wrapping the clicked ad in a CustomFormatAdImpl that is created once per holder and reused
 * for later clicks.
 */
package app.ads.mediation;

import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

public final class NativeCustomFormatAdClickHandler extends CustomClickListenerBase {
  public final CustomFormatAdHolder holder;

  public NativeCustomFormatAdClickHandler(CustomFormatAdHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void onCustomClick(CustomFormatAdSource customFormatAd, String assetName) {
    // With no listener the click is dropped and no wrapper is created.
    NativeCustomFormatAd.OnCustomClickListener onCustomClickListener = holder.clickListener;
    if (onCustomClickListener == null) {
      return;
    }
    CustomFormatAdImpl adImpl;
    // Locking the holder lets concurrent clicks create at most one wrapper; later clicks reuse it
    // even if a different ad is passed.
    synchronized (holder) {
      adImpl = holder.adImpl;
      if (adImpl == null) {
        adImpl = new CustomFormatAdImpl(customFormatAd);
        holder.adImpl = adImpl;
      }
    }
    // The listener runs outside the lock.
    onCustomClickListener.onCustomClick(adImpl, assetName);
  }
}

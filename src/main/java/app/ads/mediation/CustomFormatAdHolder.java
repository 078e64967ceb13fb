package app.ads.mediation;

import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

/**
 * The app's custom-click listener for one custom format, and the public ad made for it on first click.
 */
public final class CustomFormatAdHolder {
  public NativeCustomFormatAd.OnCustomClickListener clickListener;
  public CustomFormatAdImpl adImpl;

  public CustomFormatAdHolder(NativeCustomFormatAd.OnCustomClickListener clickListener) {
    this.clickListener = clickListener;
  }
}

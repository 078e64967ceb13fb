package app.ads.mediation;

import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

/**
 * The public NativeCustomFormatAd handed to the app's click listener, reading from the SDK-side ad.
 */
public final class CustomFormatAdImpl implements NativeCustomFormatAd {
  public final CustomFormatAdSource source;

  public CustomFormatAdImpl(CustomFormatAdSource source) {
    this.source = source;
  }

  @Override
  public String getCustomFormatId() {
    return source.getCustomFormatId();
  }

  @Override
  public CharSequence getText(String assetName) {
    return source.getText(assetName);
  }
}

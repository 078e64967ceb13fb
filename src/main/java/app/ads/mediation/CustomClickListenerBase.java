package app.ads.mediation;

/**
 * Receives the SDK's custom clicks on a custom-format ad's assets.
 */
public abstract class CustomClickListenerBase {
  public abstract void onCustomClick(CustomFormatAdSource customFormatAd, String assetName);
}

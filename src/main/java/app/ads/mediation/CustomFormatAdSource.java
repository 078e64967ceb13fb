package app.ads.mediation;

/**
 * The SDK-side custom-format ad that a click comes from.
 */
public interface CustomFormatAdSource {
  String getCustomFormatId();

  CharSequence getText(String assetName);
}

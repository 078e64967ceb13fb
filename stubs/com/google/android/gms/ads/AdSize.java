// Stand-in for Google Mobile Ads (play-services-ads is not usable here): an ad slot's size in dp.
package com.google.android.gms.ads;

public final class AdSize {
  public static final AdSize BANNER = new AdSize(320, 50, "320x50_mb");

  private final int width;
  private final int height;
  private final String formatString;

  public AdSize(int width, int height) {
    this(width, height, width + "x" + height + "_as");
  }

  AdSize(int width, int height, String formatString) {
    this.width = width;
    this.height = height;
    this.formatString = formatString;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  @Override
  public String toString() {
    return formatString;
  }
}

// Stand-in for Google Mobile Ads (play-services-ads is not usable here): an ad request carries nothing, as nothing is fetched.
package com.google.android.gms.ads;

public class AdRequest {
  protected AdRequest(Builder builder) {
  }

  public static class Builder {
    public AdRequest build() {
      return new AdRequest(this);
    }
  }
}

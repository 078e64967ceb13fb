// Stand-in for Google Mobile Ads (play-services-ads is not usable here): a plain placeholder box that loads and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdView extends FrameLayout {
  /**
   * Starts as BANNER here; the real AdView has no size, and getAdSize gives null, until one is
   * set.
   */
  private AdSize adSize = AdSize.BANNER;
  private String adUnitId;
  private final TextView placeholder;

  public AdView(Context context) {
    this(context, null);
  }

  public AdView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    placeholder = new TextView(context);
    placeholder.setText("Ad");
    placeholder.setTextColor(Color.BLACK);
    placeholder.setGravity(Gravity.CENTER);
    placeholder.setBackgroundColor(Color.LTGRAY);
    addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    setMinimumHeight(Math.round(adSize.getHeight() * context.getResources().getDisplayMetrics().density));
  }

  /**
   * Repeat calls work here; the real AdView throws on a second size.
   */
  public void setAdSize(AdSize adSize) {
    this.adSize = adSize;
    setMinimumHeight(Math.round(adSize.getHeight() * getResources().getDisplayMetrics().density));
  }

  public AdSize getAdSize() {
    return adSize;
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  /** Fetches nothing: the placeholder stays as it is. */
  public void loadAd(AdRequest adRequest) {
  }

  public void destroy() {
    removeAllViews();
  }
}

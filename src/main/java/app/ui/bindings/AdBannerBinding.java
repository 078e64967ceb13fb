package app.ui.bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;
import ui.BindingRoot;

/**
 * Holds an AdView inside a ConstraintLayout root. getRoot returns that root.
 */
public final class AdBannerBinding implements BindingRoot {
  public final ConstraintLayout root;

  public final AdView adView;

  public AdBannerBinding(ConstraintLayout root, AdView adView) {
    this.root = root;
    this.adView = adView;
  }

  @Override
  public View getRoot() {
    return root;
  }
}

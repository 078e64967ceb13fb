package app.ui.bindings;

import android.view.View;
import android.widget.LinearLayout;

import com.zalvoto.telnetec.common.customviews.ItemGridKLevelCustomView;
import ui.BindingRoot;

/**
 * Six grid cells plus a nested header under a LinearLayout root, which getRoot returns.
 */
public final class KLevelGridBinding implements BindingRoot {
  public final LinearLayout root;

  public final IncludedHeaderBinding headerBinding;

  public final ItemGridKLevelCustomView levelFiveView;

  public final ItemGridKLevelCustomView levelFourView;

  public final ItemGridKLevelCustomView levelOneView;

  public final ItemGridKLevelCustomView levelSixView;

  public final ItemGridKLevelCustomView levelThreeView;

  public final ItemGridKLevelCustomView levelTwoView;

  /**
   * Cell parameters come alphabetically (five, four, one, six, three, two), not numerically.
   * Positional callers must match this order exactly.
   */
  public KLevelGridBinding(LinearLayout root,
      ItemGridKLevelCustomView levelFiveView,
      ItemGridKLevelCustomView levelFourView,
      ItemGridKLevelCustomView levelOneView,
      ItemGridKLevelCustomView levelSixView,
      ItemGridKLevelCustomView levelThreeView,
      ItemGridKLevelCustomView levelTwoView,
      IncludedHeaderBinding headerBinding) {
    this.root = root;
    this.headerBinding = headerBinding;
    this.levelFiveView = levelFiveView;
    this.levelFourView = levelFourView;
    this.levelOneView = levelOneView;
    this.levelSixView = levelSixView;
    this.levelThreeView = levelThreeView;
    this.levelTwoView = levelTwoView;
  }

  @Override
  public View getRoot() {
    return root;
  }
}

/*
 * Binds a grid of six level cells under a header. bind finds the header first, then the cells by
 * their ids cardK1 to cardK6 in that numeric order, and stops with a NullPointerException naming
 * the first one missing. It then passes the cells to the constructor in that constructor's
 * parameter order, so each card lands in the matching field. getRoot returns the LinearLayout
 * root.
 */
package com.zalvoto.telnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalvoto.telnetec.R;
import com.zalvoto.telnetec.common.customviews.ItemGridKLevelCustomView;

/**
 * Six grid cells plus a nested header under a LinearLayout root, which getRoot returns.
 */
public final class ItemDashboardLevelGridBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LayoutSectionHeaderBinding header;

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
  private ItemDashboardLevelGridBinding(LinearLayout rootView,
      ItemGridKLevelCustomView levelFiveView,
      ItemGridKLevelCustomView levelFourView,
      ItemGridKLevelCustomView levelOneView,
      ItemGridKLevelCustomView levelSixView,
      ItemGridKLevelCustomView levelThreeView,
      ItemGridKLevelCustomView levelTwoView,
      LayoutSectionHeaderBinding header) {
    // The header is the last parameter but is stored first; the order of these assignments has no
    // effect.
    this.rootView = rootView;
    this.header = header;
    this.levelFiveView = levelFiveView;
    this.levelFourView = levelFourView;
    this.levelOneView = levelOneView;
    this.levelSixView = levelSixView;
    this.levelThreeView = levelThreeView;
    this.levelTwoView = levelTwoView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemDashboardLevelGridBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDashboardLevelGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is added by hand only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_dashboard_level_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDashboardLevelGridBinding bind(View rootView) {
    int id;
    // A break leaves id on the failing lookup, so if cardK3 and cardK5 are both missing the
    // message names cardK3.
    missingId: {
      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Bound before any cell is looked up, so a missing header is reported ahead of every missing
      // card.
      LayoutSectionHeaderBinding header = LayoutSectionHeaderBinding.bind(headerView);

      id = R.id.cardK1;
      ItemGridKLevelCustomView cardK1 = ViewBindings.findChildViewById(rootView, id);
      if (cardK1 == null) {
        break missingId;
      }

      id = R.id.cardK2;
      ItemGridKLevelCustomView cardK2 = ViewBindings.findChildViewById(rootView, id);
      if (cardK2 == null) {
        break missingId;
      }

      id = R.id.cardK3;
      ItemGridKLevelCustomView cardK3 = ViewBindings.findChildViewById(rootView, id);
      if (cardK3 == null) {
        break missingId;
      }

      id = R.id.cardK4;
      ItemGridKLevelCustomView cardK4 = ViewBindings.findChildViewById(rootView, id);
      if (cardK4 == null) {
        break missingId;
      }

      id = R.id.cardK5;
      ItemGridKLevelCustomView cardK5 = ViewBindings.findChildViewById(rootView, id);
      if (cardK5 == null) {
        break missingId;
      }

      id = R.id.cardK6;
      ItemGridKLevelCustomView cardK6 = ViewBindings.findChildViewById(rootView, id);
      if (cardK6 == null) {
        break missingId;
      }

      // Arguments follow the constructor's order: cardK5 is second and becomes levelFiveView,
      // cardK1 is fourth and becomes levelOneView, and header comes last. Swapping any two would
      // put a card in the wrong field without a compile error, since all six share one type.
      return new ItemDashboardLevelGridBinding((LinearLayout) rootView, cardK5, cardK4, cardK1, cardK6, cardK3, cardK2, header);
    }
    // Only reached through a break, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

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
 * The dashboard's K-level section (item_dashboard_level_grid): its header and the K1 to K6 cards.
 */
public final class ItemDashboardLevelGridBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LayoutSectionHeaderBinding header;

  public final ItemGridKLevelCustomView cardK1;

  public final ItemGridKLevelCustomView cardK2;

  public final ItemGridKLevelCustomView cardK3;

  public final ItemGridKLevelCustomView cardK4;

  public final ItemGridKLevelCustomView cardK5;

  public final ItemGridKLevelCustomView cardK6;

  private ItemDashboardLevelGridBinding(LinearLayout rootView, LayoutSectionHeaderBinding header, ItemGridKLevelCustomView cardK1, ItemGridKLevelCustomView cardK2, ItemGridKLevelCustomView cardK3, ItemGridKLevelCustomView cardK4, ItemGridKLevelCustomView cardK5, ItemGridKLevelCustomView cardK6) {
    this.rootView = rootView;
    this.header = header;
    this.cardK1 = cardK1;
    this.cardK2 = cardK2;
    this.cardK3 = cardK3;
    this.cardK4 = cardK4;
    this.cardK5 = cardK5;
    this.cardK6 = cardK6;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemDashboardLevelGridBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDashboardLevelGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dashboard_level_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDashboardLevelGridBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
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

      return new ItemDashboardLevelGridBinding((LinearLayout) rootView, header, cardK1, cardK2, cardK3, cardK4, cardK5, cardK6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the item_change_settings layout and binds its icon, selector and title children, with
 * the LinearLayout root exposed through getRoot. inflate is the only factory shown, and it throws
 * naming the first required child that is missing.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvoto.telnetec.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemChangeSettingsBinding implements ViewBinding {
  public final LinearLayout rootLayout;

  public final ImageView iconView;

  public final ImageView selectorView;

  public final TextView titleView;

  public ItemChangeSettingsBinding(LinearLayout rootLayout, ImageView iconView,
      ImageView selectorView, TextView titleView) {
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.selectorView = selectorView;
    this.titleView = titleView;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it directly.
   */
  public static ItemChangeSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent. Adding
    // it by hand on the next line keeps root pointing at the inflated view in both cases.
    View root = inflater.inflate(R.layout.item_change_settings, parent, false);
    // The attach happens before the child lookups. If a lookup then fails, the view is already in
    // parent when the exception is thrown.
    if (attachToParent) parent.addView(root);
    int id;
    // Checks icon, then selector, then title. The first null leaves the block with id set to that
    // child's ID.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(root, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.selector;
      ImageView selector = ViewBindings.findChildViewById(root, id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout. Any other root type throws
      // ClassCastException.
      return new ItemChangeSettingsBinding((LinearLayout) root, icon, selector, title);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

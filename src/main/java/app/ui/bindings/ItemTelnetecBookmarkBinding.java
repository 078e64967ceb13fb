/*
 * Holds typed references to the views of the item_telnetec_bookmark layout, whose root is a
 * SwipeMenuLayout. Its children include a delete view and two LinearLayouts, lineal and grid, each
 * with its own cover image and DifficultyCustomView. They also include an item layout, name and
 * location text views and a separator. inflate() creates the layout and passes its root to bind().
 * bind() checks eleven ids in a fixed order and either builds the binding or throws, naming the
 * first missing id.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.db.swipemenulayout.SwipeMenuLayout;
import com.zalvoto.telnetec.R;
import com.zalvoto.telnetec.common.customviews.DifficultyCustomView;

/**
 * Binding for item_telnetec_bookmark: a swipe row whose content holds a list-style and a
 * grid-style layout (one shown at a time) and whose menu holds the delete button.
 */
public final class ItemTelnetecBookmarkBinding implements ViewBinding {
  /**
   * Private, unlike the child fields, so callers reach the root only through getRoot().
   */
  private final SwipeMenuLayout rootView;

  public final View delete;

  public final DifficultyCustomView difficultyComponentGrid;

  public final DifficultyCustomView difficultyComponentLineal;

  public final LinearLayout gridLayout;

  public final ImageView imageCoverGrid;

  public final ImageView imageCoverLineal;

  public final LinearLayout itemLayout;

  public final LinearLayout linealLayout;

  public final TextView location;

  public final TextView name;

  public final View separator;

  public ItemTelnetecBookmarkBinding(SwipeMenuLayout rootView, View delete,
      DifficultyCustomView difficultyComponentGrid, DifficultyCustomView difficultyComponentLineal,
      LinearLayout gridLayout, ImageView imageCoverGrid, ImageView imageCoverLineal,
      LinearLayout itemLayout, LinearLayout linealLayout, TextView location, TextView name,
      View separator) {
    this.rootView = rootView;
    this.delete = delete;
    this.difficultyComponentGrid = difficultyComponentGrid;
    this.difficultyComponentLineal = difficultyComponentLineal;
    this.gridLayout = gridLayout;
    this.imageCoverGrid = imageCoverGrid;
    this.imageCoverLineal = imageCoverLineal;
    this.itemLayout = itemLayout;
    this.linealLayout = linealLayout;
    this.location = location;
    this.name = name;
    this.separator = separator;
  }

  /**
   * Narrows the ViewBinding return type to SwipeMenuLayout, as Java allows for an overriding
   * method. Callers can therefore use the swipe root without a cast.
   */
  @Override
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  public static ItemTelnetecBookmarkBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and adding afterwards means the returned root is always the row
    // itself. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_telnetec_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTelnetecBookmarkBinding bind(View rootView) {
    int id;
    // A missing view breaks out here while id still names it. For example, if name is absent, the
    // ten views before it were found, and the thrown message names the name id.
    missingId: {
      id = R.id.delete;
      View delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.difficultyComponentGrid;
      DifficultyCustomView difficultyComponentGrid = ViewBindings.findChildViewById(rootView, id);
      if (difficultyComponentGrid == null) {
        break missingId;
      }

      id = R.id.difficultyComponentLineal;
      DifficultyCustomView difficultyComponentLineal =
          ViewBindings.findChildViewById(rootView, id);
      if (difficultyComponentLineal == null) {
        break missingId;
      }

      id = R.id.gridLayout;
      LinearLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.imageCoverGrid;
      ImageView imageCoverGrid = ViewBindings.findChildViewById(rootView, id);
      if (imageCoverGrid == null) {
        break missingId;
      }

      id = R.id.imageCoverLineal;
      ImageView imageCoverLineal = ViewBindings.findChildViewById(rootView, id);
      if (imageCoverLineal == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.linealLayout;
      LinearLayout linealLayout = ViewBindings.findChildViewById(rootView, id);
      if (linealLayout == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The cast requires the bound view to be a SwipeMenuLayout; another root type throws
      // ClassCastException.
      return new ItemTelnetecBookmarkBinding((SwipeMenuLayout) rootView, delete,
          difficultyComponentGrid, difficultyComponentLineal, gridLayout, imageCoverGrid,
          imageCoverLineal, itemLayout, linealLayout, location, name, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

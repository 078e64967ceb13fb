/*
 * Inflates or binds fragment_bookmark, holding the LinearLayout root, the saved list, the
 * change-view and order-by buttons, the header text and the notFound view's own binding. Only the
 * three-argument inflate exists. bind looks up the five ids in a fixed order and throws, naming
 * the first one absent.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvoto.telnetec.R;

/**
 * Binding for fragment_bookmark: the "N saved" header with the sort and layout buttons, the list
 * of saved items and the empty view.
 */
public final class FragmentBookmarkBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView bookmarRecycler;

  public final ImageView changeView;

  /**
   * notFound is an included layout bound with DifficultyCardBinding, so its inner views are
   * reached through that binding.
   */
  public final DifficultyCardBinding notFound;

  public final ImageView orderBy;

  public final TextView savedMenu;

  /**
   * The constructor is public, unlike those of the form bindings, so a binding can be built from
   * views directly without the id checks in bind.
   */
  public FragmentBookmarkBinding(LinearLayout rootView, RecyclerView bookmarRecycler,
      ImageView changeView, DifficultyCardBinding notFound, ImageView orderBy,
      TextView savedMenu) {
    this.rootView = rootView;
    this.bookmarRecycler = bookmarRecycler;
    this.changeView = changeView;
    this.notFound = notFound;
    this.orderBy = orderBy;
    this.savedMenu = savedMenu;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentBookmarkBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching gives the root that parent's layout params.
    // The explicit addView attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBookmarkBinding bind(View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup, so a break leaves it naming the view that was
      // missing.
      id = R.id.bookmarRecycler;
      RecyclerView bookmarRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bookmarRecycler == null) {
        break missingId;
      }

      id = R.id.changeView;
      ImageView changeView = ViewBindings.findChildViewById(rootView, id);
      if (changeView == null) {
        break missingId;
      }

      id = R.id.notFound;
      View notFound = ViewBindings.findChildViewById(rootView, id);
      if (notFound == null) {
        break missingId;
      }
      // DifficultyCardBinding.bind runs before orderBy and savedMenu are looked up, so a view
      // missing inside the included layout is reported first.
      DifficultyCardBinding notFoundBinding = DifficultyCardBinding.bind(notFound);

      id = R.id.orderBy;
      ImageView orderBy = ViewBindings.findChildViewById(rootView, id);
      if (orderBy == null) {
        break missingId;
      }

      id = R.id.savedMenu;
      TextView savedMenu = ViewBindings.findChildViewById(rootView, id);
      if (savedMenu == null) {
        break missingId;
      }

      return new FragmentBookmarkBinding((LinearLayout) rootView, bookmarRecycler, changeView,
          notFoundBinding, orderBy, savedMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

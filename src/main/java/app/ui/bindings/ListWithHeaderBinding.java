package app.ui.bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import ui.BindingRoot;

/**
 * Holds a RecyclerView and a nested header binding under a ConstraintLayout root. getRoot returns
 * only the outer root.
 */
public final class ListWithHeaderBinding implements BindingRoot {
  public final ConstraintLayout root;

  public final RecyclerView recyclerView;

  public final IncludedHeaderBinding headerBinding;

  public ListWithHeaderBinding(ConstraintLayout root, RecyclerView recyclerView,
      IncludedHeaderBinding headerBinding) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.headerBinding = headerBinding;
  }

  @Override
  public View getRoot() {
    return root;
  }
}

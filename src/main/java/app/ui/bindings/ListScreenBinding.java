/*
 * Groups the views of a list screen: a ConstraintLayout root, a RecyclerView, a NestedScrollView,
 * and three nested bindings for included sections, one of them the navigation buttons. Every
 * reference comes in through the constructor and none is looked up here, so the caller must bind
 * the included sections first and pass them in.
 */
package app.ui.bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import section.SectionFooterData;
import section.SectionItemData;
import androidx.viewbinding.ViewBinding;

public final class ListScreenBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final SectionFooterData secondBinding;

  /**
   * A nested binding whose own root sits inside this screen's hierarchy. Its views are reached
   * through it rather than through fields on this class.
   */
  public final NavigationButtonsBinding buttonsBinding;

  public final RecyclerView recyclerView;

  public final SectionItemData firstBinding;

  public final NestedScrollView scrollView;

  public ListScreenBinding(ConstraintLayout root, RecyclerView recyclerView,
      NestedScrollView scrollView, NavigationButtonsBinding buttonsBinding,
      SectionItemData firstBinding, SectionFooterData secondBinding) {
    this.root = root;
    this.secondBinding = secondBinding;
    this.buttonsBinding = buttonsBinding;
    this.recyclerView = recyclerView;
    this.firstBinding = firstBinding;
    this.scrollView = scrollView;
  }

  @Override
  public View getRoot() {
    return root;
  }
}

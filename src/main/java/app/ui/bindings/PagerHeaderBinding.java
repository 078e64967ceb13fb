package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.zalvoto.telnetec.R;
import ui.BindingRoot;
import util.ViewLookup;

public final class PagerHeaderBinding implements BindingRoot {
  public final ConstraintLayout root;

  public final IncludedHeaderBinding headerBinding;

  public final ViewPager2 pager;

  public PagerHeaderBinding(ConstraintLayout root, ViewPager2 pager,
      IncludedHeaderBinding headerBinding) {
    this.root = root;
    this.pager = pager;
    this.headerBinding = headerBinding;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Inflates item_dashboard_top without attaching it to parent. It then finds the pager and the
   * header, and binds the header as a title and view-more header.
   */
  public static PagerHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_dashboard_top, parent, false);
    int id;
    missingId: {
      id = R.id.telnetecRecycler;
      ViewPager2 pager = (ViewPager2) ViewLookup.findChildView(root, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewLookup.findChildView(root, id);
      if (header == null) {
        break missingId;
      }
      // bindTitleViewMore throws its own NullPointerException if title or viewMore is absent. It
      // also requires header to be a ConstraintLayout.
      IncludedHeaderBinding headerBinding = IncludedHeaderBinding.bindTitleViewMore(header);

      return new PagerHeaderBinding((ConstraintLayout) root, pager, headerBinding);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.ui.bindings;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import section.SectionFooterData;
import ui.BindingRoot;

/**
 * Main screen rooted at a CoordinatorLayout. It holds an app bar, collapsing toolbar, tabs,
 * toolbar, a ViewPager2 and three nested bindings.
 */
public final class MainScreenBinding implements BindingRoot {
  public final CoordinatorLayout root;

  public final AppBarLayout appBar;

  public final SectionFooterData bottomBinding;

  public final SectionHeaderBinding contentBinding;

  public final FrameContainerBinding footerBinding;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final TabLayout tabLayout;

  public final MaterialToolbar toolbar;

  public final ViewPager2 viewPager;

  /**
   * Constructor order differs from field order: the three nested bindings come between
   * collapsingToolbar and tabLayout.
   */
  public MainScreenBinding(CoordinatorLayout root, AppBarLayout appBar,
      CollapsingToolbarLayout collapsingToolbar,
      SectionHeaderBinding contentBinding, SectionFooterData bottomBinding,
      FrameContainerBinding footerBinding, TabLayout tabLayout,
      MaterialToolbar toolbar, ViewPager2 viewPager) {
    this.root = root;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.contentBinding = contentBinding;
    this.bottomBinding = bottomBinding;
    this.footerBinding = footerBinding;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  public View getRoot() {
    return root;
  }
}

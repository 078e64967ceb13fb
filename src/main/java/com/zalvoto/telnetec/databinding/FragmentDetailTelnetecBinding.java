/*
 * Maps fragment_detail_telnetec onto typed fields. inflate builds the tree and bind looks up eight
 * required children, binding three of them (content, nearSpots, sliderHeader) through their own
 * binding classes before calling the constructor. Several fields carry names that differ from
 * their layout ids, so bind is the place that ties each id to its field. A child that cannot be
 * found makes bind throw a NullPointerException naming it; a successful bind fills all nine
 * fields.
 */
package com.zalvoto.telnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.zalvoto.telnetec.R;

/**
 * Main screen rooted at a CoordinatorLayout. It holds an app bar, collapsing toolbar, tabs,
 * toolbar, a ViewPager2 and three nested bindings.
 */
public final class FragmentDetailTelnetecBinding implements ViewBinding {
  public final CoordinatorLayout root;

  /**
   * Holds the child with id appBarLayout.
   */
  public final AppBarLayout appBar;

  public final LayoutDetailNearSpotsBinding nearSpots;

  public final LayoutDetailContentBinding content;

  public final LayoutDetailSliderHeaderBinding sliderHeader;

  /**
   * Holds the child with id collapsingToolbarLayout.
   */
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Holds the child with id tabs.
   */
  public final TabLayout tabLayout;

  public final MaterialToolbar toolbar;

  /**
   * Holds the child with id viewpagerTabs.
   */
  public final ViewPager2 viewPager;

  /**
   * Constructor order differs from field order: the three nested bindings come between
   * collapsingToolbar and tabLayout.
   */
  public FragmentDetailTelnetecBinding(CoordinatorLayout root, AppBarLayout appBar,
      CollapsingToolbarLayout collapsingToolbar,
      LayoutDetailContentBinding content, LayoutDetailNearSpotsBinding nearSpots,
      LayoutDetailSliderHeaderBinding sliderHeader, TabLayout tabLayout,
      MaterialToolbar toolbar, ViewPager2 viewPager) {
    // Public and without checks, unlike bind, so callers that build this directly decide whether
    // any field is null.
    this.root = root;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.content = content;
    this.nearSpots = nearSpots;
    this.sliderHeader = sliderHeader;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static FragmentDetailTelnetecBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only provides layout params; attaching is
    // done by addView below.
    View root = inflater.inflate(R.layout.fragment_detail_telnetec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDetailTelnetecBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookup order follows the alphabetical order of the ids, not of the fields, so with
      // appBarLayout and tabs both absent the error names appBarLayout.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.content;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      LayoutDetailContentBinding content = LayoutDetailContentBinding.bind(contentView);

      id = R.id.nearSpots;
      View nearSpotsView = ViewBindings.findChildViewById(rootView, id);
      if (nearSpotsView == null) {
        break missingId;
      }
      LayoutDetailNearSpotsBinding nearSpots = LayoutDetailNearSpotsBinding.bind(nearSpotsView);

      id = R.id.sliderHeader;
      View sliderHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (sliderHeaderView == null) {
        break missingId;
      }
      LayoutDetailSliderHeaderBinding sliderHeader = LayoutDetailSliderHeaderBinding.bind(sliderHeaderView);

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpagerTabs;
      ViewPager2 viewpagerTabs = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerTabs == null) {
        break missingId;
      }

      // rootView must be a CoordinatorLayout; any other root type fails this cast with
      // ClassCastException after all eight lookups succeeded.
      return new FragmentDetailTelnetecBinding((CoordinatorLayout) rootView, appBarLayout, collapsingToolbarLayout, content, nearSpots, sliderHeader, tabs, toolbar, viewpagerTabs);
    }
    // For a missing sliderHeader the message ends with a name of the form package:id/sliderHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.ui.bindings;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import binding.BindingRoot;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the activity's root layout, bottom navigation, fragment container and progress bar. There
 * is no bind method, and fields are stored as passed without null checks.
 */
@SuppressWarnings("all")
public final class MainActivityBinding implements BindingRoot {
  
  public final ConstraintLayout rootView;
  
  public final BottomNavigationView bottomNavigation;
  
  public final FragmentContainerView fragmentContainer;
  
  public final ProgressBar progressBar;
  
  public MainActivityBinding(ConstraintLayout rootView,
      BottomNavigationView bottomNavigation,
      FragmentContainerView fragmentContainer,
      ProgressBar progressBar) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.fragmentContainer = fragmentContainer;
    this.progressBar = progressBar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}

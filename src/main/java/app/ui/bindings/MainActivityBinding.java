/*
 * Builds a view binding for the activity_main layout, either by inflating it or by wrapping a root
 * that is already inflated. Both inflate overloads end in bind. bind finds the three required
 * child views and refuses to build the binding if any is missing, so callers can use every field
 * without null checks.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalvoto.telnetec.R;

/**
 * Holds the activity's root layout (activity_main), bottom navigation, nav host and progress bar.
 */
@SuppressWarnings("all")
public final class MainActivityBinding implements ViewBinding {
  
  public final ConstraintLayout rootView;
  
  public final BottomNavigationView bottomNavigationView;
  
  public final FragmentContainerView activityNavHost;
  
  public final ProgressBar progress;
  
  public MainActivityBinding(ConstraintLayout rootView,
      BottomNavigationView bottomNavigationView,
      FragmentContainerView activityNavHost,
      ProgressBar progress) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.activityNavHost = activityNavHost;
    this.progress = progress;
  }

  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  public static MainActivityBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  public static MainActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachToRoot, so the parent only supplies layout
    // parameters. Attaching is done by hand below, which means attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainActivityBinding bind(View rootView) {
    BottomNavigationView bottomNavigationView =
        ViewBindings.findChildViewById(rootView, R.id.bottomNavigationView);
    // The field named activityNavHost is bound to the view with id nav_host.
    FragmentContainerView activityNavHost = ViewBindings.findChildViewById(rootView, R.id.nav_host);
    ProgressBar progress = ViewBindings.findChildViewById(rootView, R.id.progress);
    // Any one missing view aborts binding. The message does not say which view was absent.
    if (bottomNavigationView == null || activityNavHost == null || progress == null) {
      throw new NullPointerException("Missing required view in activity_main");
    }
    // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
    return new MainActivityBinding((ConstraintLayout) rootView, bottomNavigationView,
        activityNavHost, progress);
  }
}

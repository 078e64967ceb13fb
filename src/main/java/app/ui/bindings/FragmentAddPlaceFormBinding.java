/*
 * Inflates or binds fragment_add_place_form and holds the root LinearLayout with its toolbar and
 * two progress bars. Both inflate overloads end in bind, which looks up the three views in order
 * and fails on the first one absent.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.zalvoto.telnetec.R;

/**
 * The add-place form (fragment_add_place_form): toolbar, step progress (0..100), the sending
 * spinner, and the nav host of the steps.
 */
public final class FragmentAddPlaceFormBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialToolbar toolbar;

  public final ProgressBar progress;

  public final ProgressBar progressBar;

  private FragmentAddPlaceFormBinding(LinearLayout rootView, MaterialToolbar toolbar, ProgressBar progress, ProgressBar progressBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.progress = progress;
    this.progressBar = progressBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentAddPlaceFormBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAddPlaceFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params from that parent without
    // adding it; the explicit addView then attaches it only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_add_place_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAddPlaceFormBinding bind(View rootView) {
    int id;
    // Lookups run toolbar, progress, progressBar, and id is reassigned before each one, so a break
    // reports the first missing view. For example, with no progress view the exception names
    // progress even if progressBar is also absent.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException here.
      return new FragmentAddPlaceFormBinding((LinearLayout) rootView, toolbar, progress, progressBar);
    }
    // getResourceName turns the int id into the resource's full name for the message. Because an
    // exception is thrown, no binding is ever built with a null view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

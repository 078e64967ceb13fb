/*
 * Holds typed references to the views of the fragment_change_theme layout: a LinearLayout root
 * with a toolbar, the rc_theme RecyclerView and a save button. inflate() creates the layout and
 * hands its root to bind(). bind() either returns a binding holding all three views or throws,
 * naming the first id it could not find.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.zalvoto.telnetec.R;

/**
 * Binding of fragment_change_theme: a toolbar, the list of choices and the save button under a LinearLayout.
 */
public final class FragmentChangeThemeBinding implements ViewBinding {
  public final LinearLayout rootLayout;

  public final MaterialToolbar toolbar;

  public final RecyclerView rcTheme;

  public final Button saveButton;

  public FragmentChangeThemeBinding(LinearLayout rootLayout, MaterialToolbar toolbar,
      RecyclerView rcTheme, Button saveButton) {
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.rcTheme = rcTheme;
    this.saveButton = saveButton;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

  public static FragmentChangeThemeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards means the returned root is always
    // the layout's own root, never parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_change_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentChangeThemeBinding bind(View rootView) {
    int id;
    // A null lookup breaks out of this block while id still holds the id just searched. This lets
    // the exception below name the first missing view and skip the later lookups.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.rc_theme;
      RecyclerView rcTheme = ViewBindings.findChildViewById(rootView, id);
      if (rcTheme == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      return new FragmentChangeThemeBinding((LinearLayout) rootView, toolbar, rcTheme, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

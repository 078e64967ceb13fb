/*
 * Inflates or binds fragment_change_language. bind finds the toolbar, the rc_languages list and
 * the save_button, in that order, under a LinearLayout root and throws naming the first missing
 * id. Its root field is public, and getRoot returns it typed as View.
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
 * Binding of fragment_change_language: a toolbar, the list of choices and the save button under a LinearLayout.
 */
public final class FragmentChangeLanguageBinding implements ViewBinding {
  public final LinearLayout rootLayout;

  public final MaterialToolbar toolbar;

  public final RecyclerView rcLanguages;

  public final Button saveButton;

  /**
   * The constructor is public, so the four views can also be put together without the checks in
   * bind.
   */
  public FragmentChangeLanguageBinding(LinearLayout rootLayout, MaterialToolbar toolbar,
      RecyclerView rcLanguages, Button saveButton) {
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.rcLanguages = rcLanguages;
    this.saveButton = saveButton;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

  public static FragmentChangeLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but attach false gives the root the parent's layout params;
    // addView attaches it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_change_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentChangeLanguageBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The field names rcLanguages and saveButton differ from the ids rc_languages and
      // save_button, and the error message shows the ids.
      id = R.id.rc_languages;
      RecyclerView rcLanguages = ViewBindings.findChildViewById(rootView, id);
      if (rcLanguages == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentChangeLanguageBinding((LinearLayout) rootView, toolbar, rcLanguages, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.zalvoto.telnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalvoto.telnetec.R;

/**
 * Binding of custom_info_table_section: the label and value of one info table row.
 */
public final class CustomInfoTableSectionBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextView textTitle;

  public final TextView textValue;

  public CustomInfoTableSectionBinding(LinearLayout root, TextView textTitle, TextView textValue) {
    this.root = root;
    this.textTitle = textTitle;
    this.textValue = textValue;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static CustomInfoTableSectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_info_table_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomInfoTableSectionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textValue;
      TextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      return new CustomInfoTableSectionBinding((LinearLayout) rootView, textTitle, textValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

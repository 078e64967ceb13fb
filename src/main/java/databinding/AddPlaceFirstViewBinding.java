/*
 * Binds the five text fields of the add_place_first_view layout to typed fields. inflate builds
 * the layout and passes its root to bind, which looks up each field by id and builds the binding
 * only when it finds all of them. getRoot returns the LinearLayout root. A binding holds the views
 * of one inflated layout, so a newly inflated layout needs a new bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.zalvoto.telnetec.R;

/**
 * Technical data of the add-place info table (add_place_first_view): year, author, duration (a
 * time picker), height gain and length.
 */
public final class AddPlaceFirstViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextInputEditText txAuthor;

  public final TextInputEditText txDate;

  public final TextInputEditText txDuration;

  public final TextInputEditText txLength;

  public final TextInputEditText txUnevenness;

  private AddPlaceFirstViewBinding(LinearLayout rootView, TextInputEditText txAuthor, TextInputEditText txDate, TextInputEditText txDuration, TextInputEditText txLength, TextInputEditText txUnevenness) {
    this.rootView = rootView;
    this.txAuthor = txAuthor;
    this.txDate = txDate;
    this.txDuration = txDuration;
    this.txLength = txLength;
    this.txUnevenness = txUnevenness;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AddPlaceFirstViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AddPlaceFirstViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand. Letting the inflater attach
    // it would return the parent, and bind would then search the wrong root.
    View root = inflater.inflate(R.layout.add_place_first_view, parent, false);
    // parent must not be null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AddPlaceFirstViewBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before the check, so a break out of this block leaves id on the
    // missing view, and the message below names that view.
    missingId: {
      id = R.id.txAuthor;
      TextInputEditText txAuthor = ViewBindings.findChildViewById(rootView, id);
      if (txAuthor == null) {
        break missingId;
      }

      id = R.id.txDate;
      TextInputEditText txDate = ViewBindings.findChildViewById(rootView, id);
      if (txDate == null) {
        break missingId;
      }

      id = R.id.txDuration;
      TextInputEditText txDuration = ViewBindings.findChildViewById(rootView, id);
      if (txDuration == null) {
        break missingId;
      }

      id = R.id.txLength;
      TextInputEditText txLength = ViewBindings.findChildViewById(rootView, id);
      if (txLength == null) {
        break missingId;
      }

      id = R.id.txUnevenness;
      TextInputEditText txUnevenness = ViewBindings.findChildViewById(rootView, id);
      if (txUnevenness == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new AddPlaceFirstViewBinding((LinearLayout) rootView, txAuthor, txDate, txDuration, txLength, txUnevenness);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or binds fragment_add_place_form_infotable, holding its LinearLayout root, the three
 * accordions, the scroll view and the footer's own binding. bind looks up the views in one fixed
 * order. It either returns a binding with every view set or throws on the first absent id.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalvoto.telnetec.R;
import com.zalvoto.telnetec.common.customviews.AccordionCustomView;

/**
 * Step 4 of the add-place form (fragment_add_place_form_infotable): three accordions in a scroll
 * view, and the footer.
 */
public final class FragmentAddPlaceFormInfotableBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AccordionCustomView firstView;

  public final NavigationButtonsBinding footer;

  public final NestedScrollView nestedScrollView;

  public final AccordionCustomView secondView;

  public final AccordionCustomView thirdView;

  private FragmentAddPlaceFormInfotableBinding(LinearLayout rootView, AccordionCustomView firstView, NavigationButtonsBinding footer, NestedScrollView nestedScrollView, AccordionCustomView secondView, AccordionCustomView thirdView) {
    this.rootView = rootView;
    this.firstView = firstView;
    this.footer = footer;
    this.nestedScrollView = nestedScrollView;
    this.secondView = secondView;
    this.thirdView = thirdView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentAddPlaceFormInfotableBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAddPlaceFormInfotableBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root that parent's layout params;
    // it is attached only by the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_place_form_infotable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAddPlaceFormInfotableBinding bind(View rootView) {
    int id;
    // The order is firstView, footer, nestedScrollView, secondView, thirdView, and id is set
    // before each lookup. So a layout missing both secondView and thirdView is reported as missing
    // secondView.
    missingId: {
      id = R.id.firstView;
      AccordionCustomView firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.footer;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }
      // The footer is an included layout. Its root is found here by the footer id, and
      // NavigationButtonsBinding.bind then binds its inner views, so a view missing inside the
      // footer surfaces from that call rather than from the message below.
      NavigationButtonsBinding footer = NavigationButtonsBinding.bind(footerView);

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.secondView;
      AccordionCustomView secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.thirdView;
      AccordionCustomView thirdView = ViewBindings.findChildViewById(rootView, id);
      if (thirdView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. secondView and thirdView come after
      // nestedScrollView to match the constructor's parameter order.
      return new FragmentAddPlaceFormInfotableBinding((LinearLayout) rootView, firstView, footer, nestedScrollView, secondView, thirdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

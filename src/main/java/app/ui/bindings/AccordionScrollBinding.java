package app.ui.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import binding.BindingRoot;
import com.zalvoto.telnetec.R;
import com.zalvoto.telnetec.common.customviews.AccordionCustomView;

/**
 * View binding over a NestedScrollView holding six accordions and a title text.
 */
@SuppressWarnings("all")
public final class AccordionScrollBinding implements BindingRoot {
  
  public final NestedScrollView rootView;
  
  public final AccordionCustomView accordion1;
  
  public final AccordionCustomView accordion2;
  
  public final AccordionCustomView accordion3;
  
  public final AccordionCustomView accordion4;
  
  public final AccordionCustomView accordion5;
  
  public final AccordionCustomView accordion6;
  
  public final TextView titleText;
  
  public AccordionScrollBinding(NestedScrollView rootView,
      AccordionCustomView accordion1,
      AccordionCustomView accordion2,
      AccordionCustomView accordion3,
      AccordionCustomView accordion4,
      AccordionCustomView accordion5,
      AccordionCustomView accordion6,
      TextView titleText) {
    this.rootView = rootView;
    this.accordion1 = accordion1;
    this.accordion2 = accordion2;
    this.accordion3 = accordion3;
    this.accordion4 = accordion4;
    this.accordion5 = accordion5;
    this.accordion6 = accordion6;
    this.titleText = titleText;
  }
  
  @Override
  public final View getRoot() {
    return rootView;
  }
  
  public static AccordionScrollBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first child that is missing. Later
    // children are not looked up.
    missingId: {
      id = R.id.k1;
      AccordionCustomView accordion1 = (AccordionCustomView) j7.a_2.o(rootView, R.id.k1);
      if (accordion1 == null) {
        break missingId;
      }

      id = R.id.k2;
      AccordionCustomView accordion2 = (AccordionCustomView) j7.a_2.o(rootView, R.id.k2);
      if (accordion2 == null) {
        break missingId;
      }

      id = R.id.k3;
      AccordionCustomView accordion3 = (AccordionCustomView) j7.a_2.o(rootView, R.id.k3);
      if (accordion3 == null) {
        break missingId;
      }

      id = R.id.k4;
      AccordionCustomView accordion4 = (AccordionCustomView) j7.a_2.o(rootView, R.id.k4);
      if (accordion4 == null) {
        break missingId;
      }

      id = R.id.k5;
      AccordionCustomView accordion5 = (AccordionCustomView) j7.a_2.o(rootView, R.id.k5);
      if (accordion5 == null) {
        break missingId;
      }

      id = R.id.k6;
      AccordionCustomView accordion6 = (AccordionCustomView) j7.a_2.o(rootView, R.id.k6);
      if (accordion6 == null) {
        break missingId;
      }

      // The root cast comes after the accordion lookups, so a root of another type fails with
      // ClassCastException only once all six are found.
      NestedScrollView rootView_ = (NestedScrollView) rootView;
      id = R.id.p1;
      TextView titleText = (TextView) j7.a_2.o(rootView, R.id.p1);
      if (titleText == null) {
        break missingId;
      }

      return new AccordionScrollBinding(rootView_, accordion1, accordion2, accordion3, accordion4,
          accordion5, accordion6, titleText);
    }
    // A missing child is reported as a NullPointerException carrying the resource name, never as a
    // null binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.ui.bindings;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import binding.BindingRoot;
import com.zalvoto.telnetec.R;
import com.zalvoto.telnetec.common.customviews.AccordionCustomView;

/**
 * Binding over a NestedScrollView with one accordion per status: caution, closed, extended, good
 * state and temporarily closed.
 */
@SuppressWarnings("all")
public final class AccordionStatusBinding implements BindingRoot {
  
  public final NestedScrollView rootView;
  
  public final AccordionCustomView cautionAccordion;
  
  public final AccordionCustomView closedAccordion;
  
  public final AccordionCustomView extendedAccordion;
  
  public final AccordionCustomView goodStateAccordion;
  
  public final AccordionCustomView temporarilyClosedAccordion;
  
  public AccordionStatusBinding(NestedScrollView rootView,
      AccordionCustomView cautionAccordion,
      AccordionCustomView closedAccordion,
      AccordionCustomView extendedAccordion,
      AccordionCustomView goodStateAccordion,
      AccordionCustomView temporarilyClosedAccordion) {
    this.rootView = rootView;
    this.cautionAccordion = cautionAccordion;
    this.closedAccordion = closedAccordion;
    this.extendedAccordion = extendedAccordion;
    this.goodStateAccordion = goodStateAccordion;
    this.temporarilyClosedAccordion = temporarilyClosedAccordion;
  }
  
  @Override
  public final View getRoot() {
    return rootView;
  }
  
  public static AccordionStatusBinding bind(View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. id always holds the id being looked
    // up, so the message names it.
    missingId: {
      id = R.id.caution;
      AccordionCustomView cautionAccordion = (AccordionCustomView) j7.a_2.o(rootView, R.id.caution);
      if (cautionAccordion == null) {
        break missingId;
      }

      id = R.id.closed;
      AccordionCustomView closedAccordion = (AccordionCustomView) j7.a_2.o(rootView, R.id.closed);
      if (closedAccordion == null) {
        break missingId;
      }

      id = R.id.extended;
      AccordionCustomView extendedAccordion = (AccordionCustomView) j7.a_2.o(rootView, R.id.extended);
      if (extendedAccordion == null) {
        break missingId;
      }

      id = R.id.good_state;
      AccordionCustomView goodStateAccordion = (AccordionCustomView) j7.a_2.o(rootView, R.id.good_state);
      if (goodStateAccordion == null) {
        break missingId;
      }

      // The root cast happens before the last lookup, so a wrong root type throws
      // ClassCastException before temporarly_closed is checked.
      NestedScrollView rootView_ = (NestedScrollView) rootView;
      id = R.id.temporarly_closed;
      AccordionCustomView temporarilyClosedAccordion = (AccordionCustomView) j7.a_2.o(rootView,
          R.id.temporarly_closed);
      if (temporarilyClosedAccordion == null) {
        break missingId;
      }

      return new AccordionStatusBinding(rootView_, cautionAccordion, closedAccordion,
          extendedAccordion, goodStateAccordion, temporarilyClosedAccordion);
    }
    // Missing children surface as a NullPointerException with the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

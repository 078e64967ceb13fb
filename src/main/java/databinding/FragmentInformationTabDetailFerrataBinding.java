/*
 * Ties the views of the fragment_information_tab_detail_telnetec layout to typed fields. inflate
 * builds the view tree and hands it to bind, which finds five children by ID and passes them to
 * the constructor. The two included layouts, graphicBars and infoTable, are wrapped in their own
 * binding classes through their bind methods, so their inner views are reached through those
 * objects rather than looked up again. A missing child stops bind with a NullPointerException that
 * names the missing ID, so a layout that no longer matches this class fails on its first bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalvoto.telnetec.R;
import com.zalvoto.telnetec.common.customviews.DifficultyCustomView;
import com.zalvoto.telnetec.databinding.LayoutInfoTableBinding;
import com.zalvoto.telnetec.databinding.LayoutKlevelBarsBinding;

/**
 * Binding of fragment_information_tab_detail_telnetec: the info table, the K-level card and its sub-score bars.
 */
public final class FragmentInformationTabDetailFerrataBinding implements ViewBinding {
  public final NestedScrollView root;

  public final DifficultyCustomView difficulty;

  public final LayoutKlevelBarsBinding graphicBars;

  public final LayoutInfoTableBinding infoTable;

  public final CardView klevelCard;

  public final LinearLayout rootKlevel;

  public FragmentInformationTabDetailFerrataBinding(NestedScrollView root, DifficultyCustomView difficulty, LayoutKlevelBarsBinding graphicBars, LayoutInfoTableBinding infoTable, CardView klevelCard, LinearLayout rootKlevel) {
    this.root = root;
    this.difficulty = difficulty;
    this.graphicBars = graphicBars;
    this.infoTable = infoTable;
    this.klevelCard = klevelCard;
    this.rootKlevel = rootKlevel;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static FragmentInformationTabDetailFerrataBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated unattached and added by hand afterwards, because inflating
    // with attachToParent true would return the parent, while bind needs the layout's own root. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_information_tab_detail_telnetec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentInformationTabDetailFerrataBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of the labelled block
    // leaves id naming the view that was not found.
    missingId: {
      id = R.id.difficulty;
      DifficultyCustomView difficulty = ViewBindings.findChildViewById(rootView, id);
      if (difficulty == null) {
        break missingId;
      }

      id = R.id.graphicBars;
      View graphicBarsView = ViewBindings.findChildViewById(rootView, id);
      if (graphicBarsView == null) {
        break missingId;
      }
      // The included layout's root is handed to its own binding, which checks its children the
      // same way.
      LayoutKlevelBarsBinding graphicBars = LayoutKlevelBarsBinding.bind(graphicBarsView);

      id = R.id.infoTable;
      View infoTableView = ViewBindings.findChildViewById(rootView, id);
      if (infoTableView == null) {
        break missingId;
      }
      LayoutInfoTableBinding infoTable = LayoutInfoTableBinding.bind(infoTableView);

      id = R.id.klevelCard;
      CardView klevelCard = ViewBindings.findChildViewById(rootView, id);
      if (klevelCard == null) {
        break missingId;
      }

      id = R.id.rootKlevel;
      LinearLayout rootKlevel = ViewBindings.findChildViewById(rootView, id);
      if (rootKlevel == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView, so a layout with another root type throws
      // ClassCastException here.
      return new FragmentInformationTabDetailFerrataBinding((NestedScrollView) rootView, difficulty, graphicBars, infoTable, klevelCard, rootKlevel);
    }
    // getResourceName gives the full package:type/entry name, which makes the message precise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

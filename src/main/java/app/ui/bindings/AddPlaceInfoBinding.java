package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalvoto.telnetec.R;
import com.zalvoto.telnetec.common.customviews.AddPlaceInfoTableItemCustomView;

/**
 * Specific details of the add-place info table (add_place_second_view): one toggle row each, most
 * with a value.
 */
public final class AddPlaceInfoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AddPlaceInfoTableItemCustomView infoTableItemBeginners;

  public final AddPlaceInfoTableItemCustomView infoTableItemBridge;

  public final AddPlaceInfoTableItemCustomView infoTableItemCost;

  public final AddPlaceInfoTableItemCustomView infoTableItemKids;

  public final AddPlaceInfoTableItemCustomView infoTableItemOverhangs;

  public final AddPlaceInfoTableItemCustomView infoTableItemRope;

  public final AddPlaceInfoTableItemCustomView infoTableItemZipline;

  private AddPlaceInfoBinding(LinearLayout rootView, AddPlaceInfoTableItemCustomView infoTableItemBeginners, AddPlaceInfoTableItemCustomView infoTableItemBridge, AddPlaceInfoTableItemCustomView infoTableItemCost, AddPlaceInfoTableItemCustomView infoTableItemKids, AddPlaceInfoTableItemCustomView infoTableItemOverhangs, AddPlaceInfoTableItemCustomView infoTableItemRope, AddPlaceInfoTableItemCustomView infoTableItemZipline) {
    this.rootView = rootView;
    this.infoTableItemBeginners = infoTableItemBeginners;
    this.infoTableItemBridge = infoTableItemBridge;
    this.infoTableItemCost = infoTableItemCost;
    this.infoTableItemKids = infoTableItemKids;
    this.infoTableItemOverhangs = infoTableItemOverhangs;
    this.infoTableItemRope = infoTableItemRope;
    this.infoTableItemZipline = infoTableItemZipline;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AddPlaceInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AddPlaceInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_place_second_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AddPlaceInfoBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.infoTableItemBeginners;
      AddPlaceInfoTableItemCustomView infoTableItemBeginners = ViewBindings.findChildViewById(rootView, id);
      if (infoTableItemBeginners == null) {
        break missingId;
      }

      id = R.id.infoTableItemBridge;
      AddPlaceInfoTableItemCustomView infoTableItemBridge = ViewBindings.findChildViewById(rootView, id);
      if (infoTableItemBridge == null) {
        break missingId;
      }

      id = R.id.infoTableItemCost;
      AddPlaceInfoTableItemCustomView infoTableItemCost = ViewBindings.findChildViewById(rootView, id);
      if (infoTableItemCost == null) {
        break missingId;
      }

      id = R.id.infoTableItemKids;
      AddPlaceInfoTableItemCustomView infoTableItemKids = ViewBindings.findChildViewById(rootView, id);
      if (infoTableItemKids == null) {
        break missingId;
      }

      id = R.id.infoTableItemOverhangs;
      AddPlaceInfoTableItemCustomView infoTableItemOverhangs = ViewBindings.findChildViewById(rootView, id);
      if (infoTableItemOverhangs == null) {
        break missingId;
      }

      id = R.id.infoTableItemRope;
      AddPlaceInfoTableItemCustomView infoTableItemRope = ViewBindings.findChildViewById(rootView, id);
      if (infoTableItemRope == null) {
        break missingId;
      }

      id = R.id.infoTableItemZipline;
      AddPlaceInfoTableItemCustomView infoTableItemZipline = ViewBindings.findChildViewById(rootView, id);
      if (infoTableItemZipline == null) {
        break missingId;
      }

      return new AddPlaceInfoBinding((LinearLayout) rootView, infoTableItemBeginners, infoTableItemBridge, infoTableItemCost, infoTableItemKids, infoTableItemOverhangs, infoTableItemRope, infoTableItemZipline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

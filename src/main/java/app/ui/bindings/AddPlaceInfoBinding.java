/*
 * Holds a LinearLayout root and seven AddPlaceInfoTableItemCustomView rows, and exposes the root
 * through ViewBinding.getRoot. There is no inflate or bind method, so instances come only from the
 * constructor. Its caller must already have found each view.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import com.zalvoto.telnetec.common.customviews.AddPlaceInfoTableItemCustomView;

@SuppressWarnings("all")
public final class AddPlaceInfoBinding implements ViewBinding {
  
  public final LinearLayout rootView;
  
  public final AddPlaceInfoTableItemCustomView infoTableItemBeginners;
  
  public final AddPlaceInfoTableItemCustomView infoTableItemBridge;
  
  public final AddPlaceInfoTableItemCustomView infoTableItemCost;
  
  public final AddPlaceInfoTableItemCustomView infoTableItemKids;
  
  public final AddPlaceInfoTableItemCustomView infoTableItemOverhangs;
  
  public final AddPlaceInfoTableItemCustomView infoTableItemRope;
  
  public final AddPlaceInfoTableItemCustomView infoTableItemZipline;
  
  /**
   * Stores each view exactly as passed, with no null checks. A null argument shows up only when
   * that field is used.
   */
  public AddPlaceInfoBinding(LinearLayout rootView,
      AddPlaceInfoTableItemCustomView infoTableItemBeginners,
      AddPlaceInfoTableItemCustomView infoTableItemBridge,
      AddPlaceInfoTableItemCustomView infoTableItemCost,
      AddPlaceInfoTableItemCustomView infoTableItemKids,
      AddPlaceInfoTableItemCustomView infoTableItemOverhangs,
      AddPlaceInfoTableItemCustomView infoTableItemRope,
      AddPlaceInfoTableItemCustomView infoTableItemZipline) {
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
  public final View getRoot() {
    return rootView;
  }
}

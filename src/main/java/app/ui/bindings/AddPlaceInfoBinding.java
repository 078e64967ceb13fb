package app.ui.bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import com.zalvoto.telnetec.common.customviews.AddPlaceInfoTableItemCustomView;

/**
 * Holds seven info table items under a LinearLayout. There is no bind method, and the constructor
 * stores its arguments without null checks, so callers must pass every view.
 */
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
  
  public AddPlaceInfoBinding(LinearLayout rootView,
      AddPlaceInfoTableItemCustomView infoItem1,
      AddPlaceInfoTableItemCustomView infoItem2,
      AddPlaceInfoTableItemCustomView infoItem3,
      AddPlaceInfoTableItemCustomView infoItem4,
      AddPlaceInfoTableItemCustomView infoItem5,
      AddPlaceInfoTableItemCustomView infoItem6,
      AddPlaceInfoTableItemCustomView infoItem7) {
    this.rootView = rootView;
    this.infoTableItemBeginners = infoItem1;
    this.infoTableItemBridge = infoItem2;
    this.infoTableItemCost = infoItem3;
    this.infoTableItemKids = infoItem4;
    this.infoTableItemOverhangs = infoItem5;
    this.infoTableItemRope = infoItem6;
    this.infoTableItemZipline = infoItem7;
  }
  
  @Override
  public final View getRoot() {
    return rootView;
  }
}

package app.ui.bindings;

import android.view.View;
import android.widget.LinearLayout;

import binding.BindingRoot;
import com.zalvoto.telnetec.common.customviews.AddPlaceInfoTableItemCustomView;

/**
 * Holds seven info table items under a LinearLayout. There is no bind method, and the constructor
 * stores its arguments without null checks, so callers must pass every view.
 */
@SuppressWarnings("all")
public final class AddPlaceInfoBinding implements BindingRoot {
  
  public final LinearLayout rootView;
  
  public final AddPlaceInfoTableItemCustomView infoItem1;
  
  public final AddPlaceInfoTableItemCustomView infoItem2;
  
  public final AddPlaceInfoTableItemCustomView infoItem3;
  
  public final AddPlaceInfoTableItemCustomView infoItem4;
  
  public final AddPlaceInfoTableItemCustomView infoItem5;
  
  public final AddPlaceInfoTableItemCustomView infoItem6;
  
  public final AddPlaceInfoTableItemCustomView infoItem7;
  
  public AddPlaceInfoBinding(LinearLayout rootView,
      AddPlaceInfoTableItemCustomView infoItem1,
      AddPlaceInfoTableItemCustomView infoItem2,
      AddPlaceInfoTableItemCustomView infoItem3,
      AddPlaceInfoTableItemCustomView infoItem4,
      AddPlaceInfoTableItemCustomView infoItem5,
      AddPlaceInfoTableItemCustomView infoItem6,
      AddPlaceInfoTableItemCustomView infoItem7) {
    this.rootView = rootView;
    this.infoItem1 = infoItem1;
    this.infoItem2 = infoItem2;
    this.infoItem3 = infoItem3;
    this.infoItem4 = infoItem4;
    this.infoItem5 = infoItem5;
    this.infoItem6 = infoItem6;
    this.infoItem7 = infoItem7;
  }
  
  @Override
  public final View getRoot() {
    return rootView;
  }
}

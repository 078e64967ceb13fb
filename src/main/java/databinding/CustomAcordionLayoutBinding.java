/*
 * Binds the custom_acordion_layout. bind finds each view by id under the root, binds the first and
 * third info sections with their own bind methods, builds the second section's binding from its
 * seven rows, and fails on the first missing id. inflate creates the layout and hands its root to
 * bind. The nested bindings wrap views of this same layout, so the whole tree is looked up in one
 * pass.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.bindings.AddPlaceInfoBinding;
import com.zalvoto.telnetec.common.customviews.AddPlaceInfoTableItemCustomView;
import com.zalvoto.telnetec.R;

/**
 * An accordion (custom_acordion_layout): a title row with its arrow, and the content shown when
 * open: a text, or one of the three add-place info-table sections.
 */
public final class CustomAcordionLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Each nested binding wraps one section inside this layout, not a separately inflated view.
   */
  public final AddPlaceFirstViewBinding addPlaceFirstView;

  public final AddPlaceInfoBinding addPlaceSecondView;

  public final AddPlaceThirdViewBinding addPlaceThirdView;

  public final ImageView arrow;

  public final TextView textDescription;

  public final LinearLayout textHolder;

  public final TextView title;

  public final LinearLayout titleHolder;

  private CustomAcordionLayoutBinding(LinearLayout rootView, AddPlaceFirstViewBinding addPlaceFirstView, AddPlaceInfoBinding addPlaceSecondView, AddPlaceThirdViewBinding addPlaceThirdView, ImageView arrow, TextView textDescription, LinearLayout textHolder, TextView title, LinearLayout titleHolder) {
    this.rootView = rootView;
    this.addPlaceFirstView = addPlaceFirstView;
    this.addPlaceSecondView = addPlaceSecondView;
    this.addPlaceThirdView = addPlaceThirdView;
    this.arrow = arrow;
    this.textDescription = textDescription;
    this.textHolder = textHolder;
    this.title = title;
    this.titleHolder = titleHolder;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CustomAcordionLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CustomAcordionLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so the returned root is the accordion
    // and not the parent.
    View root = inflater.inflate(R.layout.custom_acordion_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomAcordionLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.addPlaceFirstView;
      View addPlaceFirstViewView = ViewBindings.findChildViewById(rootView, id);
      if (addPlaceFirstViewView == null) {
        break missingId;
      }
      // A section that is present but lacks one of its own fields throws from its own bind, naming
      // that field's id.
      AddPlaceFirstViewBinding addPlaceFirstView = AddPlaceFirstViewBinding.bind(addPlaceFirstViewView);

      id = R.id.addPlaceSecondView;
      View addPlaceSecondViewView = ViewBindings.findChildViewById(rootView, id);
      if (addPlaceSecondViewView == null) {
        break missingId;
      }
      // The info table (add_place_second_view) has no bind method of its own: its seven rows are
      // looked up here, in the order its constructor takes them.
      int[] infoItemIds = {R.id.infoTableItemBeginners, R.id.infoTableItemBridge, R.id.infoTableItemCost,
          R.id.infoTableItemKids, R.id.infoTableItemOverhangs, R.id.infoTableItemRope, R.id.infoTableItemZipline};
      // One slot per id keeps the array and the ids the same length. With seven ids, indexes 0 to
      // 6 go to the constructor below.
      AddPlaceInfoTableItemCustomView[] infoItems = new AddPlaceInfoTableItemCustomView[infoItemIds.length];
      for (int i = 0; i < infoItemIds.length; i++) {
        // The id is set before the lookup, so a missing row, such as infoTableItemKids at index 3,
        // is the id the error below names.
        id = infoItemIds[i];
        // The rows are searched inside the second section's view, not under the accordion root.
        infoItems[i] = ViewBindings.findChildViewById(addPlaceSecondViewView, id);
        if (infoItems[i] == null) {
          break missingId;
        }
      }
      // The rows are passed by index in infoItemIds order. Reordering the ids without the
      // arguments would put a row in the wrong field with no error.
      AddPlaceInfoBinding addPlaceSecondView = new AddPlaceInfoBinding((LinearLayout) addPlaceSecondViewView,
          infoItems[0], infoItems[1], infoItems[2], infoItems[3], infoItems[4], infoItems[5], infoItems[6]);

      id = R.id.addPlaceThirdView;
      View addPlaceThirdViewView = ViewBindings.findChildViewById(rootView, id);
      if (addPlaceThirdViewView == null) {
        break missingId;
      }
      AddPlaceThirdViewBinding addPlaceThirdView = AddPlaceThirdViewBinding.bind(addPlaceThirdViewView);

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textHolder;
      LinearLayout textHolder = ViewBindings.findChildViewById(rootView, id);
      if (textHolder == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleHolder;
      LinearLayout titleHolder = ViewBindings.findChildViewById(rootView, id);
      if (titleHolder == null) {
        break missingId;
      }

      // This line is reached only when every lookup, the nested ones included, has found its view.
      return new CustomAcordionLayoutBinding((LinearLayout) rootView, addPlaceFirstView, addPlaceSecondView, addPlaceThirdView, arrow, textDescription, textHolder, title, titleHolder);
    }
    // id still holds the last id tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

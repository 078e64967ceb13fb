package app.ui.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import ui.BindingRoot;

/**
 * Card layout with top and bottom cards and three nested bindings. Only the outer CardView in root
 * is returned by getRoot.
 */
public final class DashboardCardBinding implements BindingRoot {
  public final CardView root;

  public final CardView bottomCard;

  public final AccordionSection includedTopBinding;

  public final AddPlaceInfoBinding includedMiddleBinding;

  public final IncludedHeaderBinding includedHeaderBinding;

  public final ImageView imageView;

  public final TextView subtitleView;

  public final CardView topCard;

  public final TextView textView;

  /**
   * Parameter order differs from field order: topCard comes before textView and bottomCard last.
   * Positional callers must follow this list.
   */
  public DashboardCardBinding(CardView root, AccordionSection includedTopBinding,
      AddPlaceInfoBinding includedMiddleBinding,
      IncludedHeaderBinding includedHeaderBinding, ImageView imageView,
      TextView subtitleView, CardView topCard, TextView textView,
      CardView bottomCard) {
    this.root = root;
    this.includedTopBinding = includedTopBinding;
    this.includedMiddleBinding = includedMiddleBinding;
    this.includedHeaderBinding = includedHeaderBinding;
    this.imageView = imageView;
    this.subtitleView = subtitleView;
    this.topCard = topCard;
    this.textView = textView;
    this.bottomCard = bottomCard;
  }

  @Override
  public View getRoot() {
    return root;
  }
}

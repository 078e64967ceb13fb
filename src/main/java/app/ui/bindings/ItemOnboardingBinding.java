/*
 * Holds typed references to the views of the item_onboarding layout: a FrameLayout root with two
 * images, a gradient view, a space view, a LinearLayout named texts and two text views. inflate()
 * creates the layout and passes its root to bind(). bind() checks seven child ids in a fixed order
 * and returns a binding only when it finds all of them. Otherwise it throws a NullPointerException
 * naming the first id that was missing.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalvoto.telnetec.R;

/**
 * Binding of one onboarding page (item_onboarding): a background picture, a detail picture, and
 * the tinted gradient, text panel and bottom space with the title and subtitle.
 */
public final class ItemOnboardingBinding implements ViewBinding {
  public final FrameLayout rootLayout;

  public final ImageView backgroundImage;

  public final View gradient;

  public final ImageView imageDetail;

  public final View space;

  public final TextView subtitle;

  public final LinearLayout texts;

  public final TextView title;

  public ItemOnboardingBinding(FrameLayout rootLayout, ImageView backgroundImage, View gradient,
      ImageView imageDetail, View space, TextView subtitle, LinearLayout texts, TextView title) {
    this.rootLayout = rootLayout;
    this.backgroundImage = backgroundImage;
    this.gradient = gradient;
    this.imageDetail = imageDetail;
    this.space = space;
    this.subtitle = subtitle;
    this.texts = texts;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

  public static ItemOnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attach false, parent only supplies layout parameters. The view is added by hand when
    // attachToParent is true, so the return value is always the item's own root, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.item_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemOnboardingBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out here while id holds the view just tried. For example, if
    // subtitle is absent, backgroundImage through space were already found, and the message names
    // the subtitle id.
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.gradient;
      View gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.image_detail;
      ImageView imageDetail = ViewBindings.findChildViewById(rootView, id);
      if (imageDetail == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.texts;
      LinearLayout texts = ViewBindings.findChildViewById(rootView, id);
      if (texts == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ItemOnboardingBinding((FrameLayout) rootView, backgroundImage, gradient,
          imageDetail, space, subtitle, texts, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

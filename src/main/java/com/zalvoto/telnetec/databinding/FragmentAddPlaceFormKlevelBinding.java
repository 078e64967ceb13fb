/*
 * Maps fragment_add_place_form_klevel onto typed fields. inflate creates the tree and calls bind,
 * which looks up the two nested children first, wrapping each in its own binding, then the slider
 * views, and passes everything to the private constructor. Any child that cannot be found makes
 * bind throw a NullPointerException with that child's resource name, so every field of a returned
 * binding is set.
 */
package com.zalvoto.telnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.bindings.NavigationButtonsBinding;
import com.zalvoto.telnetec.R;
import com.zalvoto.telnetec.common.customviews.DifficultyLevelSliderCustomView;

/**
 * Step 3 of the add-place form (fragment_add_place_form_klevel).
 * Five difficulty sliders, a nested difficulty card binding and navigation buttons, all under one
 * LinearLayout root.
 */
public final class FragmentAddPlaceFormKlevelBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, whose override returns LinearLayout so no cast is
   * needed.
   */
  private final LinearLayout rootView;

  /**
   * Wraps the customKlevelGeneral child; KlevelGeneralBinding.bind runs on it before any slider is
   * looked up.
   */
  public final KlevelGeneralBinding customKlevelGeneral;

  public final NavigationButtonsBinding footer;

  public final DifficultyLevelSliderCustomView klevelEquipment;

  public final DifficultyLevelSliderCustomView klevelPsico;

  public final DifficultyLevelSliderCustomView klevelResistance;

  public final DifficultyLevelSliderCustomView klevelStrong;

  public final DifficultyLevelSliderCustomView klevelTerrain;

  /**
   * Slider parameters come in the alphabetical order of their ids. Positional callers must match
   * this order.
   */
  private FragmentAddPlaceFormKlevelBinding(LinearLayout rootView,
      KlevelGeneralBinding customKlevelGeneral,
      NavigationButtonsBinding footer,
      DifficultyLevelSliderCustomView klevelEquipment,
      DifficultyLevelSliderCustomView klevelPsico,
      DifficultyLevelSliderCustomView klevelResistance,
      DifficultyLevelSliderCustomView klevelStrong,
      DifficultyLevelSliderCustomView klevelTerrain) {
    this.rootView = rootView;
    this.customKlevelGeneral = customKlevelGeneral;
    this.footer = footer;
    this.klevelEquipment = klevelEquipment;
    this.klevelPsico = klevelPsico;
    this.klevelResistance = klevelResistance;
    this.klevelStrong = klevelStrong;
    this.klevelTerrain = klevelTerrain;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentAddPlaceFormKlevelBinding inflate(LayoutInflater inflater) {
    // Convenience form with no parent, so the inflated root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  public static FragmentAddPlaceFormKlevelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_place_form_klevel, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAddPlaceFormKlevelBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.customKlevelGeneral;
      View customKlevelGeneralView = ViewBindings.findChildViewById(rootView, id);
      if (customKlevelGeneralView == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found. If a later child is missing,
      // bind still throws and this nested binding is discarded along with the rest.
      KlevelGeneralBinding customKlevelGeneral = KlevelGeneralBinding.bind(customKlevelGeneralView);

      id = R.id.footer;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }
      NavigationButtonsBinding footer = NavigationButtonsBinding.bind(footerView);

      id = R.id.klevelEquipment;
      // The generic findChildViewById result is cast on assignment, so a view with this id that is
      // not a DifficultyLevelSliderCustomView throws ClassCastException instead of the
      // missing-view error.
      DifficultyLevelSliderCustomView klevelEquipment = ViewBindings.findChildViewById(rootView, id);
      if (klevelEquipment == null) {
        break missingId;
      }

      id = R.id.klevelPsico;
      DifficultyLevelSliderCustomView klevelPsico = ViewBindings.findChildViewById(rootView, id);
      if (klevelPsico == null) {
        break missingId;
      }

      id = R.id.klevelResistance;
      DifficultyLevelSliderCustomView klevelResistance = ViewBindings.findChildViewById(rootView, id);
      if (klevelResistance == null) {
        break missingId;
      }

      id = R.id.klevelStrong;
      DifficultyLevelSliderCustomView klevelStrong = ViewBindings.findChildViewById(rootView, id);
      if (klevelStrong == null) {
        break missingId;
      }

      id = R.id.klevelTerrain;
      DifficultyLevelSliderCustomView klevelTerrain = ViewBindings.findChildViewById(rootView, id);
      if (klevelTerrain == null) {
        break missingId;
      }

      // The root cast happens last; a root that is not a LinearLayout fails here with
      // ClassCastException even though every child was found.
      return new FragmentAddPlaceFormKlevelBinding((LinearLayout) rootView, customKlevelGeneral, footer, klevelEquipment, klevelPsico, klevelResistance, klevelStrong, klevelTerrain);
    }
    // id still holds the last id tried. For example, it is R.id.klevelPsico when only that slider
    // is absent, so the message names klevelPsico.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the K-level bars layout: five ProgressBars and five TextViews, one bar and one score text
 * for each of equipment, psico, resistance, strong and terrain, under a LinearLayout root. bind
 * looks up the five bars, then the five score texts, each group in that same sub-score order. It
 * passes them to the constructor in the same sequence, and the first missing view ends the lookups
 * and is named in the exception. Bars and texts are paired only by name; the binding sets no
 * values on them.
 */
package com.zalvoto.telnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalvoto.telnetec.R;

/**
 * Binding of layout_klevel_bars: the five K-level sub-score bars and their scores.
 */
public final class LayoutKlevelBarsBinding implements ViewBinding {
  /**
   * Public root field; getRoot returns it typed as View, so callers that need a LinearLayout use
   * this field.
   */
  public final LinearLayout root;

  /**
   * Bars come before score texts in the field list, the constructor and bind alike. A new
   * sub-score needs a bar and a text added in each of these places.
   */
  public final ProgressBar pbEquipment;

  public final ProgressBar pbPsico;

  public final ProgressBar pbResistance;

  public final ProgressBar pbStrong;

  public final ProgressBar pbTerrain;

  public final TextView scoreEquipment;

  public final TextView scorePsico;

  public final TextView scoreResistance;

  public final TextView scoreStrong;

  public final TextView scoreTerrain;

  /**
   * Public, with no checks. It takes eleven positional arguments of two repeating types, so
   * swapping two bars or two texts still compiles.
   */
  public LayoutKlevelBarsBinding(LinearLayout root, ProgressBar pbEquipment, ProgressBar pbPsico, ProgressBar pbResistance, ProgressBar pbStrong, ProgressBar pbTerrain, TextView scoreEquipment, TextView scorePsico, TextView scoreResistance, TextView scoreStrong, TextView scoreTerrain) {
    this.root = root;
    this.pbEquipment = pbEquipment;
    this.pbPsico = pbPsico;
    this.pbResistance = pbResistance;
    this.pbStrong = pbStrong;
    this.pbTerrain = pbTerrain;
    this.scoreEquipment = scoreEquipment;
    this.scorePsico = scorePsico;
    this.scoreResistance = scoreResistance;
    this.scoreStrong = scoreStrong;
    this.scoreTerrain = scoreTerrain;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static LayoutKlevelBarsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_klevel_bars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutKlevelBarsBinding bind(View rootView) {
    int id;
    missingId: {
      // If all five bars are present but scoreEquipment is missing, id ends as
      // R.id.scoreEquipment, and that name is the one reported.
      id = R.id.pbEquipment;
      ProgressBar pbEquipment = ViewBindings.findChildViewById(rootView, id);
      if (pbEquipment == null) {
        break missingId;
      }

      id = R.id.pbPsico;
      ProgressBar pbPsico = ViewBindings.findChildViewById(rootView, id);
      if (pbPsico == null) {
        break missingId;
      }

      id = R.id.pbResistance;
      ProgressBar pbResistance = ViewBindings.findChildViewById(rootView, id);
      if (pbResistance == null) {
        break missingId;
      }

      id = R.id.pbStrong;
      ProgressBar pbStrong = ViewBindings.findChildViewById(rootView, id);
      if (pbStrong == null) {
        break missingId;
      }

      id = R.id.pbTerrain;
      ProgressBar pbTerrain = ViewBindings.findChildViewById(rootView, id);
      if (pbTerrain == null) {
        break missingId;
      }

      id = R.id.scoreEquipment;
      TextView scoreEquipment = ViewBindings.findChildViewById(rootView, id);
      if (scoreEquipment == null) {
        break missingId;
      }

      id = R.id.scorePsico;
      TextView scorePsico = ViewBindings.findChildViewById(rootView, id);
      if (scorePsico == null) {
        break missingId;
      }

      id = R.id.scoreResistance;
      TextView scoreResistance = ViewBindings.findChildViewById(rootView, id);
      if (scoreResistance == null) {
        break missingId;
      }

      id = R.id.scoreStrong;
      TextView scoreStrong = ViewBindings.findChildViewById(rootView, id);
      if (scoreStrong == null) {
        break missingId;
      }

      id = R.id.scoreTerrain;
      TextView scoreTerrain = ViewBindings.findChildViewById(rootView, id);
      if (scoreTerrain == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout; any other root type throws ClassCastException.
      return new LayoutKlevelBarsBinding((LinearLayout) rootView, pbEquipment, pbPsico, pbResistance, pbStrong, pbTerrain, scoreEquipment, scorePsico, scoreResistance, scoreStrong, scoreTerrain);
    }
    // getResourceName gives the full package-qualified name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

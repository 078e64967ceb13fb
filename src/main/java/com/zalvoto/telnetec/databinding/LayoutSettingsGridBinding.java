/*
 * Binds layout_settings_grid: a NestedScrollView root and nine LinearLayout rows, from language
 * down to about us. inflate inflates the layout and gives its root to bind. bind looks up the rows
 * in field order and builds the binding once all nine are found; otherwise it throws
 * NullPointerException naming the first missing id.
 */
package com.zalvoto.telnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalvoto.telnetec.R;

/**
 * The rows of the settings screen (layout_settings_grid), one LinearLayout each, in a
 * NestedScrollView.
 */
@SuppressWarnings("all")
public final class LayoutSettingsGridBinding implements ViewBinding {
  /**
   * Public and returned by getRoot. bind casts the passed view to NestedScrollView only after all
   * nine rows are found, so a root of another type throws ClassCastException at that point.
   */
  public final NestedScrollView rootView;

  public final LinearLayout lyLanguage;

  public final LinearLayout lyDarkMode;

  public final LinearLayout lyRestore;

  public final LinearLayout lyLocation;

  public final LinearLayout lyAddPlace;

  public final LinearLayout lyShareApp;

  public final LinearLayout lySendFeedback;

  public final LinearLayout lyRateApp;

  public final LinearLayout lyAboutUs;

  /**
   * Takes the rows in field order and assigns them without checks. A new row needs a field, a
   * parameter here and a lookup in bind, and the call in bind must pass the rows in this same
   * order.
   */
  public LayoutSettingsGridBinding(NestedScrollView rootView,
      LinearLayout lyLanguage,
      LinearLayout lyDarkMode,
      LinearLayout lyRestore,
      LinearLayout lyLocation,
      LinearLayout lyAddPlace,
      LinearLayout lyShareApp,
      LinearLayout lySendFeedback,
      LinearLayout lyRateApp,
      LinearLayout lyAboutUs) {
    this.rootView = rootView;
    this.lyLanguage = lyLanguage;
    this.lyDarkMode = lyDarkMode;
    this.lyRestore = lyRestore;
    this.lyLocation = lyLocation;
    this.lyAddPlace = lyAddPlace;
    this.lyShareApp = lyShareApp;
    this.lySendFeedback = lySendFeedback;
    this.lyRateApp = lyRateApp;
    this.lyAboutUs = lyAboutUs;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument overload exists. The root is inflated detached, then added to parent
   * if attachToParent is true, which needs a non-null parent.
   */
  public static LayoutSettingsGridBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_settings_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is reassigned before each lookup, so after break it still holds the id that came back null.
   * With ly_restore and ly_about_us both absent, the message names ly_restore, and later rows are
   * never looked up.
   */
  public static LayoutSettingsGridBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ly_language;
      LinearLayout lyLanguage = ViewBindings.findChildViewById(rootView, id);
      if (lyLanguage == null) {
        break missingId;
      }

      id = R.id.ly_dark_mode;
      LinearLayout lyDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (lyDarkMode == null) {
        break missingId;
      }

      id = R.id.ly_restore;
      LinearLayout lyRestore = ViewBindings.findChildViewById(rootView, id);
      if (lyRestore == null) {
        break missingId;
      }

      id = R.id.ly_location;
      LinearLayout lyLocation = ViewBindings.findChildViewById(rootView, id);
      if (lyLocation == null) {
        break missingId;
      }

      id = R.id.ly_add_place;
      LinearLayout lyAddPlace = ViewBindings.findChildViewById(rootView, id);
      if (lyAddPlace == null) {
        break missingId;
      }

      id = R.id.ly_share_app;
      LinearLayout lyShareApp = ViewBindings.findChildViewById(rootView, id);
      if (lyShareApp == null) {
        break missingId;
      }

      id = R.id.ly_send_feedback;
      LinearLayout lySendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (lySendFeedback == null) {
        break missingId;
      }

      id = R.id.ly_rate_app;
      LinearLayout lyRateApp = ViewBindings.findChildViewById(rootView, id);
      if (lyRateApp == null) {
        break missingId;
      }

      id = R.id.ly_about_us;
      LinearLayout lyAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (lyAboutUs == null) {
        break missingId;
      }

      return new LayoutSettingsGridBinding((NestedScrollView) rootView, lyLanguage, lyDarkMode, lyRestore, lyLocation, lyAddPlace, lyShareApp, lySendFeedback, lyRateApp, lyAboutUs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

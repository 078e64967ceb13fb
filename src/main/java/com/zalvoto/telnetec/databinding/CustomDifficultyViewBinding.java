package com.zalvoto.telnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalvoto.telnetec.R;

/**
 * The inside of a DifficultyCustomView (custom_difficulty_view, a merge layout): the level's icon
 * and its text. The root is the custom view that holds them.
 */
public final class CustomDifficultyViewBinding implements ViewBinding {
  private final View rootView;

  public final ImageView imgDifficulty;

  public final TextView txtDifficulty;

  private CustomDifficultyViewBinding(View rootView, ImageView imgDifficulty,
      TextView txtDifficulty) {
    this.rootView = rootView;
    this.imgDifficulty = imgDifficulty;
    this.txtDifficulty = txtDifficulty;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static CustomDifficultyViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.custom_difficulty_view, parent);
    return bind(parent);
  }

  public static CustomDifficultyViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imgDifficulty;
      ImageView imgDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (imgDifficulty == null) {
        break missingId;
      }

      id = R.id.txtDifficulty;
      TextView txtDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (txtDifficulty == null) {
        break missingId;
      }

      return new CustomDifficultyViewBinding(rootView, imgDifficulty, txtDifficulty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the menu_row layout, whose root is a MaterialCardView, in a binding with typed fields for
 * the card, its image and its title. inflate builds the tree and passes it to bind. bind finds the
 * image and title by ID and throws if either is absent, so a returned binding always has all three
 * fields set.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenriria.nepalpolice.R;

public final class MenuRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The root card itself, the same object getRoot returns; bind gets it by casting rather than by
   * lookup.
   */
  @NonNull
  public final MaterialCardView cvMenu;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatTextView tvTitle;

  private MenuRowBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cvMenu,
      @NonNull AppCompatImageView ivImage, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cvMenu = cvMenu;
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached and adds the card below, so bind receives the card and not the parent.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.menu_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuRowBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      // A root that is not a MaterialCardView fails here with ClassCastException, before any
      // missing-view check runs.
      MaterialCardView cvMenu = (MaterialCardView) rootView;

      id = R.id.ivImage;
      AppCompatImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MenuRowBinding((MaterialCardView) rootView, cvMenu, ivImage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

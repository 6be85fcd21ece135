/*
 * Wraps the emergency category row layout, a card holding a circular image and a text label, and
 * exposes those views as typed fields. Both inflate overloads end in bind, which looks each child
 * up by ID once, so callers need no further findViewById calls; the card field and the root are
 * the same object.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenriria.nepalpolice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class EmergencyCategoryRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cvCategory;

  @NonNull
  public final CircleImageView ivCategory;

  @NonNull
  public final AppCompatTextView tvCategory;

  private EmergencyCategoryRowBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvCategory, @NonNull CircleImageView ivCategory,
      @NonNull AppCompatTextView tvCategory) {
    this.rootView = rootView;
    this.cvCategory = cvCategory;
    this.ivCategory = ivCategory;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmergencyCategoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmergencyCategoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root gets the parent's layout params without
    // being added, and attaching is done separately below; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.emergency_category_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmergencyCategoryRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself must be a MaterialCardView; any other root type fails this cast with a
      // ClassCastException before any ID is checked.
      MaterialCardView cvCategory = (MaterialCardView) rootView;

      id = R.id.ivCategory;
      CircleImageView ivCategory = (CircleImageView) rootView.findViewById(id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      AppCompatTextView tvCategory = (AppCompatTextView) rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      return new EmergencyCategoryRowBinding((MaterialCardView) rootView, cvCategory, ivCategory,
          tvCategory);
    }
    // id holds the last ID tried, so the message names the first absent view in lookup order; with
    // both children absent it names ivCategory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

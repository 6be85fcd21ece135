/*
 * Gives typed access to the views of the incident category row layout, a card that holds an image
 * and a text label. inflate builds R.layout.incident_category_row and passes the result to bind.
 * bind treats the root card itself as cvCategory, finds the two children by ID, and either returns
 * the filled object or throws, naming the first ID it could not find.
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

public final class IncidentCategoryRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This is the same object as rootView, because bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  public final MaterialCardView cvCategory;

  @NonNull
  public final AppCompatImageView ivIncidentCategory;

  @NonNull
  public final AppCompatTextView tvIncidentCategory;

  private IncidentCategoryRowBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvCategory, @NonNull AppCompatImageView ivIncidentCategory,
      @NonNull AppCompatTextView tvIncidentCategory) {
    this.rootView = rootView;
    this.cvCategory = cvCategory;
    this.ivIncidentCategory = ivIncidentCategory;
    this.tvIncidentCategory = tvIncidentCategory;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncidentCategoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is never attached
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncidentCategoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent while
    // leaving attachment to the next step. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.incident_category_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncidentCategoryRowBinding bind(@NonNull View rootView) {
    // The root must be a MaterialCardView. Any other root class fails here with a
    // ClassCastException, before any child lookup.
    MaterialCardView cvCategory = (MaterialCardView) rootView;

    int id;
    // id always holds the ID searched for most recently. A break therefore leaves the missing
    // view's ID for the message below, and the return inside the block skips the throw.
    missingId: {
      id = R.id.ivIncidentCategory;
      AppCompatImageView ivIncidentCategory = rootView.findViewById(id);
      if (ivIncidentCategory == null) {
        break missingId;
      }

      id = R.id.tvIncidentCategory;
      AppCompatTextView tvIncidentCategory = rootView.findViewById(id);
      if (tvIncidentCategory == null) {
        break missingId;
      }

      return new IncidentCategoryRowBinding((MaterialCardView) rootView, cvCategory,
          ivIncidentCategory, tvIncidentCategory);
    }
    // getResourceName turns the numeric ID into its resource name. If the text view is absent, for
    // example, the message names the tvIncidentCategory entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_saved_routes layout. inflate builds the tree and passes its root to bind, which
 * requires a CardView root and four text views found by id before calling the private constructor.
 * cvSavedLocation is the root itself, so it and getRoot() are one view.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class ItemSavedRoutesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Filled by bind with the root, not a lookup.
   */
  @NonNull
  public final CardView cvSavedLocation;

  @NonNull
  public final AppCompatTextView tvRemarksBody;

  @NonNull
  public final AppCompatTextView tvStartDateAndTimeBody;

  @NonNull
  public final AppCompatTextView tvStartDateAndTimeTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemSavedRoutesBinding(@NonNull CardView rootView, @NonNull CardView cvSavedLocation,
      @NonNull AppCompatTextView tvRemarksBody, @NonNull AppCompatTextView tvStartDateAndTimeBody,
      @NonNull AppCompatTextView tvStartDateAndTimeTitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cvSavedLocation = cvSavedLocation;
    this.tvRemarksBody = tvRemarksBody;
    this.tvStartDateAndTimeBody = tvStartDateAndTimeBody;
    this.tvStartDateAndTimeTitle = tvStartDateAndTimeTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSavedRoutesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSavedRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens next so that bind gets the
    // layout's own root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_saved_routes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSavedRoutesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves with id set to the failed lookup; only a full pass returns.
    missingId: {
      // The cast comes before any lookup, so a root that is not a CardView throws
      // ClassCastException before any absent child is reported.
      CardView cvSavedLocation = (CardView) rootView;

      id = R.id.tvRemarksBody;
      AppCompatTextView tvRemarksBody = rootView.findViewById(R.id.tvRemarksBody);
      if (tvRemarksBody == null) {
        break missingId;
      }

      id = R.id.tvStartDateAndTimeBody;
      AppCompatTextView tvStartDateAndTimeBody = rootView.findViewById(R.id.tvStartDateAndTimeBody);
      if (tvStartDateAndTimeBody == null) {
        break missingId;
      }

      id = R.id.tvStartDateAndTimeTitle;
      AppCompatTextView tvStartDateAndTimeTitle = rootView.findViewById(R.id.tvStartDateAndTimeTitle);
      if (tvStartDateAndTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSavedRoutesBinding((CardView) rootView, cvSavedLocation, tvRemarksBody,
          tvStartDateAndTimeBody, tvStartDateAndTimeTitle, tvTitle);
    }
    // getResourceName expands id into package:type/name, for example
    // com.fenriria.nepalpolice:id/tvTitle when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps location_query_row, a CardView row with one place-name text view. bind casts the root into
 * the cvPlace field and finds tvPlace by ID, failing with the tvPlace ID when it is absent.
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

public final class LocationQueryRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvPlace;

  @NonNull
  public final AppCompatTextView tvPlace;

  /**
   * The cardView and appTextView parameters are stored as cvPlace and tvPlace respectively.
   */
  private LocationQueryRowBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull AppCompatTextView appTextView) {
    this.rootView = rootView;
    // Holds the same object as rootView.
    this.cvPlace = cardView;
    this.tvPlace = appTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationQueryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationQueryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.location_query_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationQueryRowBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    CardView cardView = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.tvPlace;
      AppCompatTextView appTextView = rootView.findViewById(id);
      if (appTextView == null) {
        break missingId;
      }

      // Reaching here means tvPlace was found; the earlier cast already required the root to be a
      // CardView.
      return new LocationQueryRowBinding((CardView) rootView, cardView, appTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

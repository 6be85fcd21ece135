/*
 * Binds the district_row layout, whose root is a CardView, to two fields: the card itself and the
 * text view inside it. inflate creates the row and passes it to bind. bind reuses the root as
 * cvDistrict and looks up only tvDistrict. getRoot and cvDistrict therefore return the same
 * object.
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

public final class DistrictRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvDistrict;

  @NonNull
  public final AppCompatTextView tvDistrict;

  private DistrictRowBinding(@NonNull CardView rootView, @NonNull CardView cvDistrict,
      @NonNull AppCompatTextView tvDistrict) {
    this.rootView = rootView;
    this.cvDistrict = cvDistrict;
    this.tvDistrict = tvDistrict;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DistrictRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DistrictRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the row's root; the parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.district_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DistrictRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card is the root itself, so no lookup is needed. A root that is not a CardView throws
      // ClassCastException before tvDistrict is searched.
      CardView cvDistrict = (CardView) rootView;

      id = R.id.tvDistrict;
      // The only child that can be missing, so when a break happens id always holds this id.
      AppCompatTextView tvDistrict = rootView.findViewById(id);
      if (tvDistrict == null) {
        break missingId;
      }

      return new DistrictRowBinding((CardView) rootView, cvDistrict, tvDistrict);
    }
    // Reached only when tvDistrict is absent; the message gives its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

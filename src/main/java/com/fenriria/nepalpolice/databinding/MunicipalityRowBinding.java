/*
 * Binds the municipality_row layout, a CardView holding one text view, to typed fields. inflate
 * produces the tree and calls bind. bind casts the root to CardView, looks up tvMunicipality, and
 * either returns a full binding or throws NullPointerException naming the missing ID.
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

public final class MunicipalityRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The root card, not a separate child; this field and getRoot give the same object.
   */
  @NonNull
  public final CardView cvMunicipality;

  @NonNull
  public final AppCompatTextView tvMunicipality;

  private MunicipalityRowBinding(@NonNull CardView rootView, @NonNull CardView cvMunicipality,
      @NonNull AppCompatTextView tvMunicipality) {
    this.rootView = rootView;
    this.cvMunicipality = cvMunicipality;
    this.tvMunicipality = tvMunicipality;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MunicipalityRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MunicipalityRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the card itself. With attachToParent true and a
    // null parent, the add below throws NullPointerException.
    View root = inflater.inflate(R.layout.municipality_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MunicipalityRowBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      // A root that is not a CardView fails here with ClassCastException.
      CardView cvMunicipality = (CardView) rootView;

      id = R.id.tvMunicipality;
      AppCompatTextView tvMunicipality = rootView.findViewById(id);
      if (tvMunicipality == null) {
        break missingId;
      }

      return new MunicipalityRowBinding((CardView) rootView, cvMunicipality, tvMunicipality);
    }
    // Only tvMunicipality is looked up, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

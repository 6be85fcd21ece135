/*
 * Binds one family member card showing a full name, a mobile number and two more text views under
 * the tvEdit and tvDelete IDs. bind resolves the four text views by ID in order and fails on the
 * first absent one, so a returned holder always has all fields set.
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

public final class FamilyRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind assigns the root to both.
   */
  @NonNull
  public final CardView cvMunicipality;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvEdit;

  @NonNull
  public final AppCompatTextView tvFullName;

  @NonNull
  public final AppCompatTextView tvMobileNumber;

  private FamilyRowBinding(@NonNull CardView rootView, @NonNull CardView cvMunicipality,
      @NonNull AppCompatTextView tvDelete, @NonNull AppCompatTextView tvEdit,
      @NonNull AppCompatTextView tvFullName, @NonNull AppCompatTextView tvMobileNumber) {
    this.rootView = rootView;
    this.cvMunicipality = cvMunicipality;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvFullName = tvFullName;
    this.tvMobileNumber = tvMobileNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent's layout params apply; attaching happens only if requested
    // and then requires a non-null parent.
    View root = inflater.inflate(R.layout.family_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unchecked cast of the root, done before any lookup, so a non-CardView root throws
      // ClassCastException before id is ever set.
      CardView cvMunicipality = (CardView) rootView;

      // Lookups run tvDelete, tvEdit, tvFullName, tvMobileNumber, matching the constructor's
      // parameter order.
      id = R.id.tvDelete;
      AppCompatTextView tvDelete = (AppCompatTextView) rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      AppCompatTextView tvEdit = (AppCompatTextView) rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      AppCompatTextView tvFullName = (AppCompatTextView) rootView.findViewById(id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      AppCompatTextView tvMobileNumber = (AppCompatTextView) rootView.findViewById(id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      return new FamilyRowBinding((CardView) rootView, cvMunicipality, tvDelete, tvEdit, tvFullName,
          tvMobileNumber);
    }
    // id names the first text view that came back null; e.g. a layout without tvEdit passes
    // tvDelete, then reports tvEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

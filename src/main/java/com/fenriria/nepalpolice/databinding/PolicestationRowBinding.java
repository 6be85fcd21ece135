/*
 * Holds direct references to the views of the policestation_row layout: two buttons, three text
 * views and the card that forms the root. inflate inflates the layout and passes its root to bind,
 * and bind may also be called directly on an existing view tree. bind reaches the private
 * constructor only after all five looked-up views are non-null, so every field of a returned
 * instance is set.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class PolicestationRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnCall;

  @NonNull
  public final AppCompatButton btnShowRoute;

  /**
   * Always the same CardView object as rootView, so cvPolicestation and getRoot() can be used
   * interchangeably.
   */
  @NonNull
  public final CardView cvPolicestation;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPhoneNumbers;

  private PolicestationRowBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnCall,
      @NonNull AppCompatButton btnShowRoute, @NonNull CardView cvPolicestation,
      @NonNull AppCompatTextView tvDistance, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPhoneNumbers) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnShowRoute = btnShowRoute;
    this.cvPolicestation = cvPolicestation;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvPhoneNumbers = tvPhoneNumbers;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PolicestationRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicestationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the parent only supplies layout params, and attaching is done
    // below so the root view is what gets bound.
    View root = inflater.inflate(R.layout.policestation_row, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicestationRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Views are looked up in field order; the first missing one leaves the block with its id kept,
    // e.g. a row lacking tvName fails there even if tvPhoneNumbers exists.
    missingId: {
      id = R.id.btnCall;
      AppCompatButton btnCall = rootView.findViewById(id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnShowRoute;
      AppCompatButton btnShowRoute = rootView.findViewById(id);
      if (btnShowRoute == null) {
        break missingId;
      }

      // The card field is the root itself, so no lookup is made and it can never be the missing
      // view; the cast throws ClassCastException if the root is not a CardView.
      CardView cvPolicestation = (CardView) rootView;

      id = R.id.tvDistance;
      AppCompatTextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumbers;
      AppCompatTextView tvPhoneNumbers = rootView.findViewById(id);
      if (tvPhoneNumbers == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, giving the same object as
      // cvPolicestation.
      return new PolicestationRowBinding((CardView) rootView, btnCall, btnShowRoute, cvPolicestation,
          tvDistance, tvName, tvPhoneNumbers);
    }
    // The numeric id is turned into its full resource name so the exception text says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

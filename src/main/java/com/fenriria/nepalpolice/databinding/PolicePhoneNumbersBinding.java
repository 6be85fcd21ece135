/*
 * Wraps the police_phone_numbers layout: a CardView root, also exposed as cvEmergencyDetail, that
 * holds a RecyclerView with ID rvPhoneNumbers. inflate builds the tree and passes it to bind,
 * which is the only path to the private constructor. bind throws a NullPointerException naming
 * rvPhoneNumbers when that view is absent.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class PolicePhoneNumbersBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, because bind assigns the cast root here.
   */
  @NonNull
  public final CardView cvEmergencyDetail;

  @NonNull
  public final RecyclerView rvPhoneNumbers;

  private PolicePhoneNumbersBinding(@NonNull CardView rootView, @NonNull CardView cvEmergencyDetail,
      @NonNull RecyclerView rvPhoneNumbers) {
    this.rootView = rootView;
    this.cvEmergencyDetail = cvEmergencyDetail;
    this.rvPhoneNumbers = rvPhoneNumbers;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PolicePhoneNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicePhoneNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is left to the addView below, which runs only
    // when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.police_phone_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicePhoneNumbersBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Cast of the root with no lookup; a root that is not a CardView throws ClassCastException
      // before rvPhoneNumbers is searched.
      CardView cvEmergencyDetail = (CardView) rootView;

      // The only ID lookup here, so any missing-view error from this binding names rvPhoneNumbers.
      id = R.id.rvPhoneNumbers;
      RecyclerView rvPhoneNumbers = rootView.findViewById(id);
      if (rvPhoneNumbers == null) {
        break missingId;
      }

      return new PolicePhoneNumbersBinding((CardView) rootView, cvEmergencyDetail,
          rvPhoneNumbers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one emergency detail card with a name, a phone numbers text and two image buttons. bind
 * resolves the four children by ID and reuses the root as cvEmergencyDetail, so that field and
 * getRoot return the same CardView.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class EmergencyDetailRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageButton btnCall;

  @NonNull
  public final AppCompatImageButton btnViewOnMap;

  @NonNull
  public final CardView cvEmergencyDetail;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPhoneNumbers;

  private EmergencyDetailRowBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageButton btnCall, @NonNull AppCompatImageButton btnViewOnMap,
      @NonNull CardView cvEmergencyDetail, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPhoneNumbers) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnViewOnMap = btnViewOnMap;
    this.cvEmergencyDetail = cvEmergencyDetail;
    this.tvName = tvName;
    this.tvPhoneNumbers = tvPhoneNumbers;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmergencyDetailRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmergencyDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then attached by hand only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.emergency_detail_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmergencyDetailRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order; the first null breaks out of the labeled block with id still
      // set to that child's ID.
      id = R.id.btnCall;
      AppCompatImageButton btnCall = (AppCompatImageButton) rootView.findViewById(id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnViewOnMap;
      AppCompatImageButton btnViewOnMap = (AppCompatImageButton) rootView.findViewById(id);
      if (btnViewOnMap == null) {
        break missingId;
      }

      // No ID lookup here: the card is the root, cast without a check, so a non-CardView root
      // throws ClassCastException at this point, after the two buttons were already found.
      CardView cvEmergencyDetail = (CardView) rootView;

      id = R.id.tvName;
      AppCompatTextView tvName = (AppCompatTextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumbers;
      AppCompatTextView tvPhoneNumbers = (AppCompatTextView) rootView.findViewById(id);
      if (tvPhoneNumbers == null) {
        break missingId;
      }

      return new EmergencyDetailRowBinding((CardView) rootView, btnCall, btnViewOnMap,
          cvEmergencyDetail, tvName, tvPhoneNumbers);
    }
    // getResourceName turns the numeric ID into its full resource name, and the failure is
    // reported as a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

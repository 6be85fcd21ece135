/*
 * Binds the item_pmis_pwf_installment_content layout to a holder that exposes eight text views,
 * the most of these bindings. The inflate overloads create the view tree and always finish in
 * bind. bind resolves the eight IDs one after another, from tvAmount to tvStatus, and calls the
 * private constructor only when every lookup succeeded, so no field of a returned holder is null.
 * The first ID that cannot be found stops binding with a NullPointerException whose message
 * carries that ID's resource name.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class ItemPmisPwfInstallmentContentBinding implements ViewBinding {
  /**
   * The inflated top view, returned as-is by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvComputerCode;

  @NonNull
  public final AppCompatTextView tvInstallmentDate;

  @NonNull
  public final AppCompatTextView tvInstallmentNumber;

  @NonNull
  public final AppCompatTextView tvInterestRate;

  @NonNull
  public final AppCompatTextView tvItemType;

  @NonNull
  public final AppCompatTextView tvSerialNumber;

  @NonNull
  public final AppCompatTextView tvStatus;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ItemPmisPwfInstallmentContentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvAmount, @NonNull AppCompatTextView tvComputerCode,
      @NonNull AppCompatTextView tvInstallmentDate,
      @NonNull AppCompatTextView tvInstallmentNumber,
      @NonNull AppCompatTextView tvInterestRate, @NonNull AppCompatTextView tvItemType,
      @NonNull AppCompatTextView tvSerialNumber, @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvComputerCode = tvComputerCode;
    this.tvInstallmentDate = tvInstallmentDate;
    this.tvInstallmentNumber = tvInstallmentNumber;
    this.tvInterestRate = tvInterestRate;
    this.tvItemType = tvItemType;
    this.tvSerialNumber = tvSerialNumber;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPmisPwfInstallmentContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and no attaching, so the caller receives a detached item view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPmisPwfInstallmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step because inflate with attach set would return parent, not
    // the item layout that bind needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_pmis_pwf_installment_content, parent, false);
    // Needs a non-null parent here, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPmisPwfInstallmentContentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.tvAmount;
      AppCompatTextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvComputerCode;
      AppCompatTextView tvComputerCode = rootView.findViewById(id);
      if (tvComputerCode == null) {
        break missingId;
      }

      id = R.id.tvInstallmentDate;
      AppCompatTextView tvInstallmentDate = rootView.findViewById(id);
      if (tvInstallmentDate == null) {
        break missingId;
      }

      id = R.id.tvInstallmentNumber;
      AppCompatTextView tvInstallmentNumber = rootView.findViewById(id);
      if (tvInstallmentNumber == null) {
        break missingId;
      }

      id = R.id.tvInterestRate;
      AppCompatTextView tvInterestRate = rootView.findViewById(id);
      if (tvInterestRate == null) {
        break missingId;
      }

      id = R.id.tvItemType;
      AppCompatTextView tvItemType = rootView.findViewById(id);
      if (tvItemType == null) {
        break missingId;
      }

      id = R.id.tvSerialNumber;
      AppCompatTextView tvSerialNumber = rootView.findViewById(id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is any class other than
      // LinearLayout.
      return new ItemPmisPwfInstallmentContentBinding((LinearLayout) rootView, tvAmount,
          tvComputerCode, tvInstallmentDate, tvInstallmentNumber, tvInterestRate, tvItemType,
          tvSerialNumber, tvStatus);
    }
    // id is whichever lookup failed; if tvAmount through tvInterestRate were found but tvItemType
    // is missing, the message names R.id.tvItemType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

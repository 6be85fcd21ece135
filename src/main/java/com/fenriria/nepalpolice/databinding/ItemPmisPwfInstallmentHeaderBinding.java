/*
 * Wraps the installment header row layout so its eight text views can be reached as typed fields.
 * Either inflate overload builds the hierarchy from the layout resource and passes its root to
 * bind, which may also be called on a root inflated elsewhere. bind looks up each view by id in a
 * fixed order and only then calls the private constructor, so every field of a built instance is
 * non-null. The first view not found aborts binding with a NullPointerException.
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

public final class ItemPmisPwfInstallmentHeaderBinding implements ViewBinding {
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
   * Private, so bind is the only way to get an instance and its null checks cannot be skipped.
   */
  private ItemPmisPwfInstallmentHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvAmount, @NonNull AppCompatTextView tvComputerCode,
      @NonNull AppCompatTextView tvInstallmentDate, @NonNull AppCompatTextView tvInstallmentNumber,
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
  public static ItemPmisPwfInstallmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPmisPwfInstallmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can derive layout parameters
    // for it, while the returned root stays the inflated row rather than the parent.
    View root = inflater.inflate(R.layout.item_pmis_pwf_installment_header, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPmisPwfInstallmentHeaderBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    missingId: {
      // Lookups run in field order and each id is stored first, so if tvAmount and tvStatus are
      // both absent, the error names tvAmount.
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

      // The cast throws ClassCastException when the root is not a LinearLayout, even after all
      // eight views were found.
      return new ItemPmisPwfInstallmentHeaderBinding((LinearLayout) rootView, tvAmount,
          tvComputerCode, tvInstallmentDate, tvInstallmentNumber, tvInterestRate, tvItemType,
          tvSerialNumber, tvStatus);
    }
    // The full resource name is reported. For example, a missing tvStatus gives "Missing required
    // view with ID: com.fenriria.nepalpolice:id/tvStatus".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the six text views of the installment content row layout to final fields. inflate builds
 * the row from its layout resource, optionally adds it to a parent, and hands the root to bind,
 * which can also wrap a root built elsewhere. bind resolves each id under the root in field order
 * and constructs the holder only when all six were found. A missing view ends binding with a
 * NullPointerException naming that view's id.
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

public final class ItemPmisSfwpInstallmentContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvAccumulatedTotal;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvContributionMonth;

  @NonNull
  public final AppCompatTextView tvDepositedDate;

  @NonNull
  public final AppCompatTextView tvDepositingUnit;

  @NonNull
  public final AppCompatTextView tvInterestAccrued;

  /**
   * Private, because bind has checked every argument for null.
   */
  private ItemPmisSfwpInstallmentContentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvAccumulatedTotal, @NonNull AppCompatTextView tvAmount,
      @NonNull AppCompatTextView tvContributionMonth,
      @NonNull AppCompatTextView tvDepositedDate, @NonNull AppCompatTextView tvDepositingUnit,
      @NonNull AppCompatTextView tvInterestAccrued) {
    this.rootView = rootView;
    this.tvAccumulatedTotal = tvAccumulatedTotal;
    this.tvAmount = tvAmount;
    this.tvContributionMonth = tvContributionMonth;
    this.tvDepositedDate = tvDepositedDate;
    this.tvDepositingUnit = tvDepositingUnit;
    this.tvInterestAccrued = tvInterestAccrued;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPmisSfwpInstallmentContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row carries no container layout parameters until attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPmisSfwpInstallmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives matching layout parameters while keeping
    // the row, not the parent, as the returned root.
    View root = inflater.inflate(R.layout.item_pmis_sfwp_installment_content, parent, false);
    // When true, the parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPmisSfwpInstallmentContentBinding bind(@NonNull View rootView) {
    // Declared before the block so its last value, the failed id, survives the break.
    int id;
    missingId: {
      // Only the first missing id is reported, so with tvAccumulatedTotal and tvInterestAccrued
      // both absent, the message names tvAccumulatedTotal.
      id = R.id.tvAccumulatedTotal;
      AppCompatTextView tvAccumulatedTotal = rootView.findViewById(id);
      if (tvAccumulatedTotal == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      AppCompatTextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvContributionMonth;
      AppCompatTextView tvContributionMonth = rootView.findViewById(id);
      if (tvContributionMonth == null) {
        break missingId;
      }

      id = R.id.tvDepositedDate;
      AppCompatTextView tvDepositedDate = rootView.findViewById(id);
      if (tvDepositedDate == null) {
        break missingId;
      }

      id = R.id.tvDepositingUnit;
      AppCompatTextView tvDepositingUnit = rootView.findViewById(id);
      if (tvDepositingUnit == null) {
        break missingId;
      }

      id = R.id.tvInterestAccrued;
      AppCompatTextView tvInterestAccrued = rootView.findViewById(id);
      if (tvInterestAccrued == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is any type other than LinearLayout.
      return new ItemPmisSfwpInstallmentContentBinding((LinearLayout) rootView, tvAccumulatedTotal,
          tvAmount, tvContributionMonth, tvDepositedDate, tvDepositingUnit, tvInterestAccrued);
    }
    // Example: a missing tvInterestAccrued yields "Missing required view with ID:
    // com.fenriria.nepalpolice:id/tvInterestAccrued".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

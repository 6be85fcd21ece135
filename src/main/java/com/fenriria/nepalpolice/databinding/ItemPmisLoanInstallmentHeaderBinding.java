/*
 * Wraps the item_pmis_loan_installment_header layout in a holder that exposes its root and six
 * text views as fields. Both inflate methods end in bind, which finds every view by ID before it
 * calls the private constructor, so a returned holder has all of its fields set. If the layout
 * lacks one of the six IDs, bind throws a NullPointerException naming the first one missing,
 * checked in the order tvBalance, tvDate, tvInterest, tvLoan, tvPrincipal, tvRepayment.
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

public final class ItemPmisLoanInstallmentHeaderBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; it is typed LinearLayout because bind casts the
   * inflated root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvInterest;

  @NonNull
  public final AppCompatTextView tvLoan;

  @NonNull
  public final AppCompatTextView tvPrincipal;

  @NonNull
  public final AppCompatTextView tvRepayment;

  private ItemPmisLoanInstallmentHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvBalance, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvInterest, @NonNull AppCompatTextView tvLoan,
      @NonNull AppCompatTextView tvPrincipal, @NonNull AppCompatTextView tvRepayment) {
    this.rootView = rootView;
    this.tvBalance = tvBalance;
    this.tvDate = tvDate;
    this.tvInterest = tvInterest;
    this.tvLoan = tvLoan;
    this.tvPrincipal = tvPrincipal;
    this.tvRepayment = tvRepayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPmisLoanInstallmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is not attached and gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPmisLoanInstallmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps root as the layout's own top view;
    // with true, inflate would return the parent, and bind would search that instead.
    View root = inflater.inflate(R.layout.item_pmis_loan_installment_header, parent, false);
    // parent must be non-null on this branch because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPmisLoanInstallmentHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.tvBalance;
      AppCompatTextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvInterest;
      AppCompatTextView tvInterest = rootView.findViewById(id);
      if (tvInterest == null) {
        break missingId;
      }

      id = R.id.tvLoan;
      AppCompatTextView tvLoan = rootView.findViewById(id);
      if (tvLoan == null) {
        break missingId;
      }

      id = R.id.tvPrincipal;
      AppCompatTextView tvPrincipal = rootView.findViewById(id);
      if (tvPrincipal == null) {
        break missingId;
      }

      id = R.id.tvRepayment;
      AppCompatTextView tvRepayment = rootView.findViewById(id);
      if (tvRepayment == null) {
        break missingId;
      }

      return new ItemPmisLoanInstallmentHeaderBinding((LinearLayout) rootView, tvBalance, tvDate,
          tvInterest, tvLoan, tvPrincipal, tvRepayment);
    }
    // id still holds the lookup that failed: if tvBalance was found but tvDate was not, the
    // message names tvDate's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

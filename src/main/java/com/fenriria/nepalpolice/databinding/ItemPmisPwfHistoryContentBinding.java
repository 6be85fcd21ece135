/*
 * Binds the item_pmis_pwf_history_content layout to a holder that exposes six text views. Every
 * inflate path ends in bind, which looks up each view by ID from tvInterest to tvSerialNumber. It
 * calls the private constructor only once all six are present, so the holder's fields are never
 * null. A missing ID stops binding with a NullPointerException naming it, and a root that is not a
 * LinearLayout fails at the cast.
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

public final class ItemPmisPwfHistoryContentBinding implements ViewBinding {
  /**
   * Held for getRoot, which returns the same view instance that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvInterest;

  @NonNull
  public final AppCompatTextView tvPaymentAmount;

  @NonNull
  public final AppCompatTextView tvPaymentDateInBs;

  @NonNull
  public final AppCompatTextView tvPaymentMode;

  @NonNull
  public final AppCompatTextView tvPrincipalDeduction;

  @NonNull
  public final AppCompatTextView tvSerialNumber;

  /**
   * Reached only from bind, which has already checked each argument for null.
   */
  private ItemPmisPwfHistoryContentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvInterest, @NonNull AppCompatTextView tvPaymentAmount,
      @NonNull AppCompatTextView tvPaymentDateInBs, @NonNull AppCompatTextView tvPaymentMode,
      @NonNull AppCompatTextView tvPrincipalDeduction,
      @NonNull AppCompatTextView tvSerialNumber) {
    this.rootView = rootView;
    this.tvInterest = tvInterest;
    this.tvPaymentAmount = tvPaymentAmount;
    this.tvPaymentDateInBs = tvPaymentDateInBs;
    this.tvPaymentMode = tvPaymentMode;
    this.tvPrincipalDeduction = tvPrincipalDeduction;
    this.tvSerialNumber = tvSerialNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPmisPwfHistoryContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that passes no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPmisPwfHistoryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params, while attaching happens separately so that root
    // remains the item view that bind searches.
    View root = inflater.inflate(R.layout.item_pmis_pwf_history_content, parent, false);
    // Calls addView on parent, so a null parent with attachToParent set to true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPmisPwfHistoryContentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.tvInterest;
      AppCompatTextView tvInterest = rootView.findViewById(id);
      if (tvInterest == null) {
        break missingId;
      }

      id = R.id.tvPaymentAmount;
      AppCompatTextView tvPaymentAmount = rootView.findViewById(id);
      if (tvPaymentAmount == null) {
        break missingId;
      }

      id = R.id.tvPaymentDateInBs;
      AppCompatTextView tvPaymentDateInBs = rootView.findViewById(id);
      if (tvPaymentDateInBs == null) {
        break missingId;
      }

      id = R.id.tvPaymentMode;
      AppCompatTextView tvPaymentMode = rootView.findViewById(id);
      if (tvPaymentMode == null) {
        break missingId;
      }

      id = R.id.tvPrincipalDeduction;
      AppCompatTextView tvPrincipalDeduction = rootView.findViewById(id);
      if (tvPrincipalDeduction == null) {
        break missingId;
      }

      id = R.id.tvSerialNumber;
      AppCompatTextView tvSerialNumber = rootView.findViewById(id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      // Reached only when all six findViewById calls returned views.
      return new ItemPmisPwfHistoryContentBinding((LinearLayout) rootView, tvInterest,
          tvPaymentAmount, tvPaymentDateInBs, tvPaymentMode, tvPrincipalDeduction, tvSerialNumber);
    }
    // getResourceName turns the failing id into a readable name for the message, e.g.
    // R.id.tvPaymentMode after three earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

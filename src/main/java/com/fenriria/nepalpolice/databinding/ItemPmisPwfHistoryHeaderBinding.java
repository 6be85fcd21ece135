/*
 * Binds the item_pmis_pwf_history_header layout to a holder with the same six text-view fields as
 * ItemPmisPwfHistoryContentBinding, looked up by the same IDs. inflate builds the view and passes
 * it to bind, and bind can also be called directly on a view inflated elsewhere. In both cases the
 * holder is built only after each of the six IDs resolves. When one does not, bind throws a
 * NullPointerException naming the first absent ID in field order.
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

public final class ItemPmisPwfHistoryHeaderBinding implements ViewBinding {
  /**
   * Backs getRoot; bind's cast requires the layout root to be a LinearLayout.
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

  private ItemPmisPwfHistoryHeaderBinding(@NonNull LinearLayout rootView,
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
  public static ItemPmisPwfHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPmisPwfHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is wanted, because inflate with true returns the parent
    // rather than the item root that bind needs.
    View root = inflater.inflate(R.layout.item_pmis_pwf_history_header, parent, false);
    // Only valid with a non-null parent, since this branch calls addView on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPmisPwfHistoryHeaderBinding bind(@NonNull View rootView) {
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

      // All six views are known to be non-null here, matching the @NonNull fields.
      return new ItemPmisPwfHistoryHeaderBinding((LinearLayout) rootView, tvInterest,
          tvPaymentAmount, tvPaymentDateInBs, tvPaymentMode, tvPrincipalDeduction, tvSerialNumber);
    }
    // If tvInterest resolved but tvPaymentAmount did not, id is R.id.tvPaymentAmount and that name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

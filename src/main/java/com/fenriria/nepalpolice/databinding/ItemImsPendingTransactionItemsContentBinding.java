/*
 * Binds the pending-transaction item content row: an action ImageView and six text views inside a
 * LinearLayout root. inflate(inflater) delegates to the three-argument inflate with no parent,
 * which inflates the layout and hands the result to bind. bind may also be called on a view
 * inflated elsewhere. It looks up all seven child views by ID, in field order, and builds the
 * instance only when every lookup succeeds, so the public fields are non-null for the life of the
 * binding.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class ItemImsPendingTransactionItemsContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only non-text view here; bind casts it to ImageView, so a view of an incompatible class
   * under this ID throws ClassCastException.
   */
  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final AppCompatTextView tvInventorySubCategory;

  @NonNull
  public final AppCompatTextView tvReceivedNumber;

  @NonNull
  public final AppCompatTextView tvSerialNumber;

  @NonNull
  public final AppCompatTextView tvSuppliedNumber;

  @NonNull
  public final AppCompatTextView tvUniqueNumber;

  @NonNull
  public final AppCompatTextView tvUnit;

  private ItemImsPendingTransactionItemsContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAction, @NonNull AppCompatTextView tvInventorySubCategory,
      @NonNull AppCompatTextView tvReceivedNumber, @NonNull AppCompatTextView tvSerialNumber,
      @NonNull AppCompatTextView tvSuppliedNumber, @NonNull AppCompatTextView tvUniqueNumber,
      @NonNull AppCompatTextView tvUnit) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.tvInventorySubCategory = tvInventorySubCategory;
    this.tvReceivedNumber = tvReceivedNumber;
    this.tvSerialNumber = tvSerialNumber;
    this.tvSuppliedNumber = tvSuppliedNumber;
    this.tvUniqueNumber = tvUniqueNumber;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImsPendingTransactionItemsContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflated root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImsPendingTransactionItemsContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; attaching happens separately below, after
    // the root has been inflated against the parent.
    View root = inflater.inflate(R.layout.item_ims_pending_transaction_items_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImsPendingTransactionItemsContentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    // Breaking out leaves id at the ID whose lookup returned null. With ivAction and
    // tvInventorySubCategory present but tvReceivedNumber absent, the check at tvReceivedNumber
    // breaks, the error names that ID, and the later views are never looked up.
    missingId: {
      id = R.id.ivAction;
      ImageView ivAction = (ImageView) rootView.findViewById(id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.tvInventorySubCategory;
      AppCompatTextView tvInventorySubCategory = (AppCompatTextView) rootView.findViewById(id);
      if (tvInventorySubCategory == null) {
        break missingId;
      }

      id = R.id.tvReceivedNumber;
      AppCompatTextView tvReceivedNumber = (AppCompatTextView) rootView.findViewById(id);
      if (tvReceivedNumber == null) {
        break missingId;
      }

      id = R.id.tvSerialNumber;
      AppCompatTextView tvSerialNumber = (AppCompatTextView) rootView.findViewById(id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      id = R.id.tvSuppliedNumber;
      AppCompatTextView tvSuppliedNumber = (AppCompatTextView) rootView.findViewById(id);
      if (tvSuppliedNumber == null) {
        break missingId;
      }

      id = R.id.tvUniqueNumber;
      AppCompatTextView tvUniqueNumber = (AppCompatTextView) rootView.findViewById(id);
      if (tvUniqueNumber == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      AppCompatTextView tvUnit = (AppCompatTextView) rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the root must itself be a LinearLayout
      // for the cast to succeed.
      return new ItemImsPendingTransactionItemsContentBinding((LinearLayout) rootView, ivAction,
          tvInventorySubCategory, tvReceivedNumber, tvSerialNumber, tvSuppliedNumber,
          tvUniqueNumber, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

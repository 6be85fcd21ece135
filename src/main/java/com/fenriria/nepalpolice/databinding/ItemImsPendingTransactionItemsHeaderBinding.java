/*
 * Binds the header row of the pending-transaction items list, a LinearLayout holding seven text
 * views whose IDs match the content row's fields, except that the action column here is a text
 * view, not an image. Inflation through either inflate overload ends in bind, and bind can also
 * take a view inflated by other code. bind checks each ID in field order and returns an instance
 * only if all seven are found. Otherwise it throws a NullPointerException naming the first absent
 * ID.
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

public final class ItemImsPendingTransactionItemsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatTextView, so bind requires the view under R.id.tvAction to be one; an
   * ImageView there would fail the cast.
   */
  @NonNull
  public final AppCompatTextView tvAction;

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

  private ItemImsPendingTransactionItemsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvAction, @NonNull AppCompatTextView tvInventorySubCategory,
      @NonNull AppCompatTextView tvReceivedNumber, @NonNull AppCompatTextView tvSerialNumber,
      @NonNull AppCompatTextView tvSuppliedNumber, @NonNull AppCompatTextView tvUniqueNumber,
      @NonNull AppCompatTextView tvUnit) {
    this.rootView = rootView;
    this.tvAction = tvAction;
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
  public static ItemImsPendingTransactionItemsHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for inflating a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImsPendingTransactionItemsHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps layout params derived from the
    // parent while letting the caller decide whether to attach.
    View root = inflater.inflate(R.layout.item_ims_pending_transaction_items_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImsPendingTransactionItemsHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    // When a lookup returns null, control jumps past the return to the lines after this block with
    // id unchanged, so getResourceName reports exactly that ID. For example, a missing tvUnit, the
    // last one checked, is reported only after the six earlier views were found.
    missingId: {
      id = R.id.tvAction;
      AppCompatTextView tvAction = (AppCompatTextView) rootView.findViewById(id);
      if (tvAction == null) {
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

      return new ItemImsPendingTransactionItemsHeaderBinding((LinearLayout) rootView, tvAction,
          tvInventorySubCategory, tvReceivedNumber, tvSerialNumber, tvSuppliedNumber,
          tvUniqueNumber, tvUnit);
    }
    // getResourceName itself throws Resources.NotFoundException if the ID is unknown to the view's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

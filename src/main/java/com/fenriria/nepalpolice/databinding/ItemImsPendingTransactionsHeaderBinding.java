/*
 * Binds the pending-transactions header row: six text views, including one under the tvAction ID,
 * in a LinearLayout root. Each inflate overload inflates the layout and passes the root to bind,
 * which finds every child by ID and builds the binding only when none is missing. The fields are
 * final and set once in the private constructor, so each instance keeps the same views for its
 * whole life.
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

public final class ItemImsPendingTransactionsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvAction;

  @NonNull
  public final AppCompatTextView tvCode;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvFromOffice;

  @NonNull
  public final AppCompatTextView tvFromOfficeDepartment;

  @NonNull
  public final AppCompatTextView tvSerialNumber;

  private ItemImsPendingTransactionsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvAction, @NonNull AppCompatTextView tvCode,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvFromOffice,
      @NonNull AppCompatTextView tvFromOfficeDepartment,
      @NonNull AppCompatTextView tvSerialNumber) {
    this.rootView = rootView;
    this.tvAction = tvAction;
    this.tvCode = tvCode;
    this.tvDate = tvDate;
    this.tvFromOffice = tvFromOffice;
    this.tvFromOfficeDepartment = tvFromOfficeDepartment;
    this.tvSerialNumber = tvSerialNumber;
  }

  /**
   * Returns the LinearLayout root, so callers can use it as a row view without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImsPendingTransactionsHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImsPendingTransactionsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent for layout params only; attachToParent is applied by
    // the addView below, not by the inflater.
    View root = inflater.inflate(R.layout.item_ims_pending_transactions_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImsPendingTransactionsHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    // On the first null lookup, control leaves the block with id set to that ID. For example, if
    // only tvFromOfficeDepartment is missing, five lookups run and the message names
    // R.id.tvFromOfficeDepartment by its resource name.
    missingId: {
      id = R.id.tvAction;
      AppCompatTextView tvAction = (AppCompatTextView) rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvCode;
      AppCompatTextView tvCode = (AppCompatTextView) rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = (AppCompatTextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFromOffice;
      AppCompatTextView tvFromOffice = (AppCompatTextView) rootView.findViewById(id);
      if (tvFromOffice == null) {
        break missingId;
      }

      id = R.id.tvFromOfficeDepartment;
      AppCompatTextView tvFromOfficeDepartment = (AppCompatTextView) rootView.findViewById(id);
      if (tvFromOfficeDepartment == null) {
        break missingId;
      }

      id = R.id.tvSerialNumber;
      AppCompatTextView tvSerialNumber = (AppCompatTextView) rootView.findViewById(id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      return new ItemImsPendingTransactionsHeaderBinding((LinearLayout) rootView, tvAction, tvCode,
          tvDate, tvFromOffice, tvFromOfficeDepartment, tvSerialNumber);
    }
    // Reached only by a break above, so id here is always an ID whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

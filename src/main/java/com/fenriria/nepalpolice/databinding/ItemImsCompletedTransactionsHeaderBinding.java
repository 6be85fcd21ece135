/*
 * Holds typed references to the five text views of the completed-transactions header row and to
 * its LinearLayout root. Both inflate overloads inflate the layout and end in bind, and code
 * holding an already inflated view can call bind directly. bind resolves every view by ID before
 * the constructor runs, so an instance never holds a null field. If the layout lacks any of the
 * IDs, bind throws instead of returning.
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

public final class ItemImsCompletedTransactionsHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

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

  private ItemImsCompletedTransactionsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvCode, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvFromOffice, @NonNull AppCompatTextView tvFromOfficeDepartment,
      @NonNull AppCompatTextView tvSerialNumber) {
    this.rootView = rootView;
    this.tvCode = tvCode;
    this.tvDate = tvDate;
    this.tvFromOffice = tvFromOffice;
    this.tvFromOfficeDepartment = tvFromOfficeDepartment;
    this.tvSerialNumber = tvSerialNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImsCompletedTransactionsHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImsCompletedTransactionsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies the root's layout params, but attaching is left to the
    // addView below so that it only happens when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ims_completed_transactions_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImsCompletedTransactionsHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the ID just tried. For
    // example, if tvDate is absent, id equals R.id.tvDate and the exception message ends with its
    // full resource name, such as <package>:id/tvDate.
    missingId: {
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

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException here even when all five views exist.
      return new ItemImsCompletedTransactionsHeaderBinding((LinearLayout) rootView, tvCode, tvDate,
          tvFromOffice, tvFromOfficeDepartment, tvSerialNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the pending-transactions content row: an action ImageView and five text views under a
 * LinearLayout root. Since the constructor is private, bind is the only way an instance is made,
 * whether reached through inflate or called on a view inflated elsewhere. It fetches the six
 * children by ID and either returns a binding with every field set or throws, naming the first ID
 * it could not find.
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

public final class ItemImsPendingTransactionsContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAction;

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

  private ItemImsPendingTransactionsContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAction, @NonNull AppCompatTextView tvCode,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvFromOffice,
      @NonNull AppCompatTextView tvFromOfficeDepartment,
      @NonNull AppCompatTextView tvSerialNumber) {
    // Stores the very views bind found, so later changes made through these fields act on the
    // inflated layout itself.
    this.rootView = rootView;
    this.ivAction = ivAction;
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
  public static ItemImsPendingTransactionsContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImsPendingTransactionsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ims_pending_transactions_content, parent, false);
    // Only the caller's flag decides attachment; the inflater was told not to attach, so the root
    // is added to the parent at most once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImsPendingTransactionsContentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    // ivAction is tried first, so a layout missing both it and tvCode reports R.id.ivAction; id
    // always names the first failing lookup.
    missingId: {
      id = R.id.ivAction;
      ImageView ivAction = (ImageView) rootView.findViewById(id);
      if (ivAction == null) {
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

      // Both the root cast to LinearLayout and the child casts above assume the layout's view
      // classes match the field types; a mismatch throws ClassCastException rather than the
      // missing-view error.
      return new ItemImsPendingTransactionsContentBinding((LinearLayout) rootView, ivAction, tvCode,
          tvDate, tvFromOffice, tvFromOfficeDepartment, tvSerialNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, non-null handles to the views of a layout whose root must be a SwipeRefreshLayout.
 * A caller either inflates the layout through inflate, which then calls bind, or passes an already
 * inflated root straight to bind. bind looks up each required child by id in a fixed order, wraps
 * the emptyState view in a MessageBinding, and passes everything to the private constructor, so
 * each public field is set once. The first id that cannot be found stops the lookups and ends in a
 * NullPointerException that names it.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class FragmentImsCompletedTransactionsChangedUiBinding implements ViewBinding {
  /**
   * Refers to the same object as swipeRefreshLayout, since bind uses the one root view for both;
   * getRoot returns this field.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button btnExport;

  /**
   * Holds the nested binding made from the view with id emptyState, not that view itself.
   */
  @NonNull
  public final MessageBinding emptyState;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivFromDateIcon;

  @NonNull
  public final ImageView ivToDateIcon;

  @NonNull
  public final ProgressBar progresBar;

  @NonNull
  public final RecyclerView rvCompletedTransactions;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvDateFrom;

  @NonNull
  public final TextView tvDateRangeSeparator;

  @NonNull
  public final TextView tvDateTo;

  @NonNull
  public final TextView tvSelectDate;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private FragmentImsCompletedTransactionsChangedUiBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button btnExport, @NonNull MessageBinding emptyState, @NonNull EditText etSearch,
      @NonNull ImageView ivFromDateIcon, @NonNull ImageView ivToDateIcon,
      @NonNull ProgressBar progresBar, @NonNull RecyclerView rvCompletedTransactions,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvDateFrom,
      @NonNull TextView tvDateRangeSeparator, @NonNull TextView tvDateTo,
      @NonNull TextView tvSelectDate) {
    this.rootView = rootView;
    this.btnExport = btnExport;
    this.emptyState = emptyState;
    this.etSearch = etSearch;
    this.ivFromDateIcon = ivFromDateIcon;
    this.ivToDateIcon = ivToDateIcon;
    this.progresBar = progresBar;
    this.rvCompletedTransactions = rvCompletedTransactions;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvDateFrom = tvDateFrom;
    this.tvDateRangeSeparator = tvDateRangeSeparator;
    this.tvDateTo = tvDateTo;
    this.tvSelectDate = tvSelectDate;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImsCompletedTransactionsChangedUiBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no parent-derived layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImsCompletedTransactionsChangedUiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root instead of parent, while a
    // non-null parent still supplies layout parameters; attaching is then done by hand.
    View root = inflater.inflate(R.layout.fragment_ims_completed_transactions_changed_ui, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true, since addView is called on
      // it directly.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child still throws even though root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentImsCompletedTransactionsChangedUiBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and falls through to the exception below,
    // with id still set to the view that was not found.
    missingId: {
      id = R.id.btnExport;
      Button btnExport = rootView.findViewById(R.id.btnExport);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.emptyState;
      View emptyState = rootView.findViewById(R.id.emptyState);
      if (emptyState == null) {
        break missingId;
      }
      // Runs only after the null check above, so MessageBinding.bind never receives null here.
      MessageBinding binding_emptyState = MessageBinding.bind(emptyState);

      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(R.id.etSearch);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivFromDateIcon;
      ImageView ivFromDateIcon = rootView.findViewById(R.id.ivFromDateIcon);
      if (ivFromDateIcon == null) {
        break missingId;
      }

      id = R.id.ivToDateIcon;
      ImageView ivToDateIcon = rootView.findViewById(R.id.ivToDateIcon);
      if (ivToDateIcon == null) {
        break missingId;
      }

      id = R.id.progresBar;
      ProgressBar progresBar = rootView.findViewById(R.id.progresBar);
      if (progresBar == null) {
        break missingId;
      }

      id = R.id.rvCompletedTransactions;
      RecyclerView rvCompletedTransactions = rootView.findViewById(R.id.rvCompletedTransactions);
      if (rvCompletedTransactions == null) {
        break missingId;
      }

      // The root itself serves as swipeRefreshLayout, so no lookup or null check is needed; the
      // cast throws ClassCastException if the layout's root is another type, but only once the
      // seven lookups before it have succeeded.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tvDateFrom;
      TextView tvDateFrom = rootView.findViewById(R.id.tvDateFrom);
      if (tvDateFrom == null) {
        break missingId;
      }

      id = R.id.tvDateRangeSeparator;
      TextView tvDateRangeSeparator = rootView.findViewById(R.id.tvDateRangeSeparator);
      if (tvDateRangeSeparator == null) {
        break missingId;
      }

      id = R.id.tvDateTo;
      TextView tvDateTo = rootView.findViewById(R.id.tvDateTo);
      if (tvDateTo == null) {
        break missingId;
      }

      id = R.id.tvSelectDate;
      TextView tvSelectDate = rootView.findViewById(R.id.tvSelectDate);
      if (tvSelectDate == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view; the root is cast again for the
      // rootView argument.
      return new FragmentImsCompletedTransactionsChangedUiBinding((SwipeRefreshLayout) rootView,
          btnExport, binding_emptyState, etSearch, ivFromDateIcon, ivToDateIcon, progresBar,
          rvCompletedTransactions, swipeRefreshLayout, tvDateFrom, tvDateRangeSeparator, tvDateTo,
          tvSelectDate);
    }
    // getResourceName gives the package:type/entry form, so if tvDateTo is absent the message ends
    // in the package name followed by :id/tvDateTo. Only the first absent id is named, because the
    // lookups stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

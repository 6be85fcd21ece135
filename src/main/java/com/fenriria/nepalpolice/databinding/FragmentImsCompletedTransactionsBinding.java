/*
 * Collects the views of the fragment_ims_completed_transactions layout under a LinearLayout root.
 * These are a search field, date-range texts and icons, two ObservableHorizontalScrollView
 * containers, a details LinearLayout, a RecyclerView, and two included sub-layouts held as
 * EmptyStateBinding and ProgressBarBinding objects. inflate builds the layout and passes its root
 * to bind. bind checks each id in turn, wraps the two included roots in their own bindings, and
 * only then constructs this object. Because construction comes after all lookups, every public
 * field is non-null in any instance. The fields are final, so rebinding needs a fresh call to
 * bind.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;
import com.fenriria.nepalpolice.framework.custom_views.ObservableHorizontalScrollView;

public final class FragmentImsCompletedTransactionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a View, and the included view is not kept as a field of its
   * own here.
   */
  @NonNull
  public final EmptyStateBinding emptyState;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ObservableHorizontalScrollView hsvCompletedTransactionsTableContent;

  @NonNull
  public final ObservableHorizontalScrollView hsvCompletedTransactionsTableTitle;

  @NonNull
  public final ImageView ivFromDateIcon;

  @NonNull
  public final ImageView ivToDateIcon;

  @NonNull
  public final LinearLayout llCompletedTransactionsDetails;

  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final RecyclerView rvCompletedTransactions;

  @NonNull
  public final TextView tvDateFrom;

  @NonNull
  public final TextView tvDateRangeSeparator;

  @NonNull
  public final TextView tvDateTo;

  @NonNull
  public final TextView tvSelectDate;

  private FragmentImsCompletedTransactionsBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyStateBinding emptyState, @NonNull EditText etSearch,
      @NonNull ObservableHorizontalScrollView hsvCompletedTransactionsTableContent,
      @NonNull ObservableHorizontalScrollView hsvCompletedTransactionsTableTitle,
      @NonNull ImageView ivFromDateIcon, @NonNull ImageView ivToDateIcon,
      @NonNull LinearLayout llCompletedTransactionsDetails, @NonNull ProgressBarBinding progressBar,
      @NonNull RecyclerView rvCompletedTransactions, @NonNull TextView tvDateFrom,
      @NonNull TextView tvDateRangeSeparator, @NonNull TextView tvDateTo,
      @NonNull TextView tvSelectDate) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.etSearch = etSearch;
    this.hsvCompletedTransactionsTableContent = hsvCompletedTransactionsTableContent;
    this.hsvCompletedTransactionsTableTitle = hsvCompletedTransactionsTableTitle;
    this.ivFromDateIcon = ivFromDateIcon;
    this.ivToDateIcon = ivToDateIcon;
    this.llCompletedTransactionsDetails = llCompletedTransactionsDetails;
    this.progressBar = progressBar;
    this.rvCompletedTransactions = rvCompletedTransactions;
    this.tvDateFrom = tvDateFrom;
    this.tvDateRangeSeparator = tvDateRangeSeparator;
    this.tvDateTo = tvDateTo;
    this.tvSelectDate = tvSelectDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImsCompletedTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImsCompletedTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. The addView below attaches
    // it only when attachToParent is true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ims_completed_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImsCompletedTransactionsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each assigns id first, so a break leaves id at the first view
    // that was not found. For example, if emptyState is present but etSearch is missing, etSearch
    // is reported.
    missingId: {
      id = R.id.emptyState;
      // Found as a plain View because it is the root of an included layout. It is not cast here
      // and is handed to EmptyStateBinding.bind below.
      View emptyState = rootView.findViewById(id);
      if (emptyState == null) {
        break missingId;
      }
      // This nested bind runs before the later lookups, so anything it throws propagates before
      // this method checks etSearch and the views after it.
      EmptyStateBinding binding_emptyState = EmptyStateBinding.bind(emptyState);

      id = R.id.etSearch;
      EditText etSearch = (EditText) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.hsvCompletedTransactionsTableContent;
      // Both scroll views are cast to ObservableHorizontalScrollView, so the layout must use that
      // class, or a subclass, for these ids.
      ObservableHorizontalScrollView hsvCompletedTransactionsTableContent = (ObservableHorizontalScrollView) rootView.findViewById(id);
      if (hsvCompletedTransactionsTableContent == null) {
        break missingId;
      }

      id = R.id.hsvCompletedTransactionsTableTitle;
      ObservableHorizontalScrollView hsvCompletedTransactionsTableTitle = (ObservableHorizontalScrollView) rootView.findViewById(id);
      if (hsvCompletedTransactionsTableTitle == null) {
        break missingId;
      }

      id = R.id.ivFromDateIcon;
      ImageView ivFromDateIcon = (ImageView) rootView.findViewById(id);
      if (ivFromDateIcon == null) {
        break missingId;
      }

      id = R.id.ivToDateIcon;
      ImageView ivToDateIcon = (ImageView) rootView.findViewById(id);
      if (ivToDateIcon == null) {
        break missingId;
      }

      id = R.id.llCompletedTransactionsDetails;
      LinearLayout llCompletedTransactionsDetails = (LinearLayout) rootView.findViewById(id);
      if (llCompletedTransactionsDetails == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Same pattern as emptyState: the view is located by id progressBar and wrapped by
      // ProgressBarBinding.bind, so the stored field is the binding.
      View progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      id = R.id.rvCompletedTransactions;
      RecyclerView rvCompletedTransactions = (RecyclerView) rootView.findViewById(id);
      if (rvCompletedTransactions == null) {
        break missingId;
      }

      id = R.id.tvDateFrom;
      TextView tvDateFrom = (TextView) rootView.findViewById(id);
      if (tvDateFrom == null) {
        break missingId;
      }

      id = R.id.tvDateRangeSeparator;
      TextView tvDateRangeSeparator = (TextView) rootView.findViewById(id);
      if (tvDateRangeSeparator == null) {
        break missingId;
      }

      id = R.id.tvDateTo;
      TextView tvDateTo = (TextView) rootView.findViewById(id);
      if (tvDateTo == null) {
        break missingId;
      }

      id = R.id.tvSelectDate;
      TextView tvSelectDate = (TextView) rootView.findViewById(id);
      if (tvSelectDate == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups and both nested binds succeed. The root must be a
      // LinearLayout for this cast.
      return new FragmentImsCompletedTransactionsBinding((LinearLayout) rootView,
          binding_emptyState, etSearch, hsvCompletedTransactionsTableContent,
          hsvCompletedTransactionsTableTitle, ivFromDateIcon, ivToDateIcon,
          llCompletedTransactionsDetails, binding_progressBar, rvCompletedTransactions, tvDateFrom,
          tvDateRangeSeparator, tvDateTo, tvSelectDate);
    }
    // Converts the stored id to its resource name for the message, for example
    // com.fenriria.nepalpolice:id/tvDateTo when that text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

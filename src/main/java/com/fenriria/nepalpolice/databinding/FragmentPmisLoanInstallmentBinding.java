/*
 * Binds the fragment_pmis_loan_installment layout to typed fields: a SwipeRefreshLayout root, a
 * details button, a summary card, two ObservableHorizontalScrollView instances, a LinearLayout, a
 * RecyclerView, two text views and nested bindings for the included empty-state and progress-bar
 * layouts. Either inflate overload builds the tree and hands it to bind, which looks up each child
 * by id and calls the private constructor only when every lookup succeeded. A missing id ends in a
 * NullPointerException naming it, so an instance never holds a null field.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;
import com.fenriria.nepalpolice.framework.custom_views.ObservableHorizontalScrollView;

public final class FragmentPmisLoanInstallmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatButton btnViewDetails;

  @NonNull
  public final CardView cvLoanSummary;

  @NonNull
  public final EmptyStateBinding emptyState;

  /**
   * Content and title rows each get their own scroll view of the same custom type; this class only
   * exposes them and does not link their scrolling.
   */
  @NonNull
  public final ObservableHorizontalScrollView hsvLoansTableContent;

  @NonNull
  public final ObservableHorizontalScrollView hsvLoansTableTitle;

  @NonNull
  public final LinearLayout llLoanDetails;

  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final RecyclerView rvLoanInstallments;

  /**
   * Same instance as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvLoanAmountBody;

  @NonNull
  public final AppCompatTextView tvLoanAmountTitle;

  /**
   * Private and reached only from bind after every lookup has passed, so each final field is set
   * once and is never null.
   */
  private FragmentPmisLoanInstallmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatButton btnViewDetails, @NonNull CardView cvLoanSummary,
      @NonNull EmptyStateBinding emptyState,
      @NonNull ObservableHorizontalScrollView hsvLoansTableContent,
      @NonNull ObservableHorizontalScrollView hsvLoansTableTitle,
      @NonNull LinearLayout llLoanDetails, @NonNull ProgressBarBinding progressBar,
      @NonNull RecyclerView rvLoanInstallments, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView tvLoanAmountBody, @NonNull AppCompatTextView tvLoanAmountTitle) {
    this.rootView = rootView;
    this.btnViewDetails = btnViewDetails;
    this.cvLoanSummary = cvLoanSummary;
    this.emptyState = emptyState;
    this.hsvLoansTableContent = hsvLoansTableContent;
    this.hsvLoansTableTitle = hsvLoansTableTitle;
    this.llLoanDetails = llLoanDetails;
    this.progressBar = progressBar;
    this.rvLoanInstallments = rvLoanInstallments;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvLoanAmountBody = tvLoanAmountBody;
    this.tvLoanAmountTitle = tvLoanAmountTitle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPmisLoanInstallmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPmisLoanInstallmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the returned view is the layout's own root, not parent;
    // attaching happens below with addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_pmis_loan_installment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPmisLoanInstallmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each step stores its id before searching, so a break leaves id on the first missing view in
    // the order written here.
    missingId: {
      id = R.id.btnViewDetails;
      AppCompatButton btnViewDetails = rootView.findViewById(id);
      if (btnViewDetails == null) {
        break missingId;
      }

      id = R.id.cvLoanSummary;
      CardView cvLoanSummary = rootView.findViewById(id);
      if (cvLoanSummary == null) {
        break missingId;
      }

      id = R.id.emptyState;
      View emptyState = rootView.findViewById(id);
      if (emptyState == null) {
        break missingId;
      }
      // The included layout gets its own binding, which checks its inner ids and may throw its own
      // error.
      EmptyStateBinding binding_emptyState = EmptyStateBinding.bind(emptyState);

      id = R.id.hsvLoansTableContent;
      ObservableHorizontalScrollView hsvLoansTableContent = rootView.findViewById(id);
      if (hsvLoansTableContent == null) {
        break missingId;
      }

      id = R.id.hsvLoansTableTitle;
      ObservableHorizontalScrollView hsvLoansTableTitle = rootView.findViewById(id);
      if (hsvLoansTableTitle == null) {
        break missingId;
      }

      id = R.id.llLoanDetails;
      LinearLayout llLoanDetails = rootView.findViewById(id);
      if (llLoanDetails == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      id = R.id.rvLoanInstallments;
      RecyclerView rvLoanInstallments = rootView.findViewById(id);
      if (rvLoanInstallments == null) {
        break missingId;
      }

      // Cast, not looked up: a root that is not a SwipeRefreshLayout gives ClassCastException
      // instead of the missing-view message.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tvLoanAmountBody;
      AppCompatTextView tvLoanAmountBody = rootView.findViewById(id);
      if (tvLoanAmountBody == null) {
        break missingId;
      }

      id = R.id.tvLoanAmountTitle;
      AppCompatTextView tvLoanAmountTitle = rootView.findViewById(id);
      if (tvLoanAmountTitle == null) {
        break missingId;
      }

      return new FragmentPmisLoanInstallmentBinding((SwipeRefreshLayout) rootView, btnViewDetails,
          cvLoanSummary, binding_emptyState, hsvLoansTableContent, hsvLoansTableTitle, llLoanDetails,
          binding_progressBar, rvLoanInstallments, swipeRefreshLayout, tvLoanAmountBody,
          tvLoanAmountTitle);
    }
    // Reached only through a break; converts the failed id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, final references to the views of the activity_pmis_pwf_history layout under a
 * SwipeRefreshLayout root: a toolbar, a RecyclerView, two ObservableHorizontalScrollView
 * instances, several text views and two nested bindings. inflate builds the tree and gives its
 * root to bind, which looks views up by id in a fixed order and passes them to the private
 * constructor. The emptyState and progressBar entries are found as plain views and turned into
 * EmptyStateBinding and ProgressBarBinding instances before construction, so callers reach their
 * inner views through those objects. bind returns a complete instance or throws, naming the first
 * absent view.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;
import com.fenriria.nepalpolice.framework.custom_views.ObservableHorizontalScrollView;

public final class ActivityPmisPwfHistoryBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * A nested binding rather than a view, built from the view with id emptyState; its own views are
   * reached through it.
   */
  @NonNull
  public final EmptyStateBinding emptyState;

  @NonNull
  public final LinearLayout llPwfHistory;

  @NonNull
  public final ObservableHorizontalScrollView osvPwfHistoryTableContent;

  @NonNull
  public final ObservableHorizontalScrollView osvPwfHistoryTableTitle;

  /**
   * A ProgressBarBinding, not a ProgressBar widget; the view it wraps has id progressBar.
   */
  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final RecyclerView rvPwfHistoryDetails;

  /**
   * Same object as rootView, taken without a lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvInstallmentAmount;

  @NonNull
  public final AppCompatTextView tvInstallmentNumber;

  @NonNull
  public final AppCompatTextView tvInterestRate;

  @NonNull
  public final TextView tvPwfHistoriesEmptyState;

  @NonNull
  public final AppCompatTextView tvRemainingAmount;

  @NonNull
  public final AppCompatTextView tvTotalInterestPaid;

  @NonNull
  public final AppCompatTextView tvTotalPrincipalPaidAmount;

  /**
   * Receives the already-built nested bindings, not raw views, for emptyState and progressBar;
   * only bind calls it.
   */
  private ActivityPmisPwfHistoryBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EmptyStateBinding emptyState, @NonNull LinearLayout llPwfHistory,
      @NonNull ObservableHorizontalScrollView osvPwfHistoryTableContent,
      @NonNull ObservableHorizontalScrollView osvPwfHistoryTableTitle,
      @NonNull ProgressBarBinding progressBar, @NonNull RecyclerView rvPwfHistoryDetails,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvInstallmentAmount,
      @NonNull AppCompatTextView tvInstallmentNumber, @NonNull AppCompatTextView tvInterestRate,
      @NonNull TextView tvPwfHistoriesEmptyState, @NonNull AppCompatTextView tvRemainingAmount,
      @NonNull AppCompatTextView tvTotalInterestPaid,
      @NonNull AppCompatTextView tvTotalPrincipalPaidAmount) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.llPwfHistory = llPwfHistory;
    this.osvPwfHistoryTableContent = osvPwfHistoryTableContent;
    this.osvPwfHistoryTableTitle = osvPwfHistoryTableTitle;
    this.progressBar = progressBar;
    this.rvPwfHistoryDetails = rvPwfHistoryDetails;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvInstallmentAmount = tvInstallmentAmount;
    this.tvInstallmentNumber = tvInstallmentNumber;
    this.tvInterestRate = tvInterestRate;
    this.tvPwfHistoriesEmptyState = tvPwfHistoriesEmptyState;
    this.tvRemainingAmount = tvRemainingAmount;
    this.tvTotalInterestPaid = tvTotalInterestPaid;
    this.tvTotalPrincipalPaidAmount = tvTotalPrincipalPaidAmount;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPmisPwfHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root comes back detached, with its layout_ attributes not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPmisPwfHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so inflate returns the layout root that bind needs. A true attachToParent
    // then adds the root by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_pmis_pwf_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPmisPwfHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before searching, so a null result breaks out with id naming that
    // view. The order of steps decides which absent view is reported.
    missingId: {
      id = R.id.emptyState;
      // Looked up as a plain View because it is handed to EmptyStateBinding.bind rather than
      // stored directly.
      View emptyState = rootView.findViewById(id);
      if (emptyState == null) {
        break missingId;
      }
      // Wrapped right after its null check, so the nested bind only receives a found view and runs
      // before the remaining lookups.
      EmptyStateBinding binding_emptyState = EmptyStateBinding.bind(emptyState);

      id = R.id.llPwfHistory;
      LinearLayout llPwfHistory = rootView.findViewById(id);
      if (llPwfHistory == null) {
        break missingId;
      }

      id = R.id.osvPwfHistoryTableContent;
      ObservableHorizontalScrollView osvPwfHistoryTableContent = rootView.findViewById(id);
      if (osvPwfHistoryTableContent == null) {
        break missingId;
      }

      id = R.id.osvPwfHistoryTableTitle;
      ObservableHorizontalScrollView osvPwfHistoryTableTitle = rootView.findViewById(id);
      if (osvPwfHistoryTableTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      // Same pattern as emptyState: the found view is wrapped, and the constructor receives the
      // binding, not the view.
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      id = R.id.rvPwfHistoryDetails;
      RecyclerView rvPwfHistoryDetails = rootView.findViewById(id);
      if (rvPwfHistoryDetails == null) {
        break missingId;
      }

      // The root itself, so there is no lookup or null check; the cast throws ClassCastException
      // if the root is not a SwipeRefreshLayout.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvInstallmentAmount;
      AppCompatTextView tvInstallmentAmount = rootView.findViewById(id);
      if (tvInstallmentAmount == null) {
        break missingId;
      }

      id = R.id.tvInstallmentNumber;
      AppCompatTextView tvInstallmentNumber = rootView.findViewById(id);
      if (tvInstallmentNumber == null) {
        break missingId;
      }

      id = R.id.tvInterestRate;
      AppCompatTextView tvInterestRate = rootView.findViewById(id);
      if (tvInterestRate == null) {
        break missingId;
      }

      id = R.id.tvPwfHistoriesEmptyState;
      TextView tvPwfHistoriesEmptyState = rootView.findViewById(id);
      if (tvPwfHistoriesEmptyState == null) {
        break missingId;
      }

      id = R.id.tvRemainingAmount;
      AppCompatTextView tvRemainingAmount = rootView.findViewById(id);
      if (tvRemainingAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalInterestPaid;
      AppCompatTextView tvTotalInterestPaid = rootView.findViewById(id);
      if (tvTotalInterestPaid == null) {
        break missingId;
      }

      id = R.id.tvTotalPrincipalPaidAmount;
      AppCompatTextView tvTotalPrincipalPaidAmount = rootView.findViewById(id);
      if (tvTotalPrincipalPaidAmount == null) {
        break missingId;
      }

      // rootView is passed twice, once cast as the private root and once as swipeRefreshLayout, so
      // both refer to one view.
      return new ActivityPmisPwfHistoryBinding((SwipeRefreshLayout) rootView, binding_emptyState,
          llPwfHistory, osvPwfHistoryTableContent, osvPwfHistoryTableTitle, binding_progressBar,
          rvPwfHistoryDetails, swipeRefreshLayout, toolbar, tvInstallmentAmount,
          tvInstallmentNumber, tvInterestRate, tvPwfHistoriesEmptyState, tvRemainingAmount,
          tvTotalInterestPaid, tvTotalPrincipalPaidAmount);
    }
    // Example: if emptyState and the scroll views are found but rvPwfHistoryDetails is not, id
    // holds that view's id, and the message ends with its full package:id/rvPwfHistoryDetails
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

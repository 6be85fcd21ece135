/*
 * Gives typed, non-null handles to the views of a layout with a SwipeRefreshLayout root that holds
 * a search field, date pickers, two ObservableHorizontalScrollView views, a LinearLayout and a
 * RecyclerView. inflate builds the layout without attaching it, optionally adds it to a parent,
 * and then defers to bind. bind finds fourteen children by id in field order, wraps the emptyState
 * view in a MessageBinding, and reuses the root as swipeRefreshLayout. A NullPointerException
 * naming the first absent id replaces the binding when any lookup fails, so a returned binding
 * always has every field filled.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;
import com.fenriria.nepalpolice.framework.custom_views.ObservableHorizontalScrollView;

public final class FragmentImsPendingTransactionsBinding implements ViewBinding {
  /**
   * Same object as the public swipeRefreshLayout field; getRoot hands it back to the caller.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button btnExport;

  /**
   * A MessageBinding built in bind from the emptyState view, rather than the raw view.
   */
  @NonNull
  public final MessageBinding emptyState;

  @NonNull
  public final EditText etSearch;

  /**
   * Required like every other field: bind throws if either this view or
   * hsvPendingTransactionsTableTitle is absent from the layout.
   */
  @NonNull
  public final ObservableHorizontalScrollView hsvPendingTransactionsTableContent;

  @NonNull
  public final ObservableHorizontalScrollView hsvPendingTransactionsTableTitle;

  @NonNull
  public final ImageView ivFromDateIcon;

  @NonNull
  public final ImageView ivToDateIcon;

  @NonNull
  public final LinearLayout llPendingTransactionsDetails;

  @NonNull
  public final ProgressBar progresBar;

  @NonNull
  public final RecyclerView rvPendingTransactions;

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
   * Reachable only through bind, which guarantees each argument is non-null before constructing.
   */
  private FragmentImsPendingTransactionsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button btnExport, @NonNull MessageBinding emptyState, @NonNull EditText etSearch,
      @NonNull ObservableHorizontalScrollView hsvPendingTransactionsTableContent,
      @NonNull ObservableHorizontalScrollView hsvPendingTransactionsTableTitle,
      @NonNull ImageView ivFromDateIcon, @NonNull ImageView ivToDateIcon,
      @NonNull LinearLayout llPendingTransactionsDetails, @NonNull ProgressBar progresBar,
      @NonNull RecyclerView rvPendingTransactions, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvDateFrom, @NonNull TextView tvDateRangeSeparator,
      @NonNull TextView tvDateTo, @NonNull TextView tvSelectDate) {
    this.rootView = rootView;
    this.btnExport = btnExport;
    this.emptyState = emptyState;
    this.etSearch = etSearch;
    this.hsvPendingTransactionsTableContent = hsvPendingTransactionsTableContent;
    this.hsvPendingTransactionsTableTitle = hsvPendingTransactionsTableTitle;
    this.ivFromDateIcon = ivFromDateIcon;
    this.ivToDateIcon = ivToDateIcon;
    this.llPendingTransactionsDetails = llPendingTransactionsDetails;
    this.progresBar = progresBar;
    this.rvPendingTransactions = rvPendingTransactions;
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
  public static FragmentImsPendingTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImsPendingTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout's own root, which bind
    // needs; parent, when given, only contributes layout parameters at this step.
    View root = inflater.inflate(R.layout.fragment_ims_pending_transactions, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    // If bind throws, root stays added to parent because attaching already happened above.
    return bind(root);
  }

  /**
   * Expects rootView to be the root of fragment_ims_pending_transactions; each child is searched
   * for in rootView and its descendants, and the first one absent ends the search.
   */
  @NonNull
  public static FragmentImsPendingTransactionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any break out of this block jumps past the return to the exception code, where id still
    // names the lookup that failed.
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
      // Created only once emptyState is known to be non-null.
      MessageBinding binding_emptyState = MessageBinding.bind(emptyState);

      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(R.id.etSearch);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.hsvPendingTransactionsTableContent;
      // findViewById casts to the declared type, so a view of another class under this id throws
      // ClassCastException here instead of taking the break path.
      ObservableHorizontalScrollView hsvPendingTransactionsTableContent = rootView.findViewById(R.id.hsvPendingTransactionsTableContent);
      if (hsvPendingTransactionsTableContent == null) {
        break missingId;
      }

      id = R.id.hsvPendingTransactionsTableTitle;
      ObservableHorizontalScrollView hsvPendingTransactionsTableTitle = rootView.findViewById(R.id.hsvPendingTransactionsTableTitle);
      if (hsvPendingTransactionsTableTitle == null) {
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

      id = R.id.llPendingTransactionsDetails;
      LinearLayout llPendingTransactionsDetails = rootView.findViewById(R.id.llPendingTransactionsDetails);
      if (llPendingTransactionsDetails == null) {
        break missingId;
      }

      id = R.id.progresBar;
      ProgressBar progresBar = rootView.findViewById(R.id.progresBar);
      if (progresBar == null) {
        break missingId;
      }

      id = R.id.rvPendingTransactions;
      RecyclerView rvPendingTransactions = rootView.findViewById(R.id.rvPendingTransactions);
      if (rvPendingTransactions == null) {
        break missingId;
      }

      // No lookup is needed because the root is the SwipeRefreshLayout; the cast fails with
      // ClassCastException for any other root type, but only after the ten lookups above succeed.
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

      // Reached only when all fourteen lookups found a view, so no field of the new binding is
      // null.
      return new FragmentImsPendingTransactionsBinding((SwipeRefreshLayout) rootView, btnExport,
          binding_emptyState, etSearch, hsvPendingTransactionsTableContent,
          hsvPendingTransactionsTableTitle, ivFromDateIcon, ivToDateIcon, llPendingTransactionsDetails,
          progresBar, rvPendingTransactions, swipeRefreshLayout, tvDateFrom, tvDateRangeSeparator,
          tvDateTo, tvSelectDate);
    }
    // The message uses the full resource name: a missing hsvPendingTransactionsTableTitle yields
    // the package, then :id/hsvPendingTransactionsTableTitle, after "Missing required view with
    // ID: ".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

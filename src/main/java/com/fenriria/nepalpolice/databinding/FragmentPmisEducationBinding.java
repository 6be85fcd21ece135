/*
 * Gives typed handles to a layout whose SwipeRefreshLayout root holds two
 * ObservableHorizontalScrollView views, a LinearLayout and a RecyclerView, along with emptyState
 * and progressBar sections that are stored as nested EmptyStateBinding and ProgressBarBinding
 * objects. inflate builds the layout and optionally attaches it before handing it to bind. bind
 * checks the six children one by one, creates the nested bindings, and reuses the root as
 * swipeRefreshLayout. A missing child aborts the whole bind with a NullPointerException that names
 * its id, so no partly filled binding is ever returned.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;
import com.fenriria.nepalpolice.framework.custom_views.ObservableHorizontalScrollView;

public final class FragmentPmisEducationBinding implements ViewBinding {
  /**
   * Refers to the same root object as swipeRefreshLayout; getRoot exposes it.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Holds the EmptyStateBinding built from the emptyState view, not the view.
   */
  @NonNull
  public final EmptyStateBinding emptyState;

  @NonNull
  public final ObservableHorizontalScrollView hsvEducationTableContent;

  @NonNull
  public final ObservableHorizontalScrollView hsvEducationTableTitle;

  @NonNull
  public final LinearLayout llEducationDetails;

  /**
   * A nested ProgressBarBinding rather than a progress widget; bind builds it from the view with
   * id progressBar.
   */
  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final RecyclerView rvEducationDetails;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private: bind is the only path in, and it passes only non-null values.
   */
  private FragmentPmisEducationBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EmptyStateBinding emptyState,
      @NonNull ObservableHorizontalScrollView hsvEducationTableContent,
      @NonNull ObservableHorizontalScrollView hsvEducationTableTitle,
      @NonNull LinearLayout llEducationDetails, @NonNull ProgressBarBinding progressBar,
      @NonNull RecyclerView rvEducationDetails, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.hsvEducationTableContent = hsvEducationTableContent;
    this.hsvEducationTableTitle = hsvEducationTableTitle;
    this.llEducationDetails = llEducationDetails;
    this.progressBar = progressBar;
    this.rvEducationDetails = rvEducationDetails;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPmisEducationBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, since no parent is passed and attaching is off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPmisEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root; parent, if non-null, only
    // shapes the layout parameters here.
    View root = inflater.inflate(R.layout.fragment_pmis_education, parent, false);
    if (attachToParent) {
      // Calls addView on parent directly, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    // Because attaching happens first, a bind failure leaves root inside parent.
    return bind(root);
  }

  /**
   * rootView must be a SwipeRefreshLayout that contains all six required ids among its
   * descendants.
   */
  @NonNull
  public static FragmentPmisEducationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips construction and reaches the throw, with id holding
    // the failed lookup.
    missingId: {
      id = R.id.emptyState;
      View emptyState = rootView.findViewById(R.id.emptyState);
      if (emptyState == null) {
        break missingId;
      }
      // Built only after the null check, so the nested bind is never given null.
      EmptyStateBinding binding_emptyState = EmptyStateBinding.bind(emptyState);

      id = R.id.hsvEducationTableContent;
      ObservableHorizontalScrollView hsvEducationTableContent = rootView.findViewById(R.id.hsvEducationTableContent);
      if (hsvEducationTableContent == null) {
        break missingId;
      }

      id = R.id.hsvEducationTableTitle;
      ObservableHorizontalScrollView hsvEducationTableTitle = rootView.findViewById(R.id.hsvEducationTableTitle);
      if (hsvEducationTableTitle == null) {
        break missingId;
      }

      id = R.id.llEducationDetails;
      LinearLayout llEducationDetails = rootView.findViewById(R.id.llEducationDetails);
      if (llEducationDetails == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }
      // The progressBar view becomes a ProgressBarBinding here, and only that binding is kept in
      // the field.
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      id = R.id.rvEducationDetails;
      RecyclerView rvEducationDetails = rootView.findViewById(R.id.rvEducationDetails);
      if (rvEducationDetails == null) {
        break missingId;
      }

      // The root stands in for swipeRefreshLayout with no lookup; a root of another type throws
      // ClassCastException here, after every child was found.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // Every lookup succeeded by this point, so each constructor argument is non-null.
      return new FragmentPmisEducationBinding((SwipeRefreshLayout) rootView, binding_emptyState,
          hsvEducationTableContent, hsvEducationTableTitle, llEducationDetails, binding_progressBar,
          rvEducationDetails, swipeRefreshLayout);
    }
    // For a missing llEducationDetails, the message reads "Missing required view with ID: "
    // followed by the package name and :id/llEducationDetails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed handles to a layout whose SwipeRefreshLayout root holds two
 * ObservableHorizontalScrollView views, a LinearLayout and a RecyclerView, plus two sections
 * wrapped in nested EmptyStateBinding and ProgressBarBinding objects. inflate builds the layout
 * detached, optionally adds it to a parent, and calls bind. bind finds the six children by id,
 * builds the nested bindings from the emptyState and progressBar views, and casts the root for
 * swipeRefreshLayout last. Any absent id ends in a NullPointerException naming it, so a returned
 * binding has every field set.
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

public final class FragmentPmisAwardsBinding implements ViewBinding {
  /**
   * The same object as swipeRefreshLayout, returned by getRoot.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Nested binding created in bind from the view with id emptyState.
   */
  @NonNull
  public final EmptyStateBinding emptyState;

  @NonNull
  public final ObservableHorizontalScrollView hsvAwardsTableContent;

  @NonNull
  public final ObservableHorizontalScrollView hsvAwardsTableTitle;

  @NonNull
  public final LinearLayout llAwardsDetails;

  /**
   * Typed as the nested ProgressBarBinding created in bind, not as a view.
   */
  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final RecyclerView rvAwardsDetails;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Only bind calls this, after confirming every argument is non-null.
   */
  private FragmentPmisAwardsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EmptyStateBinding emptyState,
      @NonNull ObservableHorizontalScrollView hsvAwardsTableContent,
      @NonNull ObservableHorizontalScrollView hsvAwardsTableTitle,
      @NonNull LinearLayout llAwardsDetails, @NonNull ProgressBarBinding progressBar,
      @NonNull RecyclerView rvAwardsDetails, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.hsvAwardsTableContent = hsvAwardsTableContent;
    this.hsvAwardsTableTitle = hsvAwardsTableTitle;
    this.llAwardsDetails = llAwardsDetails;
    this.progressBar = progressBar;
    this.rvAwardsDetails = rvAwardsDetails;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPmisAwardsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPmisAwardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, so bind receives the layout
    // itself rather than parent.
    View root = inflater.inflate(R.layout.fragment_pmis_awards, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binding happens after the add, so a failed lookup leaves root already attached to parent.
    return bind(root);
  }

  /**
   * Six children are looked up under rootView in field order; the root must also be a
   * SwipeRefreshLayout for the final cast.
   */
  @NonNull
  public static FragmentPmisAwardsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.emptyState;
      View emptyState = rootView.findViewById(R.id.emptyState);
      if (emptyState == null) {
        break missingId;
      }
      // The emptyState view was checked for null first, so EmptyStateBinding.bind always gets a
      // real view.
      EmptyStateBinding binding_emptyState = EmptyStateBinding.bind(emptyState);

      id = R.id.hsvAwardsTableContent;
      ObservableHorizontalScrollView hsvAwardsTableContent = rootView.findViewById(R.id.hsvAwardsTableContent);
      if (hsvAwardsTableContent == null) {
        break missingId;
      }

      id = R.id.hsvAwardsTableTitle;
      ObservableHorizontalScrollView hsvAwardsTableTitle = rootView.findViewById(R.id.hsvAwardsTableTitle);
      if (hsvAwardsTableTitle == null) {
        break missingId;
      }

      id = R.id.llAwardsDetails;
      LinearLayout llAwardsDetails = rootView.findViewById(R.id.llAwardsDetails);
      if (llAwardsDetails == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }
      // Same pattern as emptyState: the raw view is checked, then replaced by its nested binding
      // for the field.
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      id = R.id.rvAwardsDetails;
      RecyclerView rvAwardsDetails = rootView.findViewById(R.id.rvAwardsDetails);
      if (rvAwardsDetails == null) {
        break missingId;
      }

      // The cast comes after all six lookups, so a root of the wrong type surfaces as
      // ClassCastException only when every child exists.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentPmisAwardsBinding((SwipeRefreshLayout) rootView, binding_emptyState,
          hsvAwardsTableContent, hsvAwardsTableTitle, llAwardsDetails, binding_progressBar,
          rvAwardsDetails, swipeRefreshLayout);
    }
    // With rvAwardsDetails absent, for example, the message ends in the package name followed by
    // :id/rvAwardsDetails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

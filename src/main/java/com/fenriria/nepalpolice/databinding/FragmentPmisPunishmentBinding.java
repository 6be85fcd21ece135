/*
 * Binds the fragment_pmis_punishment layout. inflate inflates it and calls bind, which finds each
 * required view under the root, wraps the included empty-state and progress-bar layouts in their
 * own bindings, and builds the instance through the private constructor. The root must be a
 * SwipeRefreshLayout, and that one object is both getRoot() and the swipeRefreshLayout field. The
 * first missing id in bind's lookup order ends the lookups and is named in a NullPointerException.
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

public final class FragmentPmisPunishmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final EmptyStateBinding emptyState;

  /**
   * One of two ObservableHorizontalScrollView fields, the other being hsvPunishmentsTableTitle;
   * this class only exposes both and sets up nothing between them.
   */
  @NonNull
  public final ObservableHorizontalScrollView hsvPunishmentsTableContent;

  @NonNull
  public final ObservableHorizontalScrollView hsvPunishmentsTableTitle;

  @NonNull
  public final LinearLayout llPunishments;

  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final RecyclerView rvPunishments;

  /**
   * Same object as rootView, since bind casts the root rather than finding a child.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentPmisPunishmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EmptyStateBinding emptyState,
      @NonNull ObservableHorizontalScrollView hsvPunishmentsTableContent,
      @NonNull ObservableHorizontalScrollView hsvPunishmentsTableTitle,
      @NonNull LinearLayout llPunishments, @NonNull ProgressBarBinding progressBar,
      @NonNull RecyclerView rvPunishments, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.hsvPunishmentsTableContent = hsvPunishmentsTableContent;
    this.hsvPunishmentsTableTitle = hsvPunishmentsTableTitle;
    this.llPunishments = llPunishments;
    this.progressBar = progressBar;
    this.rvPunishments = rvPunishments;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPmisPunishmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and calls parent.addView when attachToParent is true, so that case
   * needs a non-null parent.
   */
  @NonNull
  public static FragmentPmisPunishmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pmis_punishment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPmisPunishmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // id always holds the id most recently looked up, so after a break it names the missing view.
    // For example, a layout without rvPunishments passes the first five lookups and leaves id at
    // R.id.rvPunishments.
    missingId: {
      id = R.id.emptyState;
      View emptyState = rootView.findViewById(id);
      if (emptyState == null) {
        break missingId;
      }
      EmptyStateBinding binding_emptyState = EmptyStateBinding.bind(emptyState);

      id = R.id.hsvPunishmentsTableContent;
      ObservableHorizontalScrollView hsvPunishmentsTableContent = rootView.findViewById(id);
      if (hsvPunishmentsTableContent == null) {
        break missingId;
      }

      id = R.id.hsvPunishmentsTableTitle;
      ObservableHorizontalScrollView hsvPunishmentsTableTitle = rootView.findViewById(id);
      if (hsvPunishmentsTableTitle == null) {
        break missingId;
      }

      id = R.id.llPunishments;
      LinearLayout llPunishments = rootView.findViewById(id);
      if (llPunishments == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      id = R.id.rvPunishments;
      RecyclerView rvPunishments = rootView.findViewById(id);
      if (rvPunishments == null) {
        break missingId;
      }

      // Cast after all lookups; a root of another type throws ClassCastException here, not the
      // missing-view error.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentPmisPunishmentBinding((SwipeRefreshLayout) rootView, binding_emptyState,
          hsvPunishmentsTableContent, hsvPunishmentsTableTitle, llPunishments, binding_progressBar,
          rvPunishments, swipeRefreshLayout);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

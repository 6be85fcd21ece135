/*
 * Binds the fragment_pmis_pwf_history layout. inflate inflates it and calls bind, which checks
 * each required id under the root, wraps the included empty-state and progress-bar layouts, and
 * passes the results to the private constructor. The root is a FrameLayout, and no separate field
 * refers back to it. A missing view makes bind throw a NullPointerException naming the first
 * absent id in lookup order.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;
import com.fenriria.nepalpolice.framework.custom_views.ObservableHorizontalScrollView;

public final class FragmentPmisPwfHistoryBinding implements ViewBinding {
  /**
   * A FrameLayout root; getRoot returns this type, and bind's final cast requires it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyStateBinding emptyState;

  @NonNull
  public final ObservableHorizontalScrollView hsvPwfHistoryTableContent;

  @NonNull
  public final ObservableHorizontalScrollView hsvPwfHistoryTableTitle;

  @NonNull
  public final LinearLayout llPwfHistory;

  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final RecyclerView rvPwfHistory;

  /**
   * Private; its arguments arrive from bind already null-checked and in the order bind passes
   * them.
   */
  private FragmentPmisPwfHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyStateBinding emptyState,
      @NonNull ObservableHorizontalScrollView hsvPwfHistoryTableContent,
      @NonNull ObservableHorizontalScrollView hsvPwfHistoryTableTitle,
      @NonNull LinearLayout llPwfHistory, @NonNull ProgressBarBinding progressBar,
      @NonNull RecyclerView rvPwfHistory) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.hsvPwfHistoryTableContent = hsvPwfHistoryTableContent;
    this.hsvPwfHistoryTableTitle = hsvPwfHistoryTableTitle;
    this.llPwfHistory = llPwfHistory;
    this.progressBar = progressBar;
    this.rvPwfHistory = rvPwfHistory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPmisPwfHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent.addView is called after inflating, so parent must not be
   * null. Passing the parent while inflating with attach false still lets it shape the root's
   * layout params.
   */
  @NonNull
  public static FragmentPmisPwfHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pmis_pwf_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPmisPwfHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup stores its id first, so a break leaves the missing one in id. For example, if
    // hsvPwfHistoryTableTitle is absent, the lookups for emptyState and hsvPwfHistoryTableContent
    // pass and id stays R.id.hsvPwfHistoryTableTitle.
    missingId: {
      id = R.id.emptyState;
      View emptyState = rootView.findViewById(id);
      if (emptyState == null) {
        break missingId;
      }
      // Included layouts are wrapped as soon as they are found, before later ids are checked.
      EmptyStateBinding binding_emptyState = EmptyStateBinding.bind(emptyState);

      id = R.id.hsvPwfHistoryTableContent;
      ObservableHorizontalScrollView hsvPwfHistoryTableContent = rootView.findViewById(id);
      if (hsvPwfHistoryTableContent == null) {
        break missingId;
      }

      id = R.id.hsvPwfHistoryTableTitle;
      ObservableHorizontalScrollView hsvPwfHistoryTableTitle = rootView.findViewById(id);
      if (hsvPwfHistoryTableTitle == null) {
        break missingId;
      }

      id = R.id.llPwfHistory;
      LinearLayout llPwfHistory = rootView.findViewById(id);
      if (llPwfHistory == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      id = R.id.rvPwfHistory;
      RecyclerView rvPwfHistory = rootView.findViewById(id);
      if (rvPwfHistory == null) {
        break missingId;
      }

      // The root is cast only here, after every id has been found, so a root that is not a
      // FrameLayout passes all lookups and then throws ClassCastException.
      return new FragmentPmisPwfHistoryBinding((FrameLayout) rootView, binding_emptyState,
          hsvPwfHistoryTableContent, hsvPwfHistoryTableTitle, llPwfHistory, binding_progressBar,
          rvPwfHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

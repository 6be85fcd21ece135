/*
 * Binds the user guide list layout: a linear root with a progress bar, a recycler view and two
 * included sub-layouts, one for the toolbar and one for an empty-state message. bind finds each
 * view by id and wraps the two included roots in their own binding objects, so callers reach those
 * children through emptyState and toolbar. Both inflate methods funnel into bind.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class ActivityUserGuideListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MessageBinding emptyState;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvUserGuides;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityUserGuideListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MessageBinding emptyState, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvUserGuides, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.progressBar = progressBar;
    this.rvUserGuides = rvUserGuides;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserGuideListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserGuideListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so root stays the inflated view rather than the parent
    // that LayoutInflater would return. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_guide_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserGuideListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.emptyState;
      // The included layout is found as a plain View by its root id. MessageBinding.bind then
      // resolves its children, and it runs before the progressBar lookup.
      View emptyState = rootView.findViewById(id);
      if (emptyState == null) {
        break missingId;
      }
      MessageBinding binding_emptyState = MessageBinding.bind(emptyState);

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvUserGuides;
      RecyclerView rvUserGuides = rootView.findViewById(id);
      if (rvUserGuides == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Like emptyState, the toolbar include is bound only after its root is found. This is the
      // last check before construction.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast assumes the root element is a LinearLayoutCompat.
      return new ActivityUserGuideListBinding((LinearLayoutCompat) rootView, binding_emptyState,
          progressBar, rvUserGuides, binding_toolbar);
    }
    // id holds the first id whose lookup returned null, in the order emptyState, progressBar,
    // rvUserGuides, toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the image viewer layout: a linear root with a zoomable PhotoView, a progress bar, and
 * included toolbar and empty-state sub-layouts. Callers inflate the layout or bind an existing
 * root. bind checks the four ids in order and wraps each include in its own binding before
 * building the instance.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.fenriria.nepalpolice.R;

public final class ActivityViewImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MessageBinding emptyState;

  @NonNull
  public final PhotoView ivPhotoView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityViewImageBinding(@NonNull LinearLayout rootView,
      @NonNull MessageBinding emptyState, @NonNull PhotoView ivPhotoView,
      @NonNull ProgressBar progressBar, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.ivPhotoView = ivPhotoView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so root stays the inflated view rather than the parent
    // LayoutInflater would return. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_view_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.emptyState;
      View emptyState = rootView.findViewById(id);
      if (emptyState == null) {
        break missingId;
      }
      // Wrapped before ivPhotoView is checked, so any failure inside MessageBinding.bind surfaces
      // ahead of later lookups.
      MessageBinding binding_emptyState = MessageBinding.bind(emptyState);

      id = R.id.ivPhotoView;
      // The generic findViewById result is cast to PhotoView on assignment, so a view of another
      // class under this id throws a ClassCastException.
      PhotoView ivPhotoView = rootView.findViewById(id);
      if (ivPhotoView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast assumes the root element is a plain LinearLayout.
      return new ActivityViewImageBinding((LinearLayout) rootView, binding_emptyState, ivPhotoView,
          progressBar, binding_toolbar);
    }
    // Builds the message from the resource name of the first missing id, for example one ending in
    // id/ivPhotoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

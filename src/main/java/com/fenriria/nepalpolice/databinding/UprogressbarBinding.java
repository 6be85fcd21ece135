/*
 * Gives typed access to a progress layout: an image, a ProgressBar, and four text views for a
 * message, a percent value, a count and a size. The inflate overloads create the layout and pass
 * it to bind. bind resolves all six children under the RelativeLayout root, stopping at the first
 * missing id and throwing with its name. Otherwise it returns a holder whose fields are final and
 * are set once by the private constructor.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class UprogressbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivProgress;

  /**
   * Unlike the other children, this field is a framework ProgressBar rather than an AppCompat
   * widget. If the view with id pBar is of another type, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ProgressBar pBar;

  @NonNull
  public final AppCompatTextView tvFileUploadedCount;

  @NonNull
  public final AppCompatTextView tvFileUploadedMb;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvProgressPercent;

  /**
   * Four consecutive parameters share the AppCompatTextView type, so the argument order in bind
   * must match this list; a swap would still compile but bind the wrong views.
   */
  private UprogressbarBinding(@NonNull final RelativeLayout rootView,
      @NonNull final AppCompatImageView ivProgress, @NonNull final ProgressBar pBar,
      @NonNull final AppCompatTextView tvFileUploadedCount,
      @NonNull final AppCompatTextView tvFileUploadedMb,
      @NonNull final AppCompatTextView tvMessage,
      @NonNull final AppCompatTextView tvProgressPercent) {
    this.rootView = rootView;
    this.ivProgress = ivProgress;
    this.pBar = pBar;
    this.tvFileUploadedCount = tvFileUploadedCount;
    this.tvFileUploadedMb = tvFileUploadedMb;
    this.tvMessage = tvMessage;
    this.tvProgressPercent = tvProgressPercent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UprogressbarBinding inflate(@NonNull final LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UprogressbarBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; the parent, if given, only shapes
    // its layout params. A true attachToParent with a null parent makes addView throw.
    final View root = inflater.inflate(R.layout.uprogressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UprogressbarBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Six lookups run in this order, so with several ids absent the exception names iv_progress
      // before pBar, and so on down to tv_progress_percent.
      id = R.id.iv_progress;
      final AppCompatImageView ivProgress = rootView.findViewById(id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.pBar;
      final ProgressBar pBar = rootView.findViewById(id);
      if (pBar == null) {
        break missingId;
      }

      id = R.id.tv_fileUploadedCount;
      final AppCompatTextView tvFileUploadedCount = rootView.findViewById(id);
      if (tvFileUploadedCount == null) {
        break missingId;
      }

      id = R.id.tv_fileUploadedMb;
      final AppCompatTextView tvFileUploadedMb = rootView.findViewById(id);
      if (tvFileUploadedMb == null) {
        break missingId;
      }

      id = R.id.tv_message;
      final AppCompatTextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_progress_percent;
      final AppCompatTextView tvProgressPercent = rootView.findViewById(id);
      if (tvProgressPercent == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException here, after
      // all children were found.
      return new UprogressbarBinding((RelativeLayout) rootView, ivProgress, pBar,
          tvFileUploadedCount, tvFileUploadedMb, tvMessage, tvProgressPercent);
    }
    // id still holds the id set just before the failing break; its resource name forms the
    // exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

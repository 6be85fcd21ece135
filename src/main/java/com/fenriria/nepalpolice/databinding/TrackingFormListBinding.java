/*
 * Wraps the tracking form list layout so callers reach its floating add button, recycler list and
 * toolbar as typed fields instead of repeated lookups. Both inflate overloads build the view tree
 * and pass it to bind. bind finds each child once, stops with an error at the first one that is
 * missing, and otherwise stores them all in a holder whose getRoot returns the top RelativeLayout.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenriria.nepalpolice.R;

public final class TrackingFormListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final RecyclerView rvTrackingForm;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked that every child is
   * non-null.
   */
  private TrackingFormListBinding(@NonNull final RelativeLayout rootView,
      @NonNull final FloatingActionButton fabAdd, @NonNull final RecyclerView rvTrackingForm,
      @NonNull final Toolbar toolbar) {
    this.rootView = rootView;
    this.fabAdd = fabAdd;
    this.rvTrackingForm = rvTrackingForm;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackingFormListBinding inflate(@NonNull final LayoutInflater inflater) {
    // With a null parent the root is inflated without layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackingFormListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is always false here, so the inflated root itself is returned; a non-null
    // parent only supplies its layout params. When attachToParent is true, parent must be non-null
    // or addView throws.
    final View root = inflater.inflate(R.layout.tracking_form_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackingFormListBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in declared order, so if several views are missing, the error names the first:
    // fabAdd, then rvTrackingForm, then toolbar.
    missingId: {
      id = R.id.fabAdd;
      final FloatingActionButton fabAdd = rootView.findViewById(id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.rvTrackingForm;
      final RecyclerView rvTrackingForm = rootView.findViewById(id);
      if (rvTrackingForm == null) {
        break missingId;
      }

      id = R.id.toolbar;
      final Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a RelativeLayout, even when all three
      // children were found.
      return new TrackingFormListBinding((RelativeLayout) rootView, fabAdd, rvTrackingForm, toolbar);
    }
    // id still holds the value set just before the failing break, and getResourceName turns it
    // into a readable name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

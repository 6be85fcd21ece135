/*
 * Holds typed references to the patrolling layout, whose root is a LinearLayout. inflate builds
 * the tree from R.layout.patrolling and hands it to bind. bind finds cvStartPatrolling,
 * cvStopPatrolling, cvWalkieTalkie, etWalkieTalkie and toolbar by ID, and takes llPatrolling from
 * the root itself. getRoot and llPatrolling therefore return the same LinearLayout.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class PatrollingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvStartPatrolling;

  @NonNull
  public final CardView cvStopPatrolling;

  @NonNull
  public final CardView cvWalkieTalkie;

  @NonNull
  public final AppCompatEditText etWalkieTalkie;

  @NonNull
  public final LinearLayout llPatrolling;

  @NonNull
  public final Toolbar toolbar;

  private PatrollingBinding(@NonNull LinearLayout rootView, @NonNull CardView cvStartPatrolling,
      @NonNull CardView cvStopPatrolling, @NonNull CardView cvWalkieTalkie,
      @NonNull AppCompatEditText etWalkieTalkie, @NonNull LinearLayout llPatrolling,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cvStartPatrolling = cvStartPatrolling;
    this.cvStopPatrolling = cvStopPatrolling;
    this.cvWalkieTalkie = cvWalkieTalkie;
    this.etWalkieTalkie = etWalkieTalkie;
    this.llPatrolling = llPatrolling;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatrollingBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatrollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root; a parent, when given,
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.patrolling, parent, false);
    // Attaching needs a non-null parent; a null one fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatrollingBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // findViewById matches rootView and its descendants; lookups run in field order, and the first
    // absent view is the only one reported.
    missingId: {
      id = R.id.cvStartPatrolling;
      CardView cvStartPatrolling = rootView.findViewById(R.id.cvStartPatrolling);
      if (cvStartPatrolling == null) {
        break missingId;
      }

      id = R.id.cvStopPatrolling;
      CardView cvStopPatrolling = rootView.findViewById(R.id.cvStopPatrolling);
      if (cvStopPatrolling == null) {
        break missingId;
      }

      id = R.id.cvWalkieTalkie;
      CardView cvWalkieTalkie = rootView.findViewById(R.id.cvWalkieTalkie);
      if (cvWalkieTalkie == null) {
        break missingId;
      }

      id = R.id.etWalkieTalkie;
      AppCompatEditText etWalkieTalkie = rootView.findViewById(R.id.etWalkieTalkie);
      if (etWalkieTalkie == null) {
        break missingId;
      }

      // The root is cast only after the first four lookups succeed, so a missing earlier view is
      // reported before a root of the wrong type can cause ClassCastException; this cast leaves id
      // unchanged.
      LinearLayout llPatrolling = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as llPatrolling, so both fields refer to the
      // same object.
      return new PatrollingBinding((LinearLayout) rootView, cvStartPatrolling, cvStopPatrolling,
          cvWalkieTalkie, etWalkieTalkie, llPatrolling, toolbar);
    }
    // Reports the full resource name, e.g. com.fenriria.nepalpolice:id/cvWalkieTalkie.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

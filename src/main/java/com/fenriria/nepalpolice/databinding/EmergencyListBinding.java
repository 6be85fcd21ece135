/*
 * Binds the emergency category list screen, a LinearLayout holding a toolbar, a progress bar and a
 * RecyclerView. inflate builds the tree and bind resolves the three children by ID, so callers get
 * typed fields that are never null.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class EmergencyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pBar;

  @NonNull
  public final RecyclerView rvEmergencyCategory;

  @NonNull
  public final Toolbar toolbar;

  private EmergencyListBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pBar,
      @NonNull RecyclerView rvEmergencyCategory, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.pBar = pBar;
    this.rvEmergencyCategory = rvEmergencyCategory;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmergencyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmergencyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the new root gets the parent's layout params without being added;
    // adding follows only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.emergency_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmergencyListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in order pBar, rvEmergencyCategory, toolbar; the first absent one ends the block
      // with id still pointing at it.
      id = R.id.pBar;
      ProgressBar pBar = (ProgressBar) rootView.findViewById(id);
      if (pBar == null) {
        break missingId;
      }

      id = R.id.rvEmergencyCategory;
      RecyclerView rvEmergencyCategory = (RecyclerView) rootView.findViewById(id);
      if (rvEmergencyCategory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a non-LinearLayout root throws
      // ClassCastException rather than the missing-ID error.
      return new EmergencyListBinding((LinearLayout) rootView, pBar, rvEmergencyCategory, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

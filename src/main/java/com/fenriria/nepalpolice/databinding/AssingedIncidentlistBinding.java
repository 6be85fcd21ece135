/*
 * Gives typed access to the assigned-incident list screen from R.layout.assinged_incidentlist.
 * bind finds a progress bar, a RecyclerView and a toolbar by ID, in that order, and wraps them
 * with the LinearLayout root. The first missing view triggers a NullPointerException naming its
 * ID.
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

public final class AssingedIncidentlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pBar;

  @NonNull
  public final RecyclerView rvAssignedIncident;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the three child references always come from bind's null-checked lookups.
   */
  private AssingedIncidentlistBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pBar,
      @NonNull RecyclerView rvAssignedIncident, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.pBar = pBar;
    this.rvAssignedIncident = rvAssignedIncident;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssingedIncidentlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssingedIncidentlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. If attachToParent is true, the root is added to parent below,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.assinged_incidentlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssingedIncidentlistBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, so the message after the block names the view that was not found.
    int id;
    missingId: {
      id = R.id.pBar;
      ProgressBar pBar = rootView.findViewById(id);
      if (pBar == null) {
        break missingId;
      }

      id = R.id.rvAssignedIncident;
      RecyclerView rvAssignedIncident = rootView.findViewById(id);
      if (rvAssignedIncident == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout. Otherwise it throws
      // ClassCastException.
      return new AssingedIncidentlistBinding((LinearLayout) rootView, pBar, rvAssignedIncident,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the emergency detail list screen: a RelativeLayout holding a map, a list, a progress bar,
 * a toolbar, two floating buttons and an included empty-state block. inflate builds the view tree
 * and hands it to bind, which resolves seven child IDs in a fixed order and returns a holder only
 * when all are found. The empty-state child is wrapped in its own MessageBinding, so its inner
 * views are reached through emptyState rather than directly.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenriria.nepalpolice.R;
import com.fenriria.nepalpolice.features.common.osm.OSMMapView;

public final class EmergencyDetailListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included message layout; its root is the view found under the
   * emptyState ID.
   */
  @NonNull
  public final MessageBinding emptyState;

  @NonNull
  public final FloatingActionButton fabEmergencyDetailsList;

  @NonNull
  public final FloatingActionButton fabMyLocation;

  @NonNull
  public final OSMMapView mapView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvEmergencyDetail;

  @NonNull
  public final Toolbar toolbar;

  private EmergencyDetailListBinding(@NonNull RelativeLayout rootView,
      @NonNull MessageBinding emptyState,
      @NonNull FloatingActionButton fabEmergencyDetailsList,
      @NonNull FloatingActionButton fabMyLocation, @NonNull OSMMapView mapView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvEmergencyDetail,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.fabEmergencyDetailsList = fabEmergencyDetailsList;
    this.fabMyLocation = fabMyLocation;
    this.mapView = mapView;
    this.progressBar = progressBar;
    this.rvEmergencyDetail = rvEmergencyDetail;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmergencyDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmergencyDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent still supplies layout params; a caller passing
    // attachToParent true must also pass a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.emergency_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmergencyDetailListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyState;
      // Found as a plain View and passed to MessageBinding.bind at once, so that nested bind runs
      // before any of the later IDs are checked.
      View emptyState = rootView.findViewById(id);
      if (emptyState == null) {
        break missingId;
      }
      MessageBinding binding_emptyState = MessageBinding.bind(emptyState);

      id = R.id.fabEmergencyDetailsList;
      FloatingActionButton fabEmergencyDetailsList = (FloatingActionButton) rootView.findViewById(id);
      if (fabEmergencyDetailsList == null) {
        break missingId;
      }

      id = R.id.fabMyLocation;
      FloatingActionButton fabMyLocation = (FloatingActionButton) rootView.findViewById(id);
      if (fabMyLocation == null) {
        break missingId;
      }

      id = R.id.mapView;
      // Cast straight to OSMMapView; a view with this ID of another type throws ClassCastException
      // rather than reaching the missing-ID branch.
      OSMMapView mapView = (OSMMapView) rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvEmergencyDetail;
      RecyclerView rvEmergencyDetail = (RecyclerView) rootView.findViewById(id);
      if (rvEmergencyDetail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a RelativeLayout
      // fails here rather than earlier.
      return new EmergencyDetailListBinding((RelativeLayout) rootView, binding_emptyState,
          fabEmergencyDetailsList, fabMyLocation, mapView, progressBar, rvEmergencyDetail, toolbar);
    }
    // Reached only through a break; id still holds the ID that came back null, e.g. a layout
    // lacking the toolbar yields a message naming toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed references to the views of the nearby_police_station layout, whose root must be a
 * CoordinatorLayout. It also holds a nested MessageBinding for the emptyState view. The inflate
 * overloads inflate the layout and call bind. bind looks up each required id in order and wraps
 * the emptyState view through MessageBinding.bind. It then either passes everything to the private
 * constructor or throws a NullPointerException naming the first missing id.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenriria.nepalpolice.R;
import com.fenriria.nepalpolice.features.common.osm.OSMMapView;

public final class NearbyPoliceStationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView cvMap;

  @NonNull
  public final CardView cvSheetStation;

  /**
   * Holds the object returned by MessageBinding.bind for the emptyState view, not the view itself;
   * it is the only field here whose type is not a widget.
   */
  @NonNull
  public final MessageBinding emptyState;

  @NonNull
  public final FloatingActionButton fabClearRoute;

  @NonNull
  public final FloatingActionButton fabList;

  @NonNull
  public final FloatingActionButton fabMap;

  @NonNull
  public final AppCompatImageView ivCloseStationList;

  @NonNull
  public final OSMMapView mapView;

  @NonNull
  public final ProgressBar pBar;

  @NonNull
  public final RelativeLayout rlMap;

  @NonNull
  public final RecyclerView rvStation;

  @NonNull
  public final Toolbar toolbar;

  private NearbyPoliceStationBinding(@NonNull CoordinatorLayout rootView, @NonNull CardView cvMap,
      @NonNull CardView cvSheetStation, @NonNull MessageBinding emptyState,
      @NonNull FloatingActionButton fabClearRoute, @NonNull FloatingActionButton fabList,
      @NonNull FloatingActionButton fabMap, @NonNull AppCompatImageView ivCloseStationList,
      @NonNull OSMMapView mapView, @NonNull ProgressBar pBar, @NonNull RelativeLayout rlMap,
      @NonNull RecyclerView rvStation, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cvMap = cvMap;
    this.cvSheetStation = cvSheetStation;
    this.emptyState = emptyState;
    this.fabClearRoute = fabClearRoute;
    this.fabList = fabList;
    this.fabMap = fabMap;
    this.ivCloseStationList = ivCloseStationList;
    this.mapView = mapView;
    this.pBar = pBar;
    this.rlMap = rlMap;
    this.rvStation = rvStation;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearbyPoliceStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearbyPoliceStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for LayoutParams but not attached; the addView below attaches it
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.nearby_police_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearbyPoliceStationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.cvMap;
      CardView cvMap = rootView.findViewById(id);
      if (cvMap == null) {
        break missingId;
      }

      id = R.id.cvSheetStation;
      CardView cvSheetStation = rootView.findViewById(id);
      if (cvSheetStation == null) {
        break missingId;
      }

      id = R.id.emptyState;
      // Looked up as a plain View because it is only handed on to MessageBinding.bind, so no cast
      // can fail on this lookup.
      View emptyState = rootView.findViewById(id);
      if (emptyState == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception thrown inside MessageBinding.bind
      // propagates out of this method ahead of a missing-id error for fabClearRoute or later
      // views.
      MessageBinding binding_emptyState = MessageBinding.bind(emptyState);

      id = R.id.fabClearRoute;
      FloatingActionButton fabClearRoute = rootView.findViewById(id);
      if (fabClearRoute == null) {
        break missingId;
      }

      id = R.id.fabList;
      FloatingActionButton fabList = rootView.findViewById(id);
      if (fabList == null) {
        break missingId;
      }

      id = R.id.fabMap;
      FloatingActionButton fabMap = rootView.findViewById(id);
      if (fabMap == null) {
        break missingId;
      }

      id = R.id.ivCloseStationList;
      AppCompatImageView ivCloseStationList = rootView.findViewById(id);
      if (ivCloseStationList == null) {
        break missingId;
      }

      id = R.id.mapView;
      OSMMapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.pBar;
      // Checked like every other view, so the layout must contain a ProgressBar with this id
      // whether or not the screen ever shows it.
      ProgressBar pBar = rootView.findViewById(id);
      if (pBar == null) {
        break missingId;
      }

      id = R.id.rlMap;
      RelativeLayout rlMap = rootView.findViewById(id);
      if (rlMap == null) {
        break missingId;
      }

      id = R.id.rvStation;
      RecyclerView rvStation = rootView.findViewById(id);
      if (rvStation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The constructor stores binding_emptyState, not the raw emptyState view. The argument order
      // must match its parameters, where three FloatingActionButton values sit side by side and
      // would still compile if swapped.
      return new NearbyPoliceStationBinding((CoordinatorLayout) rootView, cvMap, cvSheetStation,
          binding_emptyState, fabClearRoute, fabList, fabMap, ivCloseStationList, mapView, pBar,
          rlMap, rvStation, toolbar);
    }
    // For example, if rvStation is missing, every earlier lookup and the MessageBinding call
    // succeed, id holds the rvStation id, and the message ends with id/rvStation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

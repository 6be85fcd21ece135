/*
 * Binds the police_station layout, whose root is a CoordinatorLayout, to typed fields for cvMap,
 * mapView, rlMap and toolbar, with mapView typed as OSMMapView. inflate creates the views from
 * that layout and passes the root to bind. bind finds the four views by ID in that order, so the
 * first missing one is the one named in the NullPointerException. rootView is reached only through
 * getRoot.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;
import com.fenriria.nepalpolice.features.common.osm.OSMMapView;

public final class PoliceStationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView cvMap;

  @NonNull
  public final OSMMapView mapView;

  @NonNull
  public final RelativeLayout rlMap;

  @NonNull
  public final Toolbar toolbar;

  private PoliceStationBinding(@NonNull CoordinatorLayout rootView, @NonNull CardView cvMap,
      @NonNull OSMMapView mapView, @NonNull RelativeLayout rlMap, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cvMap = cvMap;
    this.mapView = mapView;
    this.rlMap = rlMap;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoliceStationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params; the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoliceStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; the addView below does that only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.police_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoliceStationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it names the view that was missing;
      // e.g. with cvMap present and mapView absent, the message names mapView.
      id = R.id.cvMap;
      CardView cvMap = rootView.findViewById(id);
      if (cvMap == null) {
        break missingId;
      }

      id = R.id.mapView;
      // The view with ID mapView must be an OSMMapView or a subclass; any other class fails the
      // implicit cast with ClassCastException before the null check.
      OSMMapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rlMap;
      RelativeLayout rlMap = rootView.findViewById(id);
      if (rlMap == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a CoordinatorLayout
      // is caught last, with ClassCastException rather than the missing-view error.
      return new PoliceStationBinding((CoordinatorLayout) rootView, cvMap, mapView, rlMap, toolbar);
    }
    // getResourceName turns the failing integer ID into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

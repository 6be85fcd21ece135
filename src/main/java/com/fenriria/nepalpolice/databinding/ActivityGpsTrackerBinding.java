/*
 * Gives typed access to the views of the activity_gps_tracker layout: start, stop and
 * saved-location buttons, a card with an updated-on text, an expandable FAB with two options, a
 * WebView, a custom OSM map view, a progress bar and an included toolbar. The inflate methods
 * build the layout under a FrameLayout root and pass it to bind. bind looks up all thirteen
 * children in a fixed order and wraps only the toolbar in a nested binding. It throws with the
 * resource name of the first ID it cannot find.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.nambimobile.widgets.efab.ExpandableFab;
import com.nambimobile.widgets.efab.ExpandableFabLayout;
import com.nambimobile.widgets.efab.FabOption;
import com.fenriria.nepalpolice.R;
import com.fenriria.nepalpolice.features.common.osm.OSMMapView;

public final class ActivityGpsTrackerBinding implements ViewBinding {
  /**
   * Top-level view of the layout, cast to FrameLayout in bind and exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnSavedLastLocation;

  @NonNull
  public final AppCompatButton btnStart;

  @NonNull
  public final AppCompatButton btnStop;

  @NonNull
  public final CardView cvLastUpdatedTime;

  @NonNull
  public final ExpandableFab expandableFab;

  @NonNull
  public final ExpandableFabLayout expandableFabLayout;

  @NonNull
  public final FabOption fabSavedLocations;

  @NonNull
  public final FabOption fabSavedRoutes;

  /**
   * A WebView field; this class only finds it and does not configure it or load any content.
   */
  @NonNull
  public final WebView locationDetails;

  /**
   * Typed as the app's own OSMMapView, so the view under R.id.mapView must be that class or a
   * subclass, or the lookup's cast fails.
   */
  @NonNull
  public final OSMMapView mapView;

  /**
   * A plain ProgressBar found directly, unlike the completed-transaction screen, where progressBar
   * is an included layout wrapped in ProgressBarBinding.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * The included toolbar layout, reached through its own binding rather than as a raw view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvUpdatedOn;

  /**
   * Private, so only bind builds instances, once every one of the thirteen lookups has returned
   * non-null.
   */
  private ActivityGpsTrackerBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnSavedLastLocation, @NonNull AppCompatButton btnStart,
      @NonNull AppCompatButton btnStop, @NonNull CardView cvLastUpdatedTime,
      @NonNull ExpandableFab expandableFab, @NonNull ExpandableFabLayout expandableFabLayout,
      @NonNull FabOption fabSavedLocations, @NonNull FabOption fabSavedRoutes,
      @NonNull WebView locationDetails, @NonNull OSMMapView mapView,
      @NonNull ProgressBar progressBar, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvUpdatedOn) {
    this.rootView = rootView;
    this.btnSavedLastLocation = btnSavedLastLocation;
    this.btnStart = btnStart;
    this.btnStop = btnStop;
    this.cvLastUpdatedTime = cvLastUpdatedTime;
    this.expandableFab = expandableFab;
    this.expandableFabLayout = expandableFabLayout;
    this.fabSavedLocations = fabSavedLocations;
    this.fabSavedRoutes = fabSavedRoutes;
    this.locationDetails = locationDetails;
    this.mapView = mapView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvUpdatedOn = tvUpdatedOn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGpsTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGpsTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root that bind expects; when
    // attachToParent is true the next lines add it to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_gps_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGpsTrackerBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labeled block to the throw below it; only the return
    // inside the block produces a binding.
    missingId: {
      id = R.id.btnSavedLastLocation;
      AppCompatButton btnSavedLastLocation = rootView.findViewById(id);
      if (btnSavedLastLocation == null) {
        break missingId;
      }

      id = R.id.btnStart;
      AppCompatButton btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btnStop;
      AppCompatButton btnStop = rootView.findViewById(id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.cvLastUpdatedTime;
      CardView cvLastUpdatedTime = rootView.findViewById(id);
      if (cvLastUpdatedTime == null) {
        break missingId;
      }

      id = R.id.expandableFab;
      // expandableFab and expandableFabLayout are separate lookups, and the absence of either one
      // aborts the bind.
      ExpandableFab expandableFab = rootView.findViewById(id);
      if (expandableFab == null) {
        break missingId;
      }

      id = R.id.expandableFabLayout;
      ExpandableFabLayout expandableFabLayout = rootView.findViewById(id);
      if (expandableFabLayout == null) {
        break missingId;
      }

      id = R.id.fabSavedLocations;
      FabOption fabSavedLocations = rootView.findViewById(id);
      if (fabSavedLocations == null) {
        break missingId;
      }

      id = R.id.fabSavedRoutes;
      FabOption fabSavedRoutes = rootView.findViewById(id);
      if (fabSavedRoutes == null) {
        break missingId;
      }

      id = R.id.locationDetails;
      WebView locationDetails = rootView.findViewById(id);
      if (locationDetails == null) {
        break missingId;
      }

      id = R.id.mapView;
      OSMMapView mapView = rootView.findViewById(id);
      if (mapView == null) {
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
      // The toolbar's root view is passed on to ToolbarBinding.bind, and the resulting binding,
      // not the view, is kept.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvUpdatedOn;
      TextView tvUpdatedOn = rootView.findViewById(id);
      if (tvUpdatedOn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, or a ClassCastException is
      // thrown.
      return new ActivityGpsTrackerBinding((FrameLayout) rootView, btnSavedLastLocation, btnStart,
          btnStop, cvLastUpdatedTime, expandableFab, expandableFabLayout, fabSavedLocations,
          fabSavedRoutes, locationDetails, mapView, progressBar, binding_toolbar, tvUpdatedOn);
    }
    // id still holds the last ID tried, which is the missing one, so the message names that view,
    // for example the name of R.id.tvUpdatedOn if only it is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

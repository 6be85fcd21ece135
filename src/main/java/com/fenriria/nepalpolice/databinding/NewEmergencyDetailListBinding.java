/*
 * Gives typed references to the views of the new_emergency_detail_list layout, whose root must be
 * a CoordinatorLayout. The inflate overloads inflate that layout and call bind. bind looks up each
 * required id under the root in order. It hands all the views to the private constructor, or
 * throws a NullPointerException naming the first id that found nothing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenriria.nepalpolice.R;
import com.fenriria.nepalpolice.features.common.osm.OSMMapView;

public final class NewEmergencyDetailListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView cvEmergencyDetail;

  @NonNull
  public final CardView cvMap;

  @NonNull
  public final FloatingActionButton fabList;

  @NonNull
  public final FloatingActionButton fabMap;

  @NonNull
  public final OSMMapView mapView;

  @NonNull
  public final RelativeLayout rlMap;

  @NonNull
  public final RecyclerView rvEmergencyDetail;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only caller. cvEmergencyDetail and cvMap are both CardView, and
   * fabList and fabMap are both FloatingActionButton, so swapping either pair in the call compiles
   * but binds the wrong views.
   */
  private NewEmergencyDetailListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView cvEmergencyDetail, @NonNull CardView cvMap,
      @NonNull FloatingActionButton fabList, @NonNull FloatingActionButton fabMap,
      @NonNull OSMMapView mapView, @NonNull RelativeLayout rlMap,
      @NonNull RecyclerView rvEmergencyDetail, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cvEmergencyDetail = cvEmergencyDetail;
    this.cvMap = cvMap;
    this.fabList = fabList;
    this.fabMap = fabMap;
    this.mapView = mapView;
    this.rlMap = rlMap;
    this.rvEmergencyDetail = rvEmergencyDetail;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewEmergencyDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewEmergencyDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens in the addView below, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.new_emergency_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewEmergencyDetailListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported below.
    int id;
    // Each break leaves id at the value just assigned, so the error path reports the first missing
    // view in this order even when several are absent.
    missingId: {
      id = R.id.cvEmergencyDetail;
      CardView cvEmergencyDetail = rootView.findViewById(id);
      if (cvEmergencyDetail == null) {
        break missingId;
      }

      id = R.id.cvMap;
      CardView cvMap = rootView.findViewById(id);
      if (cvMap == null) {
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

      id = R.id.mapView;
      // Cast to OSMMapView on assignment, so a view with this id but another class fails with
      // ClassCastException rather than the missing-id error.
      OSMMapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rlMap;
      RelativeLayout rlMap = rootView.findViewById(id);
      if (rlMap == null) {
        break missingId;
      }

      id = R.id.rvEmergencyDetail;
      RecyclerView rvEmergencyDetail = rootView.findViewById(id);
      if (rvEmergencyDetail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new NewEmergencyDetailListBinding((CoordinatorLayout) rootView, cvEmergencyDetail,
          cvMap, fabList, fabMap, mapView, rlMap, rvEmergencyDetail, toolbar);
    }
    // For example, with only toolbar missing, the seven lookups before it succeed and the message
    // ends with id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the detail screen for an assigned incident, inflated from
 * R.layout.assigned_incidentlist_detail. Both inflate overloads end in bind. bind resolves sixteen
 * required descendants of the root by ID, including cards, a remarks editor, an OSMMapView, a map
 * Switch, a toolbar and several text views, and passes them with the root to the private
 * constructor. The root must be a CoordinatorLayout. Any absent child aborts binding with a
 * NullPointerException that names the first missing ID, checked in the order written in bind.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;
import com.fenriria.nepalpolice.features.common.osm.OSMMapView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AssignedIncidentlistDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. The public fields below are all descendants of this root, found by ID.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView cvIncidentCategory;

  @NonNull
  public final CardView cvMap;

  @NonNull
  public final CardView cvSummary;

  @NonNull
  public final AppCompatEditText etRemarks;

  @NonNull
  public final CircleImageView ivIncidentCategory;

  @NonNull
  public final OSMMapView mapView;

  @NonNull
  public final NestedScrollView nsvIncidenReport;

  @NonNull
  public final RelativeLayout rlMap;

  @NonNull
  public final Switch swhMap;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvAssignedDate;

  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final AppCompatTextView tvComplete;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvFailed;

  @NonNull
  public final AppCompatTextView tvReject;

  /**
   * Private and reached only from bind, which guarantees that none of the seventeen arguments is
   * null.
   */
  private AssignedIncidentlistDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView cvIncidentCategory, @NonNull CardView cvMap, @NonNull CardView cvSummary,
      @NonNull AppCompatEditText etRemarks, @NonNull CircleImageView ivIncidentCategory,
      @NonNull OSMMapView mapView, @NonNull NestedScrollView nsvIncidenReport,
      @NonNull RelativeLayout rlMap, @NonNull Switch swhMap, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvAssignedDate, @NonNull AppCompatTextView tvCategory,
      @NonNull AppCompatTextView tvComplete, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvFailed, @NonNull AppCompatTextView tvReject) {
    this.rootView = rootView;
    this.cvIncidentCategory = cvIncidentCategory;
    this.cvMap = cvMap;
    this.cvSummary = cvSummary;
    this.etRemarks = etRemarks;
    this.ivIncidentCategory = ivIncidentCategory;
    this.mapView = mapView;
    this.nsvIncidenReport = nsvIncidenReport;
    this.rlMap = rlMap;
    this.swhMap = swhMap;
    this.toolbar = toolbar;
    this.tvAssignedDate = tvAssignedDate;
    this.tvCategory = tvCategory;
    this.tvComplete = tvComplete;
    this.tvDescription = tvDescription;
    this.tvFailed = tvFailed;
    this.tvReject = tvReject;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssignedIncidentlistDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree, because no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssignedIncidentlistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The parent only supplies layout params,
    // and attaching is done explicitly below. A true flag with a null parent would dereference
    // null.
    View root = inflater.inflate(R.layout.assigned_incidentlist_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssignedIncidentlistDetailBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the exception after the block can report which
    // view failed.
    int id;
    // A break from this block means a lookup returned null. Normal completion returns from inside
    // the block instead.
    missingId: {
      // Lookups run in the order below. If several views are absent, only the first one in this
      // order is reported.
      id = R.id.cvIncidentCategory;
      CardView cvIncidentCategory = rootView.findViewById(id);
      if (cvIncidentCategory == null) {
        break missingId;
      }

      id = R.id.cvMap;
      CardView cvMap = rootView.findViewById(id);
      if (cvMap == null) {
        break missingId;
      }

      id = R.id.cvSummary;
      CardView cvSummary = rootView.findViewById(id);
      if (cvSummary == null) {
        break missingId;
      }

      id = R.id.etRemarks;
      AppCompatEditText etRemarks = rootView.findViewById(id);
      if (etRemarks == null) {
        break missingId;
      }

      // Resource IDs written in snake case, such as iv_incident_category, map to camel-case fields
      // such as ivIncidentCategory.
      id = R.id.iv_incident_category;
      CircleImageView ivIncidentCategory = rootView.findViewById(id);
      if (ivIncidentCategory == null) {
        break missingId;
      }

      // The map view is typed as the app's OSMMapView. A view with this ID but a different class
      // would fail at this assignment with ClassCastException, not with the missing-view message.
      id = R.id.mapView;
      OSMMapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.nsvIncidenReport;
      NestedScrollView nsvIncidenReport = rootView.findViewById(id);
      if (nsvIncidenReport == null) {
        break missingId;
      }

      id = R.id.rlMap;
      RelativeLayout rlMap = rootView.findViewById(id);
      if (rlMap == null) {
        break missingId;
      }

      id = R.id.swhMap;
      // This is the framework android.widget.Switch, not an AppCompat or Material variant, so the
      // layout must declare that class.
      Switch swhMap = rootView.findViewById(id);
      if (swhMap == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAssignedDate;
      AppCompatTextView tvAssignedDate = rootView.findViewById(id);
      if (tvAssignedDate == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      AppCompatTextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      AppCompatTextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvFailed;
      AppCompatTextView tvFailed = rootView.findViewById(id);
      if (tvFailed == null) {
        break missingId;
      }

      id = R.id.tvReject;
      AppCompatTextView tvReject = rootView.findViewById(id);
      if (tvReject == null) {
        break missingId;
      }

      // Casts the root to CoordinatorLayout. This only succeeds if the layout's top element is
      // that class.
      return new AssignedIncidentlistDetailBinding((CoordinatorLayout) rootView, cvIncidentCategory,
          cvMap, cvSummary, etRemarks, ivIncidentCategory, mapView, nsvIncidenReport, rlMap, swhMap,
          toolbar, tvAssignedDate, tvCategory, tvComplete, tvDescription, tvFailed, tvReject);
    }
    // Reached only through a break, so id is always assigned here. The resource name gives a
    // readable message, for example one ending in "id/tvReject" when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Ties the report-incident screen's layout to typed view references, so callers reach widgets
 * through fields instead of repeated lookups. Either inflate overload builds the view tree from
 * the layout resource and hands the root to bind. bind finds each required view by id beneath that
 * root and passes them all to the private constructor. The resulting object only holds references
 * and does no work after construction. If any id is absent, bind throws a NullPointerException
 * naming the first missing id, so a caller never receives a binding with null fields.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenriria.nepalpolice.R;
import com.fenriria.nepalpolice.features.common.osm.OSMMapView;

/**
 * Instances exist only through bind, since the constructor is private. Every public field is final
 * and set once there, so each field keeps pointing at the same view object for the binding's
 * lifetime.
 */
public final class FragmentReportPublicEyeBinding implements ViewBinding {
  /**
   * The top of the inflated tree. bind casts the view it is given to CoordinatorLayout, so a
   * layout whose root is another class fails there with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final MaterialCardView cvAudioSelection;

  @NonNull
  public final CardView cvContentSelection;

  @NonNull
  public final MaterialCardView cvImageSelection;

  @NonNull
  public final CardView cvIncidentCategory;

  @NonNull
  public final CardView cvMap;

  @NonNull
  public final CardView cvSummary;

  @NonNull
  public final MaterialCardView cvVideoSelection;

  @NonNull
  public final AppCompatEditText etSummary;

  @NonNull
  public final AppCompatImageView ivAudioSelection;

  @NonNull
  public final AppCompatImageView ivCurrentLocation;

  @NonNull
  public final AppCompatImageView ivImageSelection;

  @NonNull
  public final AppCompatImageView ivVideoSelection;

  /**
   * Declared as plain View, so only View methods are reachable without a cast, and bind accepts
   * any view class for this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llAudioSelection;

  @NonNull
  public final LinearLayout llImageSelection;

  @NonNull
  public final LinearLayout llVideoSelection;

  /**
   * The declared type decides the cast applied to findViewById's generic result in bind. If the
   * layout element with this id is not an OSMMapView, bind fails with ClassCastException rather
   * than the missing-view exception.
   */
  @NonNull
  public final OSMMapView mapView;

  @NonNull
  public final NestedScrollView nsvIncidenReport;

  @NonNull
  public final RelativeLayout rlAudioView;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlCurrentLocation;

  @NonNull
  public final RelativeLayout rlImageView;

  @NonNull
  public final RelativeLayout rlMap;

  @NonNull
  public final RelativeLayout rlVideoView;

  @NonNull
  public final RecyclerView rvLocationQuery;

  @NonNull
  public final SearchView svLocation;

  /**
   * This is the framework Switch, not an AppCompat or Material variant. As with every field here,
   * changing the widget class in the layout means changing this type too.
   */
  @NonNull
  public final Switch swhMap;

  @NonNull
  public final AppCompatTextView tvAudioCount;

  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final AppCompatTextView tvImageCount;

  @NonNull
  public final AppCompatTextView tvImageSelection;

  @NonNull
  public final AppCompatTextView tvIncidentCategory;

  /**
   * Typed as a plain TextView, unlike most text fields here, which are AppCompatTextView. The type
   * must match the layout element's class, or the assignment in bind fails on its cast.
   */
  @NonNull
  public final TextView tvTrickHideKeyBoard;

  @NonNull
  public final AppCompatTextView tvVideoCount;

  /**
   * Takes the root and every looked-up view in field order and only stores them. It does no checks
   * of its own and relies on bind having already rejected nulls.
   */
  private FragmentReportPublicEyeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull MaterialCardView cvAudioSelection,
      @NonNull CardView cvContentSelection, @NonNull MaterialCardView cvImageSelection,
      @NonNull CardView cvIncidentCategory, @NonNull CardView cvMap, @NonNull CardView cvSummary,
      @NonNull MaterialCardView cvVideoSelection, @NonNull AppCompatEditText etSummary,
      @NonNull AppCompatImageView ivAudioSelection, @NonNull AppCompatImageView ivCurrentLocation,
      @NonNull AppCompatImageView ivImageSelection, @NonNull AppCompatImageView ivVideoSelection,
      @NonNull View line, @NonNull LinearLayout llAudioSelection,
      @NonNull LinearLayout llImageSelection, @NonNull LinearLayout llVideoSelection,
      @NonNull OSMMapView mapView, @NonNull NestedScrollView nsvIncidenReport,
      @NonNull RelativeLayout rlAudioView, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlCurrentLocation, @NonNull RelativeLayout rlImageView,
      @NonNull RelativeLayout rlMap, @NonNull RelativeLayout rlVideoView,
      @NonNull RecyclerView rvLocationQuery, @NonNull SearchView svLocation, @NonNull Switch swhMap,
      @NonNull AppCompatTextView tvAudioCount, @NonNull AppCompatTextView tvCategory,
      @NonNull AppCompatTextView tvImageCount, @NonNull AppCompatTextView tvImageSelection,
      @NonNull AppCompatTextView tvIncidentCategory, @NonNull TextView tvTrickHideKeyBoard,
      @NonNull AppCompatTextView tvVideoCount) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cvAudioSelection = cvAudioSelection;
    this.cvContentSelection = cvContentSelection;
    this.cvImageSelection = cvImageSelection;
    this.cvIncidentCategory = cvIncidentCategory;
    this.cvMap = cvMap;
    this.cvSummary = cvSummary;
    this.cvVideoSelection = cvVideoSelection;
    this.etSummary = etSummary;
    this.ivAudioSelection = ivAudioSelection;
    this.ivCurrentLocation = ivCurrentLocation;
    this.ivImageSelection = ivImageSelection;
    this.ivVideoSelection = ivVideoSelection;
    this.line = line;
    this.llAudioSelection = llAudioSelection;
    this.llImageSelection = llImageSelection;
    this.llVideoSelection = llVideoSelection;
    this.mapView = mapView;
    this.nsvIncidenReport = nsvIncidenReport;
    this.rlAudioView = rlAudioView;
    this.rlBottom = rlBottom;
    this.rlCurrentLocation = rlCurrentLocation;
    this.rlImageView = rlImageView;
    this.rlMap = rlMap;
    this.rlVideoView = rlVideoView;
    this.rvLocationQuery = rvLocationQuery;
    this.svLocation = svLocation;
    this.swhMap = swhMap;
    this.tvAudioCount = tvAudioCount;
    this.tvCategory = tvCategory;
    this.tvImageCount = tvImageCount;
    this.tvImageSelection = tvImageSelection;
    this.tvIncidentCategory = tvIncidentCategory;
    this.tvTrickHideKeyBoard = tvTrickHideKeyBoard;
    this.tvVideoCount = tvVideoCount;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to CoordinatorLayout, so callers get the
   * layout type without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root's layout_ attributes get no LayoutParams from
   * a parent. Whoever later adds the returned root to a container has to supply them.
   */
  @NonNull
  public static FragmentReportPublicEyeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportPublicEyeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given. The parent still supplies
    // LayoutParams for the root, while the returned view stays the layout's own root instead of
    // the parent that LayoutInflater returns on attach. Adding the root by hand below keeps both
    // behaviours.
    View root = inflater.inflate(R.layout.fragment_report_public_eye, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // All validation happens in bind, so both inflate overloads fail the same way when the layout
    // lacks a required id.
    return bind(root);
  }

  /**
   * Works on a tree inflated anywhere, not just by inflate. findViewById searches rootView and its
   * descendants, each result is checked for null in turn, and the first miss abandons the
   * remaining lookups.
   */
  @NonNull
  public static FragmentReportPublicEyeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // Any break jumps past the return at the end of this block, straight to the exception code,
    // carrying the id of the failed lookup.
    missingId: {
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cvAudioSelection;
      MaterialCardView cvAudioSelection = rootView.findViewById(id);
      if (cvAudioSelection == null) {
        break missingId;
      }

      id = R.id.cvContentSelection;
      CardView cvContentSelection = rootView.findViewById(id);
      if (cvContentSelection == null) {
        break missingId;
      }

      id = R.id.cvImageSelection;
      MaterialCardView cvImageSelection = rootView.findViewById(id);
      if (cvImageSelection == null) {
        break missingId;
      }

      id = R.id.cvIncidentCategory;
      CardView cvIncidentCategory = rootView.findViewById(id);
      if (cvIncidentCategory == null) {
        break missingId;
      }

      // Lookups run in field order, and that order fixes which id is reported. If both cvMap and
      // etSummary were absent, this check breaks first, so the message names cvMap and the
      // etSummary lookup is never reached.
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

      id = R.id.cvVideoSelection;
      MaterialCardView cvVideoSelection = rootView.findViewById(id);
      if (cvVideoSelection == null) {
        break missingId;
      }

      id = R.id.etSummary;
      AppCompatEditText etSummary = rootView.findViewById(id);
      if (etSummary == null) {
        break missingId;
      }

      id = R.id.ivAudioSelection;
      AppCompatImageView ivAudioSelection = rootView.findViewById(id);
      if (ivAudioSelection == null) {
        break missingId;
      }

      id = R.id.ivCurrentLocation;
      AppCompatImageView ivCurrentLocation = rootView.findViewById(id);
      if (ivCurrentLocation == null) {
        break missingId;
      }

      id = R.id.ivImageSelection;
      AppCompatImageView ivImageSelection = rootView.findViewById(id);
      if (ivImageSelection == null) {
        break missingId;
      }

      id = R.id.ivVideoSelection;
      AppCompatImageView ivVideoSelection = rootView.findViewById(id);
      if (ivVideoSelection == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llAudioSelection;
      LinearLayout llAudioSelection = rootView.findViewById(id);
      if (llAudioSelection == null) {
        break missingId;
      }

      id = R.id.llImageSelection;
      LinearLayout llImageSelection = rootView.findViewById(id);
      if (llImageSelection == null) {
        break missingId;
      }

      id = R.id.llVideoSelection;
      LinearLayout llVideoSelection = rootView.findViewById(id);
      if (llVideoSelection == null) {
        break missingId;
      }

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

      id = R.id.rlAudioView;
      RelativeLayout rlAudioView = rootView.findViewById(id);
      if (rlAudioView == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlCurrentLocation;
      RelativeLayout rlCurrentLocation = rootView.findViewById(id);
      if (rlCurrentLocation == null) {
        break missingId;
      }

      id = R.id.rlImageView;
      RelativeLayout rlImageView = rootView.findViewById(id);
      if (rlImageView == null) {
        break missingId;
      }

      id = R.id.rlMap;
      RelativeLayout rlMap = rootView.findViewById(id);
      if (rlMap == null) {
        break missingId;
      }

      id = R.id.rlVideoView;
      RelativeLayout rlVideoView = rootView.findViewById(id);
      if (rlVideoView == null) {
        break missingId;
      }

      id = R.id.rvLocationQuery;
      RecyclerView rvLocationQuery = rootView.findViewById(id);
      if (rvLocationQuery == null) {
        break missingId;
      }

      id = R.id.svLocation;
      SearchView svLocation = rootView.findViewById(id);
      if (svLocation == null) {
        break missingId;
      }

      id = R.id.swhMap;
      Switch swhMap = rootView.findViewById(id);
      if (swhMap == null) {
        break missingId;
      }

      id = R.id.tvAudioCount;
      AppCompatTextView tvAudioCount = rootView.findViewById(id);
      if (tvAudioCount == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      AppCompatTextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvImageCount;
      AppCompatTextView tvImageCount = rootView.findViewById(id);
      if (tvImageCount == null) {
        break missingId;
      }

      id = R.id.tvImageSelection;
      AppCompatTextView tvImageSelection = rootView.findViewById(id);
      if (tvImageSelection == null) {
        break missingId;
      }

      id = R.id.tvIncidentCategory;
      AppCompatTextView tvIncidentCategory = rootView.findViewById(id);
      if (tvIncidentCategory == null) {
        break missingId;
      }

      id = R.id.tvTrickHideKeyBoard;
      TextView tvTrickHideKeyBoard = rootView.findViewById(id);
      if (tvTrickHideKeyBoard == null) {
        break missingId;
      }

      id = R.id.tvVideoCount;
      AppCompatTextView tvVideoCount = rootView.findViewById(id);
      if (tvVideoCount == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The cast additionally requires
      // rootView itself to be a CoordinatorLayout.
      return new FragmentReportPublicEyeBinding((CoordinatorLayout) rootView, btnSubmit,
          cvAudioSelection, cvContentSelection, cvImageSelection, cvIncidentCategory, cvMap,
          cvSummary, cvVideoSelection, etSummary, ivAudioSelection, ivCurrentLocation,
          ivImageSelection, ivVideoSelection, line, llAudioSelection, llImageSelection,
          llVideoSelection, mapView, nsvIncidenReport, rlAudioView, rlBottom, rlCurrentLocation,
          rlImageView, rlMap, rlVideoView, rvLocationQuery, svLocation, swhMap, tvAudioCount,
          tvCategory, tvImageCount, tvImageSelection, tvIncidentCategory, tvTrickHideKeyBoard,
          tvVideoCount);
    }
    // id still holds the resource that was not found, so its full name is reported, for example
    // com.fenriria.nepalpolice:id/cvMap.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so a caller either gets every field non-null
    // or gets an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

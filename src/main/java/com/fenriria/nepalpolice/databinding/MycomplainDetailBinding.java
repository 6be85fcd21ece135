/*
 * Holds typed references to the views of the mycomplain_detail layout, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes it to bind.
 * bind resolves twenty-seven child views by ID in a fixed order, then hands them, with the root
 * cast to CoordinatorLayout, to the private constructor. Lookup stops at the first ID that finds
 * no view and throws a NullPointerException naming it, so an instance exists only when every
 * listed view was found.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenriria.nepalpolice.R;
import com.fenriria.nepalpolice.features.common.osm.OSMMapView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and is set once by the private constructor, and only bind calls that
 * constructor, so callers obtain instances through inflate or bind.
 */
public final class MycomplainDetailBinding implements ViewBinding {
  /**
   * bind casts the view it receives to CoordinatorLayout, so the layout's top-level element must
   * be that type or bind throws ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Like every child field below, this is filled from a lookup that bind checks for null before
   * constructing, so a binding built by bind holds a view in each of them.
   */
  @Nullable
  public final MaterialCardView cvAudioSelection;

  @Nullable
  public final CardView cvComplainCategory;

  @Nullable
  public final CardView cvContentSelection;

  @Nullable
  public final MaterialCardView cvImageSelection;

  @Nullable
  public final CardView cvMap;

  @Nullable
  public final MaterialCardView cvVideoSelection;

  @Nullable
  public final AppCompatImageView ivAudioSelection;

  @Nullable
  public final CircleImageView ivComplainCategory;

  @Nullable
  public final AppCompatImageView ivImageSelection;

  @Nullable
  public final AppCompatImageView ivVideoSelection;

  @Nullable
  public final LinearLayout llAudioSelection;

  @Nullable
  public final LinearLayout llImageSelection;

  @Nullable
  public final LinearLayout llVideoSelection;

  @Nullable
  public final OSMMapView mapView;

  @Nullable
  public final NestedScrollView nsvIncidenReport;

  @Nullable
  public final RelativeLayout rlAudioView;

  @Nullable
  public final RelativeLayout rlImageView;

  @Nullable
  public final RelativeLayout rlMap;

  @Nullable
  public final RelativeLayout rlVideoView;

  @Nullable
  public final Switch swhMap;

  @Nullable
  public final Toolbar toolbar;

  @Nullable
  public final AppCompatTextView tvAudioCount;

  @Nullable
  public final AppCompatTextView tvCategory;

  @Nullable
  public final AppCompatTextView tvDescription;

  @Nullable
  public final AppCompatTextView tvImageCount;

  @Nullable
  public final AppCompatTextView tvImageSelection;

  @Nullable
  public final AppCompatTextView tvVideoCount;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Parameters follow
   * the alphabetical field order and must match the call in bind: many share a type (six
   * AppCompatTextView, for example), so swapping two of them would still compile.
   */
  private MycomplainDetailBinding(@NonNull CoordinatorLayout rootView,
      @Nullable MaterialCardView cvAudioSelection, @Nullable CardView cvComplainCategory,
      @Nullable CardView cvContentSelection, @Nullable MaterialCardView cvImageSelection,
      @Nullable CardView cvMap, @Nullable MaterialCardView cvVideoSelection,
      @Nullable AppCompatImageView ivAudioSelection,
      @Nullable CircleImageView ivComplainCategory,
      @Nullable AppCompatImageView ivImageSelection,
      @Nullable AppCompatImageView ivVideoSelection, @Nullable LinearLayout llAudioSelection,
      @Nullable LinearLayout llImageSelection, @Nullable LinearLayout llVideoSelection,
      @Nullable OSMMapView mapView, @Nullable NestedScrollView nsvIncidenReport,
      @Nullable RelativeLayout rlAudioView, @Nullable RelativeLayout rlImageView,
      @Nullable RelativeLayout rlMap, @Nullable RelativeLayout rlVideoView,
      @Nullable Switch swhMap, @Nullable Toolbar toolbar, @Nullable AppCompatTextView tvAudioCount,
      @Nullable AppCompatTextView tvCategory, @Nullable AppCompatTextView tvDescription,
      @Nullable AppCompatTextView tvImageCount, @Nullable AppCompatTextView tvImageSelection,
      @Nullable AppCompatTextView tvVideoCount) {
    this.rootView = rootView;
    this.cvAudioSelection = cvAudioSelection;
    this.cvComplainCategory = cvComplainCategory;
    this.cvContentSelection = cvContentSelection;
    this.cvImageSelection = cvImageSelection;
    this.cvMap = cvMap;
    this.cvVideoSelection = cvVideoSelection;
    this.ivAudioSelection = ivAudioSelection;
    this.ivComplainCategory = ivComplainCategory;
    this.ivImageSelection = ivImageSelection;
    this.ivVideoSelection = ivVideoSelection;
    this.llAudioSelection = llAudioSelection;
    this.llImageSelection = llImageSelection;
    this.llVideoSelection = llVideoSelection;
    this.mapView = mapView;
    this.nsvIncidenReport = nsvIncidenReport;
    this.rlAudioView = rlAudioView;
    this.rlImageView = rlImageView;
    this.rlMap = rlMap;
    this.rlVideoView = rlVideoView;
    this.swhMap = swhMap;
    this.toolbar = toolbar;
    this.tvAudioCount = tvAudioCount;
    this.tvCategory = tvCategory;
    this.tvDescription = tvDescription;
    this.tvImageCount = tvImageCount;
    this.tvImageSelection = tvImageSelection;
    this.tvVideoCount = tvVideoCount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build LayoutParams from, so the root's
   * layout_* attributes are not applied until it is added somewhere with params.
   */
  @NonNull
  public static MycomplainDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MycomplainDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root LayoutParams generated from
    // the parent without adding it; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.mycomplain_detail, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    // The root is added before bind runs, so if bind then throws, the root stays attached to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains these IDs, not only one from inflate. findViewById checks
   * the view itself and then its descendants depth-first, and returns the first match.
   */
  @NonNull
  public static MycomplainDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, while id still
    // holds the ID of the view not found. Example: if tvDescription were absent, the 24th lookup
    // breaks with id equal to R.id.tvDescription, and the three later lookups never run.
    missingId: {
      id = R.id.cvAudioSelection;
      // Assigning the generic findViewById result to a typed local inserts a cast, so a view with
      // this ID but of another class throws ClassCastException here instead of counting as absent.
      MaterialCardView cvAudioSelection = rootView.findViewById(id);
      if (cvAudioSelection == null) {
        break missingId;
      }

      id = R.id.cvComplainCategory;
      CardView cvComplainCategory = rootView.findViewById(id);
      if (cvComplainCategory == null) {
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

      id = R.id.cvMap;
      CardView cvMap = rootView.findViewById(id);
      if (cvMap == null) {
        break missingId;
      }

      id = R.id.cvVideoSelection;
      MaterialCardView cvVideoSelection = rootView.findViewById(id);
      if (cvVideoSelection == null) {
        break missingId;
      }

      id = R.id.ivAudioSelection;
      AppCompatImageView ivAudioSelection = rootView.findViewById(id);
      if (ivAudioSelection == null) {
        break missingId;
      }

      id = R.id.ivComplainCategory;
      CircleImageView ivComplainCategory = rootView.findViewById(id);
      if (ivComplainCategory == null) {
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

      id = R.id.swhMap;
      Switch swhMap = rootView.findViewById(id);
      if (swhMap == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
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

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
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

      id = R.id.tvVideoCount;
      AppCompatTextView tvVideoCount = rootView.findViewById(id);
      if (tvVideoCount == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded. The root is cast here, after the lookups, so
      // an absent child view is reported before a wrong root type.
      return new MycomplainDetailBinding((CoordinatorLayout) rootView, cvAudioSelection,
          cvComplainCategory, cvContentSelection, cvImageSelection, cvMap, cvVideoSelection,
          ivAudioSelection, ivComplainCategory, ivImageSelection, ivVideoSelection,
          llAudioSelection, llImageSelection, llVideoSelection, mapView, nsvIncidenReport,
          rlAudioView, rlImageView, rlMap, rlVideoView, swhMap, toolbar, tvAudioCount,
          tvCategory, tvDescription, tvImageCount, tvImageSelection, tvVideoCount);
    }
    // getResourceName returns the package:type/entry form, so the message ends in id/ followed by
    // the entry name. Only the first absent view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

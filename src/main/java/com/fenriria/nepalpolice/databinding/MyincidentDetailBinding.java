/*
 * Gives typed, non-null references to the views of the myincident_detail layout, whose root must
 * be a CoordinatorLayout. Callers either use an inflate overload, which inflates the layout and
 * hands the root to bind, or pass an already inflated root straight to bind. bind looks up each
 * required id under the root. It stops at the first id that finds nothing and throws a
 * NullPointerException naming it; otherwise it passes every view to the private constructor. The
 * resulting object only holds references that are set once and never reassigned.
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

public final class MyincidentDetailBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. It is the same object bind received, cast to
   * CoordinatorLayout, so a layout whose root is another type fails with ClassCastException in
   * bind rather than here.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is assigned once in the constructor and is non-null, because bind refuses to
   * build the object when any lookup returns null.
   */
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
  public final MaterialCardView cvVideoSelection;

  @NonNull
  public final AppCompatImageView ivAudioSelection;

  @NonNull
  public final AppCompatImageView ivImageSelection;

  @NonNull
  public final CircleImageView ivIncidentCategory;

  @NonNull
  public final AppCompatImageView ivVideoSelection;

  @NonNull
  public final LinearLayout llAudioSelection;

  @NonNull
  public final LinearLayout llImageSelection;

  @NonNull
  public final LinearLayout llVideoSelection;

  @NonNull
  public final OSMMapView mapView;

  @NonNull
  public final NestedScrollView nsvIncidenReport;

  @NonNull
  public final RelativeLayout rlAudioView;

  @NonNull
  public final RelativeLayout rlImageView;

  @NonNull
  public final RelativeLayout rlMap;

  @NonNull
  public final RelativeLayout rlVideoView;

  @NonNull
  public final Switch swhMap;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvAudioCount;

  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvImageCount;

  @NonNull
  public final AppCompatTextView tvImageSelection;

  @NonNull
  public final AppCompatTextView tvVideoCount;

  /**
   * Private, so bind is the only way to build an instance. Several parameters share a type, such
   * as the six AppCompatTextView and four RelativeLayout ones. Swapping two of them in the call
   * from bind still compiles but wires a field to the wrong view, so the argument order there must
   * keep matching this parameter list.
   */
  private MyincidentDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView cvAudioSelection, @NonNull CardView cvContentSelection,
      @NonNull MaterialCardView cvImageSelection, @NonNull CardView cvIncidentCategory,
      @NonNull CardView cvMap, @NonNull MaterialCardView cvVideoSelection,
      @NonNull AppCompatImageView ivAudioSelection, @NonNull AppCompatImageView ivImageSelection,
      @NonNull CircleImageView ivIncidentCategory, @NonNull AppCompatImageView ivVideoSelection,
      @NonNull LinearLayout llAudioSelection, @NonNull LinearLayout llImageSelection,
      @NonNull LinearLayout llVideoSelection, @NonNull OSMMapView mapView,
      @NonNull NestedScrollView nsvIncidenReport, @NonNull RelativeLayout rlAudioView,
      @NonNull RelativeLayout rlImageView, @NonNull RelativeLayout rlMap,
      @NonNull RelativeLayout rlVideoView, @NonNull Switch swhMap, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvAudioCount, @NonNull AppCompatTextView tvCategory,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvImageCount,
      @NonNull AppCompatTextView tvImageSelection, @NonNull AppCompatTextView tvVideoCount) {
    this.rootView = rootView;
    this.cvAudioSelection = cvAudioSelection;
    this.cvContentSelection = cvContentSelection;
    this.cvImageSelection = cvImageSelection;
    this.cvIncidentCategory = cvIncidentCategory;
    this.cvMap = cvMap;
    this.cvVideoSelection = cvVideoSelection;
    this.ivAudioSelection = ivAudioSelection;
    this.ivImageSelection = ivImageSelection;
    this.ivIncidentCategory = ivIncidentCategory;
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
   * Inflates without a parent, so the root's layout_ attributes get no parent LayoutParams to
   * build from; use the three-argument overload when the view will sit in a known container.
   */
  @NonNull
  public static MyincidentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyincidentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build the root's LayoutParams from it. The false flag
    // stops the inflater from attaching and so makes it return the layout root rather than the
    // parent; attaching, when asked, is done by the addView below.
    View root = inflater.inflate(R.layout.myincident_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after the root is added, so a missing view throws while the root is already a
    // child of parent.
    return bind(root);
  }

  /**
   * Accepts any root already inflated from this layout. The root is cast, not looked up, and every
   * other view must be found under it.
   */
  @NonNull
  public static MyincidentDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported below.
    int id;
    // A labeled block stands in for a flag: any break jumps past the return to the error code,
    // with id still holding the lookup that failed. That is why each id assignment must come
    // before its findViewById call.
    missingId: {
      id = R.id.cvAudioSelection;
      // findViewById checks rootView itself and then its descendants, returning the first match.
      // The result is cast to the declared type, so a view with the right id but another class
      // throws ClassCastException here instead of reaching the missing-id path.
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

      id = R.id.ivImageSelection;
      AppCompatImageView ivImageSelection = rootView.findViewById(id);
      if (ivImageSelection == null) {
        break missingId;
      }

      id = R.id.ivIncidentCategory;
      CircleImageView ivIncidentCategory = rootView.findViewById(id);
      if (ivIncidentCategory == null) {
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
      // The declared type is the platform android.widget.Switch, so a view of another switch class
      // under this id fails the cast.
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

      // Reached only when every lookup succeeded. The root passed first is stored as rootView, and
      // the order of the rest must follow the constructor's parameter list.
      return new MyincidentDetailBinding((CoordinatorLayout) rootView, cvAudioSelection,
          cvContentSelection, cvImageSelection, cvIncidentCategory, cvMap, cvVideoSelection,
          ivAudioSelection, ivImageSelection, ivIncidentCategory, ivVideoSelection, llAudioSelection,
          llImageSelection, llVideoSelection, mapView, nsvIncidenReport, rlAudioView, rlImageView,
          rlMap, rlVideoView, swhMap, toolbar, tvAudioCount, tvCategory, tvDescription,
          tvImageCount, tvImageSelection, tvVideoCount);
    }
    // Turns the numeric id left by the last break into its resource name. For example, if only
    // tvCategory is absent, the lookups before it succeed, id holds tvCategory's id, and the
    // message ends with id/tvCategory.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so callers that want
    // to handle a layout mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_saved_location layout to typed fields. inflate builds the view tree from that
 * layout and hands its root to bind, which finds each required child by id and passes them all to
 * the private constructor. The root must be a CardView, and cvSavedRoute holds that same root
 * object, so getRoot() and cvSavedRoute refer to one view. Every field is final and set once, so a
 * binding describes one inflated tree for its whole life. To wrap a tree that already exists, call
 * bind directly instead of inflate.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class ItemSavedLocationBinding implements ViewBinding {
  /**
   * Same object as cvSavedRoute. It is kept private and exposed through getRoot() to meet the
   * ViewBinding contract.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageButton btnViewOnMap;

  /**
   * bind assigns the root itself here rather than searching for a child, so no id check applies to
   * this field.
   */
  @NonNull
  public final CardView cvSavedRoute;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final RelativeLayout rlDetailsView;

  /**
   * The text views come in ...Title and ...Body pairs sharing a prefix: Accuracy, Altitude,
   * Bearing, Latitude, Longitude, Remarks and Speed, plus DateTime, whose body is tvDateTime. bind
   * requires both members of every pair.
   */
  @NonNull
  public final AppCompatTextView tvAccuracyBody;

  @NonNull
  public final AppCompatTextView tvAccuracyTitle;

  @NonNull
  public final AppCompatTextView tvAltitudeBody;

  @NonNull
  public final AppCompatTextView tvAltitudeTitle;

  @NonNull
  public final AppCompatTextView tvBearingBody;

  @NonNull
  public final AppCompatTextView tvBearingTitle;

  @NonNull
  public final AppCompatTextView tvDateTime;

  @NonNull
  public final AppCompatTextView tvDateTimeTitle;

  @NonNull
  public final AppCompatTextView tvLatitudeBody;

  @NonNull
  public final AppCompatTextView tvLatitudeTitle;

  @NonNull
  public final AppCompatTextView tvLongitudeBody;

  @NonNull
  public final AppCompatTextView tvLongitudeTitle;

  @NonNull
  public final AppCompatTextView tvRemarksBody;

  @NonNull
  public final AppCompatTextView tvRemarksTitle;

  @NonNull
  public final AppCompatTextView tvSpeedBody;

  @NonNull
  public final AppCompatTextView tvSpeedTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, which calls it only after every lookup has
   * succeeded; none of the arguments can therefore be null.
   */
  private ItemSavedLocationBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageButton btnViewOnMap, @NonNull CardView cvSavedRoute,
      @NonNull AppCompatImageView ivArrow, @NonNull RelativeLayout rlDetailsView,
      @NonNull AppCompatTextView tvAccuracyBody, @NonNull AppCompatTextView tvAccuracyTitle,
      @NonNull AppCompatTextView tvAltitudeBody, @NonNull AppCompatTextView tvAltitudeTitle,
      @NonNull AppCompatTextView tvBearingBody, @NonNull AppCompatTextView tvBearingTitle,
      @NonNull AppCompatTextView tvDateTime, @NonNull AppCompatTextView tvDateTimeTitle,
      @NonNull AppCompatTextView tvLatitudeBody, @NonNull AppCompatTextView tvLatitudeTitle,
      @NonNull AppCompatTextView tvLongitudeBody, @NonNull AppCompatTextView tvLongitudeTitle,
      @NonNull AppCompatTextView tvRemarksBody, @NonNull AppCompatTextView tvRemarksTitle,
      @NonNull AppCompatTextView tvSpeedBody, @NonNull AppCompatTextView tvSpeedTitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnViewOnMap = btnViewOnMap;
    this.cvSavedRoute = cvSavedRoute;
    this.ivArrow = ivArrow;
    this.rlDetailsView = rlDetailsView;
    this.tvAccuracyBody = tvAccuracyBody;
    this.tvAccuracyTitle = tvAccuracyTitle;
    this.tvAltitudeBody = tvAltitudeBody;
    this.tvAltitudeTitle = tvAltitudeTitle;
    this.tvBearingBody = tvBearingBody;
    this.tvBearingTitle = tvBearingTitle;
    this.tvDateTime = tvDateTime;
    this.tvDateTimeTitle = tvDateTimeTitle;
    this.tvLatitudeBody = tvLatitudeBody;
    this.tvLatitudeTitle = tvLatitudeTitle;
    this.tvLongitudeBody = tvLongitudeBody;
    this.tvLongitudeTitle = tvLongitudeTitle;
    this.tvRemarksBody = tvRemarksBody;
    this.tvRemarksTitle = tvRemarksTitle;
    this.tvSpeedBody = tvSpeedBody;
    this.tvSpeedTitle = tvSpeedTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same CardView that was given to bind, which for inflate is the freshly inflated
   * layout root; this is the view a caller places in a hierarchy.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container; the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static ItemSavedLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, because parent.addView is
   * then called on it.
   */
  @NonNull
  public static ItemSavedLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching nothing lets the inflater build the root's layout params for
    // parent's type. Attaching is left to the next step so that bind always receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.item_saved_location, parent, false);
    if (attachToParent) {
      // Appended after parent's existing children; addView(View) reuses the layout params that
      // inflation already set on the root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an already inflated tree. The first required child not found aborts
   * with a NullPointerException naming it, e.g. "Missing required view with ID:
   * com.fenriria.nepalpolice:id/ivArrow". A child found under the right id but of another type
   * fails instead with a ClassCastException at the assignment, because findViewById takes its
   * return type from the variable.
   */
  @NonNull
  public static ItemSavedLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id holding the lookup that failed; only a full pass reaches
    // the return inside it.
    missingId: {
      id = R.id.btnViewOnMap;
      AppCompatImageButton btnViewOnMap = rootView.findViewById(R.id.btnViewOnMap);
      if (btnViewOnMap == null) {
        break missingId;
      }

      // A cast, not a lookup: a root that is not a CardView throws ClassCastException here. That
      // only happens after btnViewOnMap was found, so a missing btnViewOnMap is reported first.
      CardView cvSavedRoute = (CardView) rootView;

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = rootView.findViewById(R.id.ivArrow);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rlDetailsView;
      RelativeLayout rlDetailsView = rootView.findViewById(R.id.rlDetailsView);
      if (rlDetailsView == null) {
        break missingId;
      }

      id = R.id.tvAccuracyBody;
      AppCompatTextView tvAccuracyBody = rootView.findViewById(R.id.tvAccuracyBody);
      if (tvAccuracyBody == null) {
        break missingId;
      }

      id = R.id.tvAccuracyTitle;
      AppCompatTextView tvAccuracyTitle = rootView.findViewById(R.id.tvAccuracyTitle);
      if (tvAccuracyTitle == null) {
        break missingId;
      }

      id = R.id.tvAltitudeBody;
      AppCompatTextView tvAltitudeBody = rootView.findViewById(R.id.tvAltitudeBody);
      if (tvAltitudeBody == null) {
        break missingId;
      }

      id = R.id.tvAltitudeTitle;
      AppCompatTextView tvAltitudeTitle = rootView.findViewById(R.id.tvAltitudeTitle);
      if (tvAltitudeTitle == null) {
        break missingId;
      }

      id = R.id.tvBearingBody;
      AppCompatTextView tvBearingBody = rootView.findViewById(R.id.tvBearingBody);
      if (tvBearingBody == null) {
        break missingId;
      }

      id = R.id.tvBearingTitle;
      AppCompatTextView tvBearingTitle = rootView.findViewById(R.id.tvBearingTitle);
      if (tvBearingTitle == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      AppCompatTextView tvDateTime = rootView.findViewById(R.id.tvDateTime);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvDateTimeTitle;
      AppCompatTextView tvDateTimeTitle = rootView.findViewById(R.id.tvDateTimeTitle);
      if (tvDateTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvLatitudeBody;
      AppCompatTextView tvLatitudeBody = rootView.findViewById(R.id.tvLatitudeBody);
      if (tvLatitudeBody == null) {
        break missingId;
      }

      id = R.id.tvLatitudeTitle;
      AppCompatTextView tvLatitudeTitle = rootView.findViewById(R.id.tvLatitudeTitle);
      if (tvLatitudeTitle == null) {
        break missingId;
      }

      id = R.id.tvLongitudeBody;
      AppCompatTextView tvLongitudeBody = rootView.findViewById(R.id.tvLongitudeBody);
      if (tvLongitudeBody == null) {
        break missingId;
      }

      id = R.id.tvLongitudeTitle;
      AppCompatTextView tvLongitudeTitle = rootView.findViewById(R.id.tvLongitudeTitle);
      if (tvLongitudeTitle == null) {
        break missingId;
      }

      id = R.id.tvRemarksBody;
      AppCompatTextView tvRemarksBody = rootView.findViewById(R.id.tvRemarksBody);
      if (tvRemarksBody == null) {
        break missingId;
      }

      id = R.id.tvRemarksTitle;
      AppCompatTextView tvRemarksTitle = rootView.findViewById(R.id.tvRemarksTitle);
      if (tvRemarksTitle == null) {
        break missingId;
      }

      id = R.id.tvSpeedBody;
      AppCompatTextView tvSpeedBody = rootView.findViewById(R.id.tvSpeedBody);
      if (tvSpeedBody == null) {
        break missingId;
      }

      id = R.id.tvSpeedTitle;
      AppCompatTextView tvSpeedTitle = rootView.findViewById(R.id.tvSpeedTitle);
      if (tvSpeedTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so the same CardView goes in as
      // both rootView and cvSavedRoute.
      return new ItemSavedLocationBinding((CardView) rootView, btnViewOnMap, cvSavedRoute, ivArrow,
          rlDetailsView, tvAccuracyBody, tvAccuracyTitle, tvAltitudeBody, tvAltitudeTitle,
          tvBearingBody, tvBearingTitle, tvDateTime, tvDateTimeTitle, tvLatitudeBody, tvLatitudeTitle,
          tvLongitudeBody, tvLongitudeTitle, tvRemarksBody, tvRemarksTitle, tvSpeedBody, tvSpeedTitle,
          tvTitle);
    }
    // Reached only through a break. getResourceName turns the integer id into a package:type/name
    // string for the message, as in the ivArrow example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

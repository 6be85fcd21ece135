/*
 * Binds the item_saved_route_details layout. inflate builds the tree and passes its root to bind,
 * which looks up each required child by id in a fixed order and hands them to the private
 * constructor. The root must be a CardView and also fills cvSavedLocation, so that field and
 * getRoot() are one view, while cvMainDetails is a ConstraintLayout found inside the root. The
 * fields match the saved-location binding, except that this one adds cvMainDetails and has no
 * tvTitle and no Remarks pair.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class ItemSavedRouteDetailsBinding implements ViewBinding {
  /**
   * Same object as cvSavedLocation; returned through getRoot() for the ViewBinding contract.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageButton btnViewOnMap;

  /**
   * A ConstraintLayout found by id inside the root, unlike cvSavedLocation, which is the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout cvMainDetails;

  /**
   * bind fills this with the root rather than a lookup, so it needs no id check.
   */
  @NonNull
  public final CardView cvSavedLocation;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final RelativeLayout rlDetailsView;

  /**
   * The Title and Body views pair up by prefix: Accuracy, Altitude, Bearing, Latitude, Longitude
   * and Speed, plus DateTime, whose body is tvDateTime. bind requires all fourteen.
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
  public final AppCompatTextView tvSpeedBody;

  @NonNull
  public final AppCompatTextView tvSpeedTitle;

  /**
   * Reached only from bind after all lookups succeed, so every argument is non-null.
   */
  private ItemSavedRouteDetailsBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageButton btnViewOnMap,
      @NonNull ConstraintLayout cvMainDetails, @NonNull CardView cvSavedLocation,
      @NonNull AppCompatImageView ivArrow, @NonNull RelativeLayout rlDetailsView,
      @NonNull AppCompatTextView tvAccuracyBody, @NonNull AppCompatTextView tvAccuracyTitle,
      @NonNull AppCompatTextView tvAltitudeBody, @NonNull AppCompatTextView tvAltitudeTitle,
      @NonNull AppCompatTextView tvBearingBody, @NonNull AppCompatTextView tvBearingTitle,
      @NonNull AppCompatTextView tvDateTime, @NonNull AppCompatTextView tvDateTimeTitle,
      @NonNull AppCompatTextView tvLatitudeBody, @NonNull AppCompatTextView tvLatitudeTitle,
      @NonNull AppCompatTextView tvLongitudeBody, @NonNull AppCompatTextView tvLongitudeTitle,
      @NonNull AppCompatTextView tvSpeedBody, @NonNull AppCompatTextView tvSpeedTitle) {
    this.rootView = rootView;
    this.btnViewOnMap = btnViewOnMap;
    this.cvMainDetails = cvMainDetails;
    this.cvSavedLocation = cvSavedLocation;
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
    this.tvSpeedBody = tvSpeedBody;
    this.tvSpeedTitle = tvSpeedTitle;
  }

  /**
   * Returns the CardView that bind received, also held as cvSavedLocation.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach. The root then has no parent-derived
   * layout params and must be added by the caller.
   */
  @NonNull
  public static ItemSavedRouteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ItemSavedRouteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, not parent. parent is
    // still passed so the root gets layout params fitting parent's type.
    View root = inflater.inflate(R.layout.item_saved_route_details, parent, false);
    // addView(View) appends the root at the end and keeps the params inflation set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in order and stops at the first one missing, throwing a
   * NullPointerException whose message carries its resource name, e.g. "Missing required view with
   * ID: com.fenriria.nepalpolice:id/tvSpeedBody". A view of the wrong type under a listed id throws
   * ClassCastException at its assignment.
   */
  @NonNull
  public static ItemSavedRouteDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break jumps past this block with id naming the failed lookup; the return inside runs only
    // when every lookup succeeds.
    missingId: {
      id = R.id.btnViewOnMap;
      // Checked first, so if both btnViewOnMap and cvMainDetails are absent, the message names
      // btnViewOnMap.
      AppCompatImageButton btnViewOnMap = rootView.findViewById(R.id.btnViewOnMap);
      if (btnViewOnMap == null) {
        break missingId;
      }

      id = R.id.cvMainDetails;
      ConstraintLayout cvMainDetails = rootView.findViewById(R.id.cvMainDetails);
      if (cvMainDetails == null) {
        break missingId;
      }

      // A cast rather than a lookup: a root that is not a CardView throws ClassCastException here,
      // once the two lookups before it have passed.
      CardView cvSavedLocation = (CardView) rootView;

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

      // rootView is cast again, so the constructor receives the same CardView as both rootView and
      // cvSavedLocation.
      return new ItemSavedRouteDetailsBinding((CardView) rootView, btnViewOnMap, cvMainDetails,
          cvSavedLocation, ivArrow, rlDetailsView, tvAccuracyBody, tvAccuracyTitle, tvAltitudeBody,
          tvAltitudeTitle, tvBearingBody, tvBearingTitle, tvDateTime, tvDateTimeTitle, tvLatitudeBody,
          tvLatitudeTitle, tvLongitudeBody, tvLongitudeTitle, tvSpeedBody, tvSpeedTitle);
    }
    // Only reached through a break. getResourceName gives the full package:type/name of id, as in
    // the tvSpeedBody example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

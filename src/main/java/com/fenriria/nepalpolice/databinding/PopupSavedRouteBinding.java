/*
 * Holds direct references to the views of the popup_saved_route layout: a close image, a title, a
 * divider view and six title/body pairs of text views (accuracy, altitude, bearing, latitude,
 * longitude, speed). Unlike PopupSavedLocationBinding, it has no date-time or remarks pairs.
 * inflate inflates the layout and hands its root to bind, which can also be called on an existing
 * view tree. bind makes fifteen lookups and builds an instance only when every one of them returns
 * a view.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class PopupSavedRouteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Each Body field has a matching Title field with the same prefix; bind requires both members of
   * every pair.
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

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Declared as plain View, so any widget class with the vLine id satisfies bind.
   */
  @NonNull
  public final View vLine;

  /**
   * Only bind calls this, after checking every argument for null, so no field is ever null.
   */
  private PopupSavedRouteBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvAccuracyBody,
      @NonNull AppCompatTextView tvAccuracyTitle, @NonNull AppCompatTextView tvAltitudeBody,
      @NonNull AppCompatTextView tvAltitudeTitle, @NonNull AppCompatTextView tvBearingBody,
      @NonNull AppCompatTextView tvBearingTitle, @NonNull AppCompatTextView tvLatitudeBody,
      @NonNull AppCompatTextView tvLatitudeTitle, @NonNull AppCompatTextView tvLongitudeBody,
      @NonNull AppCompatTextView tvLongitudeTitle, @NonNull AppCompatTextView tvSpeedBody,
      @NonNull AppCompatTextView tvSpeedTitle, @NonNull AppCompatTextView tvTitle,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAccuracyBody = tvAccuracyBody;
    this.tvAccuracyTitle = tvAccuracyTitle;
    this.tvAltitudeBody = tvAltitudeBody;
    this.tvAltitudeTitle = tvAltitudeTitle;
    this.tvBearingBody = tvBearingBody;
    this.tvBearingTitle = tvBearingTitle;
    this.tvLatitudeBody = tvLatitudeBody;
    this.tvLatitudeTitle = tvLatitudeTitle;
    this.tvLongitudeBody = tvLongitudeBody;
    this.tvLongitudeTitle = tvLongitudeTitle;
    this.tvSpeedBody = tvSpeedBody;
    this.tvSpeedTitle = tvSpeedTitle;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the object passed to bind, after it was cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static PopupSavedRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSavedRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout's root; a given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.popup_saved_route, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSavedRouteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order, each body before its title, and the first null one stops the
    // search. For example, if tvLatitudeBody is missing, id holds R.id.tvLatitudeBody and the
    // remaining six lookups are skipped.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvAccuracyBody;
      AppCompatTextView tvAccuracyBody = rootView.findViewById(id);
      if (tvAccuracyBody == null) {
        break missingId;
      }

      id = R.id.tvAccuracyTitle;
      AppCompatTextView tvAccuracyTitle = rootView.findViewById(id);
      if (tvAccuracyTitle == null) {
        break missingId;
      }

      id = R.id.tvAltitudeBody;
      AppCompatTextView tvAltitudeBody = rootView.findViewById(id);
      if (tvAltitudeBody == null) {
        break missingId;
      }

      id = R.id.tvAltitudeTitle;
      AppCompatTextView tvAltitudeTitle = rootView.findViewById(id);
      if (tvAltitudeTitle == null) {
        break missingId;
      }

      id = R.id.tvBearingBody;
      AppCompatTextView tvBearingBody = rootView.findViewById(id);
      if (tvBearingBody == null) {
        break missingId;
      }

      id = R.id.tvBearingTitle;
      AppCompatTextView tvBearingTitle = rootView.findViewById(id);
      if (tvBearingTitle == null) {
        break missingId;
      }

      id = R.id.tvLatitudeBody;
      AppCompatTextView tvLatitudeBody = rootView.findViewById(id);
      if (tvLatitudeBody == null) {
        break missingId;
      }

      id = R.id.tvLatitudeTitle;
      AppCompatTextView tvLatitudeTitle = rootView.findViewById(id);
      if (tvLatitudeTitle == null) {
        break missingId;
      }

      id = R.id.tvLongitudeBody;
      AppCompatTextView tvLongitudeBody = rootView.findViewById(id);
      if (tvLongitudeBody == null) {
        break missingId;
      }

      id = R.id.tvLongitudeTitle;
      AppCompatTextView tvLongitudeTitle = rootView.findViewById(id);
      if (tvLongitudeTitle == null) {
        break missingId;
      }

      id = R.id.tvSpeedBody;
      AppCompatTextView tvSpeedBody = rootView.findViewById(id);
      if (tvSpeedBody == null) {
        break missingId;
      }

      id = R.id.tvSpeedTitle;
      AppCompatTextView tvSpeedTitle = rootView.findViewById(id);
      if (tvSpeedTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups succeeded; the cast still fails with
      // ClassCastException if the root is not a RelativeLayout.
      return new PopupSavedRouteBinding((RelativeLayout) rootView, ivClose, tvAccuracyBody,
          tvAccuracyTitle, tvAltitudeBody, tvAltitudeTitle, tvBearingBody, tvBearingTitle,
          tvLatitudeBody, tvLatitudeTitle, tvLongitudeBody, tvLongitudeTitle, tvSpeedBody,
          tvSpeedTitle, tvTitle, vLine);
    }
    // The kept numeric id is converted into its full resource name so the exception identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

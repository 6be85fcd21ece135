/*
 * Holds direct references to the views of the popup_saved_location layout: a close image, a title,
 * a divider view and eight title/body pairs of text views (accuracy, altitude, bearing, date-time,
 * latitude, longitude, remarks, speed). inflate inflates the layout and hands the root to bind;
 * bind may also be called on a view tree inflated elsewhere. bind performs nineteen lookups and
 * reaches the private constructor only when all of them return a view, so a returned instance has
 * every field set. The root must be a RelativeLayout for the final cast to succeed.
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

public final class PopupSavedLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Each field ending in Body is paired with the field of the same prefix ending in Title; both
   * members of every pair must exist in the layout or bind throws.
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
  public final AppCompatTextView tvDateTimeBody;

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
   * Typed as plain View, so bind accepts any widget class that carries the vLine id.
   */
  @NonNull
  public final View vLine;

  /**
   * Private: the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private PopupSavedLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvAccuracyBody,
      @NonNull AppCompatTextView tvAccuracyTitle, @NonNull AppCompatTextView tvAltitudeBody,
      @NonNull AppCompatTextView tvAltitudeTitle, @NonNull AppCompatTextView tvBearingBody,
      @NonNull AppCompatTextView tvBearingTitle, @NonNull AppCompatTextView tvDateTimeBody,
      @NonNull AppCompatTextView tvDateTimeTitle, @NonNull AppCompatTextView tvLatitudeBody,
      @NonNull AppCompatTextView tvLatitudeTitle, @NonNull AppCompatTextView tvLongitudeBody,
      @NonNull AppCompatTextView tvLongitudeTitle, @NonNull AppCompatTextView tvRemarksBody,
      @NonNull AppCompatTextView tvRemarksTitle, @NonNull AppCompatTextView tvSpeedBody,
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
    this.tvDateTimeBody = tvDateTimeBody;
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
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to bind, after it was cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static PopupSavedLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSavedLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false, so the layout's root, not the parent, is returned and
    // bound; the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.popup_saved_location, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSavedLocationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The nineteen lookups run in field order, with each body view checked before its title, and
    // the first null one ends the search. For example, a layout that has tvAccuracyBody but lacks
    // tvAccuracyTitle fails on the third lookup, and id still holds R.id.tvAccuracyTitle when
    // control leaves the block.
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

      id = R.id.tvDateTimeBody;
      AppCompatTextView tvDateTimeBody = rootView.findViewById(id);
      if (tvDateTimeBody == null) {
        break missingId;
      }

      id = R.id.tvDateTimeTitle;
      AppCompatTextView tvDateTimeTitle = rootView.findViewById(id);
      if (tvDateTimeTitle == null) {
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

      id = R.id.tvRemarksBody;
      AppCompatTextView tvRemarksBody = rootView.findViewById(id);
      if (tvRemarksBody == null) {
        break missingId;
      }

      id = R.id.tvRemarksTitle;
      AppCompatTextView tvRemarksTitle = rootView.findViewById(id);
      if (tvRemarksTitle == null) {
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

      // tvTitle is a separate view from the eight per-field title views above and must also be
      // present.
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

      // Reached only when all nineteen lookups succeeded; the cast still throws ClassCastException
      // if the root is not a RelativeLayout.
      return new PopupSavedLocationBinding((RelativeLayout) rootView, ivClose, tvAccuracyBody,
          tvAccuracyTitle, tvAltitudeBody, tvAltitudeTitle, tvBearingBody, tvBearingTitle,
          tvDateTimeBody, tvDateTimeTitle, tvLatitudeBody, tvLatitudeTitle, tvLongitudeBody,
          tvLongitudeTitle, tvRemarksBody, tvRemarksTitle, tvSpeedBody, tvSpeedTitle, tvTitle, vLine);
    }
    // getResourceName converts the kept numeric id into its full package:type/entry name, so the
    // message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

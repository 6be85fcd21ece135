/*
 * Gives typed access to the attendance map screen from R.layout.attendance_map_layout. bind looks
 * up the accuracy and coordinate text views, a submit button, four images, a RelativeLayout and a
 * toolbar by ID. It also reuses the LinearLayout root itself as llAttendance. All lookups happen
 * in a fixed order, and the first ID not found produces a NullPointerException naming that
 * resource. A successful bind yields an object whose ten public fields are all non-null.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.fenriria.nepalpolice.R;

public final class AttendanceMapLayoutBinding implements ViewBinding {
  /**
   * Same object as llAttendance. bind passes the root for both fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView accuracy;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final AppCompatImageView ivArrowLeft;

  @NonNull
  public final AppCompatImageView ivArrowRight;

  @NonNull
  public final AppCompatImageView ivGlobe;

  @NonNull
  public final AppCompatImageView ivMobile;

  @NonNull
  public final AppCompatTextView latlong;

  @NonNull
  public final LinearLayout llAttendance;

  @NonNull
  public final RelativeLayout rlAttendance;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so callers obtain instances only through inflate or bind.
   */
  private AttendanceMapLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView accuracy, @NonNull MaterialButton btnSubmit,
      @NonNull AppCompatImageView ivArrowLeft, @NonNull AppCompatImageView ivArrowRight,
      @NonNull AppCompatImageView ivGlobe, @NonNull AppCompatImageView ivMobile,
      @NonNull AppCompatTextView latlong, @NonNull LinearLayout llAttendance,
      @NonNull RelativeLayout rlAttendance, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.accuracy = accuracy;
    this.btnSubmit = btnSubmit;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.ivGlobe = ivGlobe;
    this.ivMobile = ivMobile;
    this.latlong = latlong;
    this.llAttendance = llAttendance;
    this.rlAttendance = rlAttendance;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceMapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree, with no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceMapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under this method's control. The parent only influences
    // layout params. A true flag with a null parent would throw when addView is called on it.
    View root = inflater.inflate(R.layout.attendance_map_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceMapLayoutBinding bind(@NonNull View rootView) {
    // Updated before each findViewById call, so after a break it identifies the failing view.
    int id;
    missingId: {
      id = R.id.accuracy;
      AppCompatTextView accuracy = rootView.findViewById(id);
      if (accuracy == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivArrowLeft;
      AppCompatImageView ivArrowLeft = rootView.findViewById(id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.ivArrowRight;
      AppCompatImageView ivArrowRight = rootView.findViewById(id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.ivGlobe;
      AppCompatImageView ivGlobe = rootView.findViewById(id);
      if (ivGlobe == null) {
        break missingId;
      }

      id = R.id.ivMobile;
      AppCompatImageView ivMobile = rootView.findViewById(id);
      if (ivMobile == null) {
        break missingId;
      }

      id = R.id.latlong;
      AppCompatTextView latlong = rootView.findViewById(id);
      if (latlong == null) {
        break missingId;
      }

      // llAttendance is the root view, not a child, so it is cast rather than looked up and never
      // reaches the missing-ID exit. If the root is not a LinearLayout, this throws
      // ClassCastException after the seven lookups above have succeeded and before rlAttendance is
      // tried.
      LinearLayout llAttendance = (LinearLayout) rootView;

      // Lookups continue after the cast. A missing rlAttendance or toolbar is still reported
      // through the labeled block.
      id = R.id.rlAttendance;
      RelativeLayout rlAttendance = rootView.findViewById(id);
      if (rlAttendance == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as llAttendance.
      return new AttendanceMapLayoutBinding((LinearLayout) rootView, accuracy, btnSubmit,
          ivArrowLeft, ivArrowRight, ivGlobe, ivMobile, latlong, llAttendance, rlAttendance,
          toolbar);
    }
    // Reached only on a break. For example, if toolbar is the only absent view, the message ends
    // in "id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

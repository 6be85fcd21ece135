/*
 * Gives typed access to the views of the activity_change_password_police layout, whose root is a
 * RelativeLayout. The two inflate overloads end in bind, which looks up each required view by id
 * in field order; the private constructor only stores what bind found. A missing view makes bind
 * throw a NullPointerException that names the id, so a built binding never has null fields. Unlike
 * the other views, rlChangePassword is not searched for: it is the root view itself, so it and
 * getRoot return the same object.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenriria.nepalpolice.R;

public final class ActivityChangePasswordPoliceBinding implements ViewBinding {
  /**
   * Same object as rlChangePassword; both are set from the root passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvChangePassword;

  /**
   * bind assigns each view to the type declared here, so changing a view's class in the layout,
   * such as this TextInputEditText or the AppCompatEditText fields below, requires changing the
   * field type too, or the assignment throws ClassCastException.
   */
  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final AppCompatEditText etNewPassword;

  @NonNull
  public final AppCompatEditText etOldPassword;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LinearLayout llConfirmPassword;

  @NonNull
  public final LinearLayout llOldPassword;

  @NonNull
  public final LinearLayout llPassword;

  /**
   * Not a child lookup: bind fills it with the root cast to RelativeLayout, so no id check guards
   * it.
   */
  @NonNull
  public final RelativeLayout rlChangePassword;

  @NonNull
  public final RelativeLayout rlLoginDetails;

  @NonNull
  public final TextInputLayout tilConfirmPassword;

  @NonNull
  public final TextInputLayout tilEtNewPassword;

  @NonNull
  public final TextInputLayout tilEtOldPassword;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Receives the root twice, as rootView and as rlChangePassword, and stores both without any
   * checks.
   */
  private ActivityChangePasswordPoliceBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvChangePassword, @NonNull TextInputEditText etConfirmPassword,
      @NonNull AppCompatEditText etNewPassword, @NonNull AppCompatEditText etOldPassword,
      @NonNull AppCompatImageView ivLogo, @NonNull LinearLayout llConfirmPassword,
      @NonNull LinearLayout llOldPassword, @NonNull LinearLayout llPassword,
      @NonNull RelativeLayout rlChangePassword, @NonNull RelativeLayout rlLoginDetails,
      @NonNull TextInputLayout tilConfirmPassword, @NonNull TextInputLayout tilEtNewPassword,
      @NonNull TextInputLayout tilEtOldPassword, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cvChangePassword = cvChangePassword;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.ivLogo = ivLogo;
    this.llConfirmPassword = llConfirmPassword;
    this.llOldPassword = llOldPassword;
    this.llPassword = llPassword;
    this.rlChangePassword = rlChangePassword;
    this.rlLoginDetails = rlLoginDetails;
    this.tilConfirmPassword = tilConfirmPassword;
    this.tilEtNewPassword = tilEtNewPassword;
    this.tilEtOldPassword = tilEtOldPassword;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordPoliceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because parent.addView is called on it.
   */
  @NonNull
  public static ActivityChangePasswordPoliceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the layout's own root, which bind needs;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_change_password_police, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout; unlike the other lookups, that requirement is enforced by a
   * cast rather than by an id check.
   */
  @NonNull
  public static ActivityChangePasswordPoliceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.cvChangePassword;
      CardView cvChangePassword = rootView.findViewById(id);
      if (cvChangePassword == null) {
        break missingId;
      }

      // Ids in this layout mix snake case (et_confirm_password, til_et_old_password) and camel
      // case; each field maps to the id named here, not to a spelling derived from the field name.
      id = R.id.et_confirm_password;
      TextInputEditText etConfirmPassword = rootView.findViewById(id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      AppCompatEditText etNewPassword = rootView.findViewById(id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_old_password;
      AppCompatEditText etOldPassword = rootView.findViewById(id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llConfirmPassword;
      LinearLayout llConfirmPassword = rootView.findViewById(id);
      if (llConfirmPassword == null) {
        break missingId;
      }

      id = R.id.llOldPassword;
      LinearLayout llOldPassword = rootView.findViewById(id);
      if (llOldPassword == null) {
        break missingId;
      }

      id = R.id.llPassword;
      LinearLayout llPassword = rootView.findViewById(id);
      if (llPassword == null) {
        break missingId;
      }

      // The cast runs after the first eight lookups, so with a root that is not a RelativeLayout,
      // a missing earlier view is reported as missing, while ClassCastException stops bind before
      // the later ids are checked.
      RelativeLayout rlChangePassword = (RelativeLayout) rootView;

      id = R.id.rlLoginDetails;
      RelativeLayout rlLoginDetails = rootView.findViewById(id);
      if (rlLoginDetails == null) {
        break missingId;
      }

      id = R.id.til_confirm_password;
      TextInputLayout tilConfirmPassword = rootView.findViewById(id);
      if (tilConfirmPassword == null) {
        break missingId;
      }

      id = R.id.til_et_new_password;
      TextInputLayout tilEtNewPassword = rootView.findViewById(id);
      if (tilEtNewPassword == null) {
        break missingId;
      }

      id = R.id.til_et_old_password;
      TextInputLayout tilEtOldPassword = rootView.findViewById(id);
      if (tilEtOldPassword == null) {
        break missingId;
      }

      // Here the toolbar is looked up as a plain Toolbar view, not wrapped in an included binding.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityChangePasswordPoliceBinding((RelativeLayout) rootView, cvChangePassword,
          etConfirmPassword, etNewPassword, etOldPassword, ivLogo, llConfirmPassword, llOldPassword,
          llPassword, rlChangePassword, rlLoginDetails, tilConfirmPassword, tilEtNewPassword,
          tilEtOldPassword, toolbar);
    }
    // For example, a layout without til_et_old_password produces a message ending in
    // id/til_et_old_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

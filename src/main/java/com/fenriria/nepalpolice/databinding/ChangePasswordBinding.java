/*
 * Wraps the change_password layout so callers get each required child view as a typed, non-null
 * field instead of looking views up by id themselves. Both inflate overloads end in bind, which
 * resolves every view under the root once and hands them all to the private constructor. The
 * resulting object only stores references and keeps no other state. If any required id is absent,
 * bind throws before a binding exists, so every constructed instance has all fields set.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenriria.nepalpolice.R;

/**
 * Instances come only from the static factories because the constructor is private. getRoot
 * returns the same RelativeLayout object that rlChangePassword refers to.
 */
public final class ChangePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnChangePassword;

  /**
   * Unlike the new and old password fields, the confirm field is a Material TextInputEditText, so
   * code reading all three must not assume they share the AppCompatEditText type.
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
   * Refers to the layout's root view itself, not to a child found by id; see bind.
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

  private ChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnChangePassword, @NonNull TextInputEditText etConfirmPassword,
      @NonNull AppCompatEditText etNewPassword, @NonNull AppCompatEditText etOldPassword,
      @NonNull AppCompatImageView ivLogo, @NonNull LinearLayout llConfirmPassword,
      @NonNull LinearLayout llOldPassword, @NonNull LinearLayout llPassword,
      @NonNull RelativeLayout rlChangePassword, @NonNull RelativeLayout rlLoginDetails,
      @NonNull TextInputLayout tilConfirmPassword, @NonNull TextInputLayout tilEtNewPassword,
      @NonNull TextInputLayout tilEtOldPassword, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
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
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always left to the explicit addView below, because inflating with attach set to true would
    // return the parent, and bind needs the inflated root itself.
    View root = inflater.inflate(R.layout.change_password, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id it is about to look up before calling findViewById, so when a lookup
    // returns null and the block is left, id still names that view. For example, if only
    // et_newPassword is absent, the first two lookups pass, id becomes R.id.et_newPassword, and
    // the thrown message names that entry.
    missingId: {
      id = R.id.btnChangePassword;
      // findViewById searches the root and its descendants. The result is cast to the declared
      // type, so a view with the right id but a different class fails with ClassCastException
      // rather than the missing-view error.
      AppCompatButton btnChangePassword = rootView.findViewById(id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.et_confirmPassword;
      TextInputEditText etConfirmPassword = rootView.findViewById(id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_newPassword;
      AppCompatEditText etNewPassword = rootView.findViewById(id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_OldPassword;
      AppCompatEditText etOldPassword = rootView.findViewById(id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.iv_logo;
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

      // The root plays this role, so it is cast rather than looked up and can never be reported
      // missing. A root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout rlChangePassword = (RelativeLayout) rootView;

      id = R.id.rlLoginDetails;
      RelativeLayout rlLoginDetails = rootView.findViewById(id);
      if (rlLoginDetails == null) {
        break missingId;
      }

      id = R.id.tilConfirmPassword;
      TextInputLayout tilConfirmPassword = rootView.findViewById(id);
      if (tilConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tilEtNewPassword;
      TextInputLayout tilEtNewPassword = rootView.findViewById(id);
      if (tilEtNewPassword == null) {
        break missingId;
      }

      id = R.id.tilEtOldPassword;
      TextInputLayout tilEtOldPassword = rootView.findViewById(id);
      if (tilEtOldPassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all thirteen looked-up views are non-null.
      return new ChangePasswordBinding((RelativeLayout) rootView, btnChangePassword,
          etConfirmPassword, etNewPassword, etOldPassword, ivLogo, llConfirmPassword, llOldPassword,
          llPassword, rlChangePassword, rlLoginDetails, tilConfirmPassword, tilEtNewPassword,
          tilEtOldPassword, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception text
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

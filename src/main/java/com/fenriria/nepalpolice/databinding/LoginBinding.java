/*
 * Wraps the login layout: a RelativeLayout root holding username and password fields wrapped in
 * TextInputLayouts, a login button, register and forgot-password text views and a logo image. The
 * inflate overloads inflate the layout and delegate to bind, which resolves thirteen children by
 * ID and takes one more field straight from the root. Every lookup must succeed before the binding
 * exists, so a screen holding a LoginBinding can use all fourteen fields without null checks. The
 * register and forgot-password actions are text views, not buttons, so callers attach click
 * listeners to them as views.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.fenriria.nepalpolice.R;

public final class LoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView btnForgotPassword;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatTextView btnRegister;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etUsername;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llUsername;

  @NonNull
  public final RelativeLayout rlForgotPassword;

  /**
   * Refers to the root itself, not to a child: bind fills it by casting rootView, so it is the
   * same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlLogin;

  @NonNull
  public final RelativeLayout rlLoginDetails;

  @NonNull
  public final RelativeLayout rlRegisterOrForgotPassword;

  @NonNull
  public final TextInputLayout tilEtPassword;

  @NonNull
  public final TextInputLayout tilUsername;

  private LoginBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView btnForgotPassword, @NonNull AppCompatButton btnLogin,
      @NonNull AppCompatTextView btnRegister, @NonNull AppCompatEditText etPassword,
      @NonNull AppCompatEditText etUsername, @NonNull AppCompatImageView ivLogo,
      @NonNull LinearLayout llPassword, @NonNull LinearLayout llUsername,
      @NonNull RelativeLayout rlForgotPassword, @NonNull RelativeLayout rlLogin,
      @NonNull RelativeLayout rlLoginDetails, @NonNull RelativeLayout rlRegisterOrForgotPassword,
      @NonNull TextInputLayout tilEtPassword, @NonNull TextInputLayout tilUsername) {
    this.rootView = rootView;
    this.btnForgotPassword = btnForgotPassword;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.ivLogo = ivLogo;
    this.llPassword = llPassword;
    this.llUsername = llUsername;
    this.rlForgotPassword = rlForgotPassword;
    this.rlLogin = rlLogin;
    this.rlLoginDetails = rlLoginDetails;
    this.rlRegisterOrForgotPassword = rlRegisterOrForgotPassword;
    this.tilEtPassword = tilEtPassword;
    this.tilUsername = tilUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes the layout params; the view is attached below, and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Lookups follow field order and stop at the first miss; if etUsername is missing, the first
    // four lookups succeed, id holds R.id.etUsername, and none of the later views are searched.
    missingId: {
      id = R.id.btnForgotPassword;
      AppCompatTextView btnForgotPassword = rootView.findViewById(id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      AppCompatButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      AppCompatTextView btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.etPassword;
      AppCompatEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etUsername;
      AppCompatEditText etUsername = rootView.findViewById(id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llPassword;
      LinearLayout llPassword = rootView.findViewById(id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.llUsername;
      LinearLayout llUsername = rootView.findViewById(id);
      if (llUsername == null) {
        break missingId;
      }

      id = R.id.rlForgotPassword;
      RelativeLayout rlForgotPassword = rootView.findViewById(id);
      if (rlForgotPassword == null) {
        break missingId;
      }

      // rlLogin has no ID lookup and cannot trigger the missing-view exception; a root that is not
      // a RelativeLayout throws ClassCastException here, after nine lookups have already run.
      RelativeLayout rlLogin = (RelativeLayout) rootView;

      id = R.id.rlLoginDetails;
      RelativeLayout rlLoginDetails = rootView.findViewById(id);
      if (rlLoginDetails == null) {
        break missingId;
      }

      id = R.id.rlRegisterOrForgotPassword;
      RelativeLayout rlRegisterOrForgotPassword = rootView.findViewById(id);
      if (rlRegisterOrForgotPassword == null) {
        break missingId;
      }

      id = R.id.tilEtPassword;
      TextInputLayout tilEtPassword = rootView.findViewById(id);
      if (tilEtPassword == null) {
        break missingId;
      }

      id = R.id.tilUsername;
      TextInputLayout tilUsername = rootView.findViewById(id);
      if (tilUsername == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; several adjacent parameters
      // share a type, so swapping two of them would still compile but bind the wrong views.
      return new LoginBinding((RelativeLayout) rootView, btnForgotPassword, btnLogin, btnRegister,
          etPassword, etUsername, ivLogo, llPassword, llUsername, rlForgotPassword, rlLogin,
          rlLoginDetails, rlRegisterOrForgotPassword, tilEtPassword, tilUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

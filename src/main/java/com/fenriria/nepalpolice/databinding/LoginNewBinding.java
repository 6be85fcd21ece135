/*
 * Gives typed, final references to the views of the login_new layout so callers need no lookups of
 * their own. Both inflate overloads build the view tree and pass it to bind. bind finds each
 * required view by ID and calls the private constructor only when all are present, so a returned
 * binding never has a null field. The root must be a RelativeLayout, because bind casts it and
 * also stores it as rlLogin. The binding keeps no other state; callers read its fields or getRoot.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.fenriria.nepalpolice.R;

public final class LoginNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView btnForgotPassword;

  @NonNull
  public final AppCompatTextView btnSkip;

  @NonNull
  public final CardView cvBiometricLogin;

  @NonNull
  public final CardView cvLogin;

  @NonNull
  public final CardView cvRegister;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etUsername;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LinearLayout llLogo;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llUsername;

  @NonNull
  public final RelativeLayout rlForgotPassword;

  /**
   * Not found by ID: bind takes it from the root view itself, so it is the object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlLogin;

  @NonNull
  public final RelativeLayout rlSkip;

  @NonNull
  public final TextInputLayout tilEtPassword;

  @NonNull
  public final TextInputLayout tilUsername;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private LoginNewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView btnForgotPassword, @NonNull AppCompatTextView btnSkip,
      @NonNull CardView cvBiometricLogin, @NonNull CardView cvLogin, @NonNull CardView cvRegister,
      @NonNull AppCompatEditText etPassword, @NonNull AppCompatEditText etUsername,
      @NonNull AppCompatImageView ivLogo, @NonNull LinearLayout llLogo,
      @NonNull LinearLayout llPassword, @NonNull LinearLayout llUsername,
      @NonNull RelativeLayout rlForgotPassword, @NonNull RelativeLayout rlLogin,
      @NonNull RelativeLayout rlSkip, @NonNull TextInputLayout tilEtPassword,
      @NonNull TextInputLayout tilUsername) {
    this.rootView = rootView;
    this.btnForgotPassword = btnForgotPassword;
    this.btnSkip = btnSkip;
    this.cvBiometricLogin = cvBiometricLogin;
    this.cvLogin = cvLogin;
    this.cvRegister = cvRegister;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.ivLogo = ivLogo;
    this.llLogo = llLogo;
    this.llPassword = llPassword;
    this.llUsername = llUsername;
    this.rlForgotPassword = rlForgotPassword;
    this.rlLogin = rlLogin;
    this.rlSkip = rlSkip;
    this.tilEtPassword = tilEtPassword;
    this.tilUsername = tilUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach false, even when the caller asks to attach. Passing parent lets
    // the root's layout params be made for that container. Adding it below means bind gets the
    // layout's own root, whereas an attaching inflate would return the parent.
    View root = inflater.inflate(R.layout.login_new, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginNewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      // Views are checked in this fixed order, so if btnForgotPassword and btnSkip are both
      // absent, only btnForgotPassword is reported.
      id = R.id.btnForgotPassword;
      AppCompatTextView btnForgotPassword = rootView.findViewById(id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      AppCompatTextView btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.cvBiometricLogin;
      CardView cvBiometricLogin = rootView.findViewById(id);
      if (cvBiometricLogin == null) {
        break missingId;
      }

      id = R.id.cvLogin;
      CardView cvLogin = rootView.findViewById(id);
      if (cvLogin == null) {
        break missingId;
      }

      id = R.id.cvRegister;
      CardView cvRegister = rootView.findViewById(id);
      if (cvRegister == null) {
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

      id = R.id.llLogo;
      LinearLayout llLogo = rootView.findViewById(id);
      if (llLogo == null) {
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

      // No lookup and no null check here. A root that is not a RelativeLayout fails this cast with
      // ClassCastException before any binding is built.
      RelativeLayout rlLogin = (RelativeLayout) rootView;

      id = R.id.rlSkip;
      RelativeLayout rlSkip = rootView.findViewById(id);
      if (rlSkip == null) {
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

      return new LoginNewBinding((RelativeLayout) rootView, btnForgotPassword, btnSkip,
          cvBiometricLogin, cvLogin, cvRegister, etPassword, etUsername, ivLogo, llLogo, llPassword,
          llUsername, rlForgotPassword, rlLogin, rlSkip, tilEtPassword, tilUsername);
    }
    // id still holds the ID that failed, and getResourceName turns it into a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends bind, so a partly filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

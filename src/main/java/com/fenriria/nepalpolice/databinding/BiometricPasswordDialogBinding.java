/*
 * Wraps the biometric_password_dialog layout: it either inflates the layout or accepts an existing
 * root, then resolves seven child views into final fields. These are two buttons, a card, a
 * password field with its text-input wrapper, a container and a message text. Both inflate
 * overloads funnel into bind, and the private constructor is called only from bind after every
 * lookup succeeds, so a binding object either holds all seven views or is never created. A missing
 * child stops construction with an exception naming that ID.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.fenriria.nepalpolice.R;

public final class BiometricPasswordDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnVerify;

  @NonNull
  public final CardView cvVerify;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final TextInputLayout tilEtPassword;

  @NonNull
  public final AppCompatTextView tvMessage;

  /**
   * Private so that instances come only from bind, which guarantees every argument is a non-null
   * view from the same hierarchy.
   */
  private BiometricPasswordDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnVerify,
      @NonNull CardView cvVerify, @NonNull AppCompatEditText etPassword,
      @NonNull LinearLayout llPassword, @NonNull TextInputLayout tilEtPassword,
      @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnVerify = btnVerify;
    this.cvVerify = cvVerify;
    this.etPassword = etPassword;
    this.llPassword = llPassword;
    this.tilEtPassword = tilEtPassword;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BiometricPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root is detached; the caller must add it to a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BiometricPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters; attaching is
    // left to the next step.
    View root = inflater.inflate(R.layout.biometric_password_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BiometricPasswordDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup skip the constructor call and fall through to the
    // error path, with id still holding the ID that failed. For example, if btnCancel resolves but
    // btnVerify does not, id is R.id.btnVerify and the message names it. Lookups run in this
    // order, so only the first missing view is reported.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = rootView.findViewById(R.id.btnCancel);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      AppCompatButton btnVerify = rootView.findViewById(R.id.btnVerify);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.cvVerify;
      CardView cvVerify = rootView.findViewById(R.id.cvVerify);
      if (cvVerify == null) {
        break missingId;
      }

      id = R.id.etPassword;
      AppCompatEditText etPassword = rootView.findViewById(R.id.etPassword);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.llPassword;
      LinearLayout llPassword = rootView.findViewById(R.id.llPassword);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.tilEtPassword;
      TextInputLayout tilEtPassword = rootView.findViewById(R.id.tilEtPassword);
      if (tilEtPassword == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = rootView.findViewById(R.id.tvMessage);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of another type passed to bind
      // throws ClassCastException here.
      return new BiometricPasswordDialogBinding((LinearLayout) rootView, btnCancel, btnVerify,
          cvVerify, etPassword, llPassword, tilEtPassword, tvMessage);
    }
    // getResourceName converts the numeric ID into its readable package:type/entry form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

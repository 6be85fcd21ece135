/*
 * Gives typed access to the forgot_password_dialog layout: a LinearLayout root holding cancel and
 * submit buttons, edit texts for a verification code, a PIN, a new password and its confirmation,
 * the LinearLayout and TextInputLayout containers around them, and a message text. The static
 * inflate methods build the layout and pass its root to bind. bind finds all thirteen children by
 * id in a fixed order and only then runs the private constructor, so every public field refers to
 * a view in the bound tree and none is null. The fields are final, so a different tree needs a new
 * binding from bind.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenriria.nepalpolice.R;

public final class ForgotPasswordDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSubmit;

  /**
   * Typed as TextInputEditText, while the other three edit texts are AppCompatEditText. Each cast
   * in bind succeeds only if the layout's widget is that class or a subclass of it; otherwise bind
   * throws ClassCastException.
   */
  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final AppCompatEditText etNewPassword;

  @NonNull
  public final AppCompatEditText etPIN;

  @NonNull
  public final AppCompatEditText etVerificationCode;

  @NonNull
  public final LinearLayout llConfirmPassword;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llPin;

  @NonNull
  public final LinearLayout llVerification;

  @NonNull
  public final TextInputLayout tilConfirmPassword;

  @NonNull
  public final TextInputLayout tilEtNewPassword;

  @NonNull
  public final AppCompatTextView tvMessage;

  private ForgotPasswordDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnSubmit,
      @NonNull TextInputEditText etConfirmPassword, @NonNull AppCompatEditText etNewPassword,
      @NonNull AppCompatEditText etPIN, @NonNull AppCompatEditText etVerificationCode,
      @NonNull LinearLayout llConfirmPassword, @NonNull LinearLayout llPassword,
      @NonNull LinearLayout llPin, @NonNull LinearLayout llVerification,
      @NonNull TextInputLayout tilConfirmPassword, @NonNull TextInputLayout tilEtNewPassword,
      @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.etPIN = etPIN;
    this.etVerificationCode = etVerificationCode;
    this.llConfirmPassword = llConfirmPassword;
    this.llPassword = llPassword;
    this.llPin = llPin;
    this.llVerification = llVerification;
    this.tilConfirmPassword = tilConfirmPassword;
    this.tilEtNewPassword = tilEtNewPassword;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching. The returned root has no parent, so
    // the caller must add or show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgotPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the dialog root itself rather than parent.
    // Attaching is left to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.forgot_password_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotPasswordDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup and read after the block, so a break tells the code below
    // which view was absent. The order here, btnCancel first and tvMessage last, decides which id
    // is reported when several are missing.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = (AppCompatButton) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = (AppCompatButton) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      TextInputEditText etConfirmPassword = (TextInputEditText) rootView.findViewById(id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      AppCompatEditText etNewPassword = (AppCompatEditText) rootView.findViewById(id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.etPIN;
      AppCompatEditText etPIN = (AppCompatEditText) rootView.findViewById(id);
      if (etPIN == null) {
        break missingId;
      }

      id = R.id.etVerificationCode;
      AppCompatEditText etVerificationCode = (AppCompatEditText) rootView.findViewById(id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.llConfirmPassword;
      LinearLayout llConfirmPassword = (LinearLayout) rootView.findViewById(id);
      if (llConfirmPassword == null) {
        break missingId;
      }

      id = R.id.llPassword;
      LinearLayout llPassword = (LinearLayout) rootView.findViewById(id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.llPin;
      LinearLayout llPin = (LinearLayout) rootView.findViewById(id);
      if (llPin == null) {
        break missingId;
      }

      id = R.id.llVerification;
      LinearLayout llVerification = (LinearLayout) rootView.findViewById(id);
      if (llVerification == null) {
        break missingId;
      }

      id = R.id.tilConfirmPassword;
      TextInputLayout tilConfirmPassword = (TextInputLayout) rootView.findViewById(id);
      if (tilConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tilEtNewPassword;
      TextInputLayout tilEtNewPassword = (TextInputLayout) rootView.findViewById(id);
      if (tilEtNewPassword == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = (AppCompatTextView) rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // All thirteen lookups passed. rootView must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ForgotPasswordDialogBinding((LinearLayout) rootView, btnCancel, btnSubmit,
          etConfirmPassword, etNewPassword, etPIN, etVerificationCode, llConfirmPassword, llPassword,
          llPin, llVerification, tilConfirmPassword, tilEtNewPassword, tvMessage);
    }
    // getResourceName maps the int id back to a name such as com.fenriria.nepalpolice:id/etPIN,
    // which makes the NullPointerException message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

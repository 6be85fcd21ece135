/*
 * Wraps an inflated forgot-password dialog layout, exposing its root LinearLayout and fifteen
 * child views as final fields so callers can use them without repeated lookups. Callers get an
 * instance from inflate, which builds the view tree from the layout resource and hands its root to
 * bind, or by calling bind directly on an existing tree. bind resolves every child by ID in a
 * fixed order and throws a NullPointerException naming the first absent ID, so a returned instance
 * never holds a null field. Instances hold no other state, and every field is set once in the
 * private constructor.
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

public final class PublicForgotPasswordDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view object that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final TextInputEditText etConfirmPassword;

  /**
   * Typed AppCompatEditText while the confirm and verification inputs are TextInputEditText; if
   * the layout declares this ID with an incompatible class, bind fails with a ClassCastException
   * at the assignment.
   */
  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etNewPassword;

  @NonNull
  public final TextInputEditText etVerificationCode;

  @NonNull
  public final LinearLayout llConfirmPassword;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llVerification;

  @NonNull
  public final TextInputLayout tilConfirmPassword;

  @NonNull
  public final TextInputLayout tilEtNewPassword;

  @NonNull
  public final TextInputLayout tilVerificationCode;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private so that bind is the only way to build an instance, which means every argument reaching
   * here has already passed a null check.
   */
  private PublicForgotPasswordDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnSubmit,
      @NonNull TextInputEditText etConfirmPassword, @NonNull AppCompatEditText etEmail,
      @NonNull AppCompatEditText etNewPassword, @NonNull TextInputEditText etVerificationCode,
      @NonNull LinearLayout llConfirmPassword, @NonNull LinearLayout llEmail,
      @NonNull LinearLayout llPassword, @NonNull LinearLayout llVerification,
      @NonNull TextInputLayout tilConfirmPassword, @NonNull TextInputLayout tilEtNewPassword,
      @NonNull TextInputLayout tilVerificationCode, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etNewPassword = etNewPassword;
    this.etVerificationCode = etVerificationCode;
    this.llConfirmPassword = llConfirmPassword;
    this.llEmail = llEmail;
    this.llPassword = llPassword;
    this.llVerification = llVerification;
    this.tilConfirmPassword = tilConfirmPassword;
    this.tilEtNewPassword = tilEtNewPassword;
    this.tilVerificationCode = tilVerificationCode;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout attributes are not turned into
   * LayoutParams; the caller must place getRoot() into a container or dialog itself.
   */
  @NonNull
  public static PublicForgotPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicForgotPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the inflater returns the
    // layout's own root rather than the parent; passing the parent still lets the root's
    // LayoutParams be built from it.
    View root = inflater.inflate(R.layout.public_forgot_password_dialog, parent, false);
    // Attachment is done by hand so that bind always receives the dialog root; a true flag
    // requires a non-null parent because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicForgotPasswordDialogBinding bind(@NonNull View rootView) {
    // Set before each findViewById, so after a break it names exactly the view that was missing.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below, while a complete set of
    // lookups returns from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.btnCancel;
      // findViewById searches rootView and its descendants; the result is cast to the declared
      // widget type on assignment.
      AppCompatButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      TextInputEditText etConfirmPassword = rootView.findViewById(id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etEmail;
      AppCompatEditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      AppCompatEditText etNewPassword = rootView.findViewById(id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.etVerificationCode;
      TextInputEditText etVerificationCode = rootView.findViewById(id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.llConfirmPassword;
      LinearLayout llConfirmPassword = rootView.findViewById(id);
      if (llConfirmPassword == null) {
        break missingId;
      }

      id = R.id.llEmail;
      LinearLayout llEmail = rootView.findViewById(id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.llPassword;
      LinearLayout llPassword = rootView.findViewById(id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.llVerification;
      LinearLayout llVerification = rootView.findViewById(id);
      if (llVerification == null) {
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

      id = R.id.tilVerificationCode;
      TextInputLayout tilVerificationCode = rootView.findViewById(id);
      if (tilVerificationCode == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so calling bind on a view of another type throws a
      // ClassCastException here even after every child was found.
      return new PublicForgotPasswordDialogBinding((LinearLayout) rootView, btnCancel, btnSubmit,
          etConfirmPassword, etEmail, etNewPassword, etVerificationCode, llConfirmPassword, llEmail,
          llPassword, llVerification, tilConfirmPassword, tilEtNewPassword, tilVerificationCode,
          tvMessage, tvTitle);
    }
    // Example: if the layout lacks etEmail, the first three lookups succeed, the break leaves id
    // at R.id.etEmail, and the message ends with that ID's full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

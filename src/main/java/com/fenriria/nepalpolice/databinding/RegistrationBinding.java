/*
 * Binds the registration layout to a holder whose root is a RelativeLayout and whose thirty public
 * fields give direct access to the toolbar, the input fields with their wrapping layouts, two
 * image views and the register button. inflate creates the view tree from the layout resource and
 * hands its root to bind; bind finds each child by ID in a fixed order and throws a
 * NullPointerException naming the first ID not found, so a returned binding never contains a null.
 * One field, rlRegistration, is not looked up at all but is the root itself. All fields are final
 * and set only through the private constructor.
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

public final class RegistrationBinding implements ViewBinding {
  /**
   * Same object as rlRegistration; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final AppCompatEditText etConfirmEmail;

  /**
   * The only edit field typed TextInputEditText; the other seven are AppCompatEditText, and a
   * mismatch between these types and the layout's classes shows up in bind as a
   * ClassCastException.
   */
  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final AppCompatEditText etDOB;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etLastName;

  @NonNull
  public final AppCompatEditText etMobileNumber;

  @NonNull
  public final AppCompatEditText etPIN;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatImageView ivDatePicker;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LinearLayout llConfirmEmail;

  @NonNull
  public final LinearLayout llConfirmPassword;

  @NonNull
  public final LinearLayout llDOB;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llLastName;

  @NonNull
  public final LinearLayout llMobileNumber;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llPin;

  /**
   * Looked up by its own ID, unlike rlRegistration.
   */
  @NonNull
  public final RelativeLayout rlLoginDetails;

  /**
   * Holds a reference to the root view, so it is the same object getRoot() returns, and changes
   * made through it apply to the whole layout's root.
   */
  @NonNull
  public final RelativeLayout rlRegistration;

  @NonNull
  public final TextInputLayout tilConfirmEmail;

  @NonNull
  public final TextInputLayout tilConfirmPassword;

  @NonNull
  public final TextInputLayout tilDOB;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilEtPassword;

  @NonNull
  public final TextInputLayout tilLastName;

  @NonNull
  public final TextInputLayout tilMobileNumber;

  @NonNull
  public final TextInputLayout tilPIN;

  /**
   * This is the androidx.appcompat Toolbar, so the layout's view with this ID must be that class;
   * a platform android.widget.Toolbar would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  private RegistrationBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnRegister,
      @NonNull AppCompatEditText etConfirmEmail, @NonNull TextInputEditText etConfirmPassword,
      @NonNull AppCompatEditText etDOB, @NonNull AppCompatEditText etEmail,
      @NonNull AppCompatEditText etLastName, @NonNull AppCompatEditText etMobileNumber,
      @NonNull AppCompatEditText etPIN, @NonNull AppCompatEditText etPassword,
      @NonNull AppCompatImageView ivDatePicker, @NonNull AppCompatImageView ivLogo,
      @NonNull LinearLayout llConfirmEmail, @NonNull LinearLayout llConfirmPassword,
      @NonNull LinearLayout llDOB, @NonNull LinearLayout llEmail, @NonNull LinearLayout llLastName,
      @NonNull LinearLayout llMobileNumber, @NonNull LinearLayout llPassword,
      @NonNull LinearLayout llPin, @NonNull RelativeLayout rlLoginDetails,
      @NonNull RelativeLayout rlRegistration, @NonNull TextInputLayout tilConfirmEmail,
      @NonNull TextInputLayout tilConfirmPassword, @NonNull TextInputLayout tilDOB,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilEtPassword,
      @NonNull TextInputLayout tilLastName, @NonNull TextInputLayout tilMobileNumber,
      @NonNull TextInputLayout tilPIN, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.etConfirmEmail = etConfirmEmail;
    this.etConfirmPassword = etConfirmPassword;
    this.etDOB = etDOB;
    this.etEmail = etEmail;
    this.etLastName = etLastName;
    this.etMobileNumber = etMobileNumber;
    this.etPIN = etPIN;
    this.etPassword = etPassword;
    this.ivDatePicker = ivDatePicker;
    this.ivLogo = ivLogo;
    this.llConfirmEmail = llConfirmEmail;
    this.llConfirmPassword = llConfirmPassword;
    this.llDOB = llDOB;
    this.llEmail = llEmail;
    this.llLastName = llLastName;
    this.llMobileNumber = llMobileNumber;
    this.llPassword = llPassword;
    this.llPin = llPin;
    this.rlLoginDetails = rlLoginDetails;
    this.rlRegistration = rlRegistration;
    this.tilConfirmEmail = tilConfirmEmail;
    this.tilConfirmPassword = tilConfirmPassword;
    this.tilDOB = tilDOB;
    this.tilEmail = tilEmail;
    this.tilEtPassword = tilEtPassword;
    this.tilLastName = tilLastName;
    this.tilMobileNumber = tilMobileNumber;
    this.tilPIN = tilPIN;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's width and height attributes are not applied as LayoutParams, and
   * the caller must attach getRoot() itself, for example through setContentView.
   */
  @NonNull
  public static RegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the registration root rather than
    // the parent; the parent only supplies the LayoutParams type for the root.
    View root = inflater.inflate(R.layout.registration, parent, false);
    // Attachment is done manually after inflation; a true flag with a null parent throws at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the error path after the labeled block can report
    // which view was absent.
    int id;
    // Every successful path returns from inside this block; reaching its end means a break fired.
    missingId: {
      id = R.id.btnRegister;
      // Each findViewById call searches rootView and its descendants, and the assignment casts the
      // result to the declared widget type.
      AppCompatButton btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.etConfirmEmail;
      AppCompatEditText etConfirmEmail = rootView.findViewById(id);
      if (etConfirmEmail == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      TextInputEditText etConfirmPassword = rootView.findViewById(id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etDOB;
      AppCompatEditText etDOB = rootView.findViewById(id);
      if (etDOB == null) {
        break missingId;
      }

      id = R.id.etEmail;
      AppCompatEditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etLastName;
      AppCompatEditText etLastName = rootView.findViewById(id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      AppCompatEditText etMobileNumber = rootView.findViewById(id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.etPIN;
      AppCompatEditText etPIN = rootView.findViewById(id);
      if (etPIN == null) {
        break missingId;
      }

      id = R.id.etPassword;
      AppCompatEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ivDatePicker;
      AppCompatImageView ivDatePicker = rootView.findViewById(id);
      if (ivDatePicker == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llConfirmEmail;
      LinearLayout llConfirmEmail = rootView.findViewById(id);
      if (llConfirmEmail == null) {
        break missingId;
      }

      id = R.id.llConfirmPassword;
      LinearLayout llConfirmPassword = rootView.findViewById(id);
      if (llConfirmPassword == null) {
        break missingId;
      }

      id = R.id.llDOB;
      LinearLayout llDOB = rootView.findViewById(id);
      if (llDOB == null) {
        break missingId;
      }

      id = R.id.llEmail;
      LinearLayout llEmail = rootView.findViewById(id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.llLastName;
      LinearLayout llLastName = rootView.findViewById(id);
      if (llLastName == null) {
        break missingId;
      }

      id = R.id.llMobileNumber;
      LinearLayout llMobileNumber = rootView.findViewById(id);
      if (llMobileNumber == null) {
        break missingId;
      }

      id = R.id.llPassword;
      LinearLayout llPassword = rootView.findViewById(id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.llPin;
      LinearLayout llPin = rootView.findViewById(id);
      if (llPin == null) {
        break missingId;
      }

      id = R.id.rlLoginDetails;
      RelativeLayout rlLoginDetails = rootView.findViewById(id);
      if (rlLoginDetails == null) {
        break missingId;
      }

      // No lookup or null check: the root is reused directly, so this step cannot fail on a
      // missing ID but throws a ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlRegistration = (RelativeLayout) rootView;

      // From here the lookups again set id first, so a failure among the wrapper layouts or the
      // toolbar reports its own ID.
      id = R.id.tilConfirmEmail;
      TextInputLayout tilConfirmEmail = rootView.findViewById(id);
      if (tilConfirmEmail == null) {
        break missingId;
      }

      id = R.id.tilConfirmPassword;
      TextInputLayout tilConfirmPassword = rootView.findViewById(id);
      if (tilConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tilDOB;
      TextInputLayout tilDOB = rootView.findViewById(id);
      if (tilDOB == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = rootView.findViewById(id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilEtPassword;
      TextInputLayout tilEtPassword = rootView.findViewById(id);
      if (tilEtPassword == null) {
        break missingId;
      }

      id = R.id.tilLastName;
      TextInputLayout tilLastName = rootView.findViewById(id);
      if (tilLastName == null) {
        break missingId;
      }

      id = R.id.tilMobileNumber;
      TextInputLayout tilMobileNumber = rootView.findViewById(id);
      if (tilMobileNumber == null) {
        break missingId;
      }

      id = R.id.tilPIN;
      TextInputLayout tilPIN = rootView.findViewById(id);
      if (tilPIN == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and rlRegistration end up
      // referring to the same view.
      return new RegistrationBinding((RelativeLayout) rootView, btnRegister, etConfirmEmail,
          etConfirmPassword, etDOB, etEmail, etLastName, etMobileNumber, etPIN, etPassword,
          ivDatePicker, ivLogo, llConfirmEmail, llConfirmPassword, llDOB, llEmail, llLastName,
          llMobileNumber, llPassword, llPin, rlLoginDetails, rlRegistration, tilConfirmEmail,
          tilConfirmPassword, tilDOB, tilEmail, tilEtPassword, tilLastName, tilMobileNumber, tilPIN,
          toolbar);
    }
    // Example: with only tilDOB absent, the 22 lookups before it succeed, the break leaves id at
    // R.id.tilDOB, construction is skipped, and the thrown message ends with that ID's
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

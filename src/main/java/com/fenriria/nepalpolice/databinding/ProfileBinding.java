/*
 * Wraps one inflated profile layout, whose root must be a RelativeLayout, and exposes twenty-nine
 * views from it as final fields: a button, eight edit texts, an image, eight linear layouts, two
 * relative layouts, eight TextInputLayouts and a toolbar. Both inflate methods end in bind, which
 * searches the tree for twenty-eight ids in a fixed order and takes the root itself as rlProfile.
 * An instance exists only when every lookup succeeds; the first failed lookup raises a
 * NullPointerException naming that id, and later ids are not checked.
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

import com.google.android.material.textfield.TextInputLayout;
import com.fenriria.nepalpolice.R;

public final class ProfileBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; the same object is also stored in rlProfile.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnProfileUpdate;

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
  public final AppCompatEditText etPhoneNumber;

  @NonNull
  public final AppCompatEditText etPosting;

  @NonNull
  public final AppCompatEditText etRank;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LinearLayout llDOB;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llLastName;

  @NonNull
  public final LinearLayout llMobileNumber;

  @NonNull
  public final LinearLayout llPhoneNumber;

  @NonNull
  public final LinearLayout llPin;

  @NonNull
  public final LinearLayout llPosting;

  @NonNull
  public final LinearLayout llRank;

  /**
   * Looked up by its own id, whereas rlProfile is never searched for.
   */
  @NonNull
  public final RelativeLayout rlLoginDetails;

  /**
   * Holds the root view itself rather than a searched-for child, so it is always the same object
   * as getRoot().
   */
  @NonNull
  public final RelativeLayout rlProfile;

  @NonNull
  public final TextInputLayout tilDOB;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilLastName;

  @NonNull
  public final TextInputLayout tilMobileNumber;

  @NonNull
  public final TextInputLayout tilPIN;

  @NonNull
  public final TextInputLayout tilPhoneNumber;

  @NonNull
  public final TextInputLayout tilPosting;

  @NonNull
  public final TextInputLayout tilRank;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances come only from bind; keep the argument order matching the call in
   * bind, because swapping two neighbours of the same type would still compile.
   */
  private ProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnProfileUpdate, @NonNull AppCompatEditText etDOB,
      @NonNull AppCompatEditText etEmail, @NonNull AppCompatEditText etLastName,
      @NonNull AppCompatEditText etMobileNumber, @NonNull AppCompatEditText etPIN,
      @NonNull AppCompatEditText etPhoneNumber, @NonNull AppCompatEditText etPosting,
      @NonNull AppCompatEditText etRank, @NonNull AppCompatImageView ivLogo,
      @NonNull LinearLayout llDOB, @NonNull LinearLayout llEmail,
      @NonNull LinearLayout llLastName, @NonNull LinearLayout llMobileNumber,
      @NonNull LinearLayout llPhoneNumber, @NonNull LinearLayout llPin,
      @NonNull LinearLayout llPosting, @NonNull LinearLayout llRank,
      @NonNull RelativeLayout rlLoginDetails, @NonNull RelativeLayout rlProfile,
      @NonNull TextInputLayout tilDOB, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilLastName, @NonNull TextInputLayout tilMobileNumber,
      @NonNull TextInputLayout tilPIN, @NonNull TextInputLayout tilPhoneNumber,
      @NonNull TextInputLayout tilPosting, @NonNull TextInputLayout tilRank,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnProfileUpdate = btnProfileUpdate;
    this.etDOB = etDOB;
    this.etEmail = etEmail;
    this.etLastName = etLastName;
    this.etMobileNumber = etMobileNumber;
    this.etPIN = etPIN;
    this.etPhoneNumber = etPhoneNumber;
    this.etPosting = etPosting;
    this.etRank = etRank;
    this.ivLogo = ivLogo;
    this.llDOB = llDOB;
    this.llEmail = llEmail;
    this.llLastName = llLastName;
    this.llMobileNumber = llMobileNumber;
    this.llPhoneNumber = llPhoneNumber;
    this.llPin = llPin;
    this.llPosting = llPosting;
    this.llRank = llRank;
    this.rlLoginDetails = rlLoginDetails;
    this.rlProfile = rlProfile;
    this.tilDOB = tilDOB;
    this.tilEmail = tilEmail;
    this.tilLastName = tilLastName;
    this.tilMobileNumber = tilMobileNumber;
    this.tilPIN = tilPIN;
    this.tilPhoneNumber = tilPhoneNumber;
    this.tilPosting = tilPosting;
    this.tilRank = tilRank;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root as a RelativeLayout, the same object as rlProfile.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false for attachToRoot makes the inflater return the layout's own root, which bind
    // needs; a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.profile, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Breaking out skips the return and reaches the error lines with id still holding the failed
    // lookup; lookups stop at the first failure, so if both etEmail and tilRank are absent, only
    // etEmail is reported.
    missingId: {
      id = R.id.btnProfileUpdate;
      AppCompatButton btnProfileUpdate = rootView.findViewById(id);
      if (btnProfileUpdate == null) {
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

      id = R.id.etPhoneNumber;
      AppCompatEditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.etPosting;
      AppCompatEditText etPosting = rootView.findViewById(id);
      if (etPosting == null) {
        break missingId;
      }

      id = R.id.etRank;
      AppCompatEditText etRank = rootView.findViewById(id);
      if (etRank == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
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

      id = R.id.llPhoneNumber;
      LinearLayout llPhoneNumber = rootView.findViewById(id);
      if (llPhoneNumber == null) {
        break missingId;
      }

      id = R.id.llPin;
      LinearLayout llPin = rootView.findViewById(id);
      if (llPin == null) {
        break missingId;
      }

      id = R.id.llPosting;
      LinearLayout llPosting = rootView.findViewById(id);
      if (llPosting == null) {
        break missingId;
      }

      id = R.id.llRank;
      LinearLayout llRank = rootView.findViewById(id);
      if (llRank == null) {
        break missingId;
      }

      id = R.id.rlLoginDetails;
      RelativeLayout rlLoginDetails = rootView.findViewById(id);
      if (rlLoginDetails == null) {
        break missingId;
      }

      // No lookup happens here: the root serves as rlProfile, and the cast throws
      // ClassCastException if the passed view is not a RelativeLayout. id still holds
      // R.id.rlLoginDetails, but the next step overwrites it before any further break.
      RelativeLayout rlProfile = (RelativeLayout) rootView;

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

      id = R.id.tilPhoneNumber;
      TextInputLayout tilPhoneNumber = rootView.findViewById(id);
      if (tilPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tilPosting;
      TextInputLayout tilPosting = rootView.findViewById(id);
      if (tilPosting == null) {
        break missingId;
      }

      id = R.id.tilRank;
      TextInputLayout tilRank = rootView.findViewById(id);
      if (tilRank == null) {
        break missingId;
      }

      // Toolbar is the last lookup, so reaching the return means all twenty-eight searched ids
      // were found.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so rootView and rlProfile end up as the same
      // object.
      return new ProfileBinding((RelativeLayout) rootView, btnProfileUpdate, etDOB, etEmail,
          etLastName, etMobileNumber, etPIN, etPhoneNumber, etPosting, etRank, ivLogo, llDOB,
          llEmail, llLastName, llMobileNumber, llPhoneNumber, llPin, llPosting, llRank,
          rlLoginDetails, rlProfile, tilDOB, tilEmail, tilLastName, tilMobileNumber, tilPIN,
          tilPhoneNumber, tilPosting, tilRank, toolbar);
    }
    // getResourceName turns the numeric id into a package:id/entry name; for a missing etPIN the
    // message ends in ":id/etPIN".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

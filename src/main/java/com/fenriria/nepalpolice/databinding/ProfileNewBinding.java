/*
 * Binds the views of the profile_new layout to typed public fields: a CoordinatorLayout root
 * holding text inputs wrapped in TextInputLayouts, LinearLayout rows, CardViews with text labels,
 * an image view, a toolbar and a button. Callers get an instance from inflate, which inflates the
 * layout and hands its root to bind, or from bind on a view that is already inflated. bind looks
 * up every required id under that root and throws if any is missing. Only then does it call the
 * private constructor, so every field of an instance is set.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenriria.nepalpolice.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds references only, not copies of view text or state, so reading a field reaches the live
 * widget in the inflated tree.
 */
public final class ProfileNewBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind passes this same object as rlRegistration, so
   * both fields refer to one CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnRegister;

  /**
   * Each CardView field below comes from a findViewById lookup in bind, so the layout must declare
   * every one of these ids.
   */
  @NonNull
  public final CardView cvAddress;

  @NonNull
  public final CardView cvDOB;

  @NonNull
  public final CardView cvDistrict;

  @NonNull
  public final CardView cvFamily;

  @NonNull
  public final CardView cvMunicipality;

  @NonNull
  public final CardView cvProvince;

  /**
   * bind finds each edit field by id alone; it does not check which TextInputLayout or
   * LinearLayout holds it.
   */
  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etHouseNo;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputEditText etMobileNumber;

  @NonNull
  public final TextInputEditText etStreet;

  @NonNull
  public final TextInputEditText etWardNo;

  /**
   * findViewById is generic, so the assignment in bind casts implicitly and throws
   * ClassCastException if the view with this id is not a CircleImageView or a subclass of it.
   */
  @NonNull
  public final CircleImageView ivProfilePic;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llFirstName;

  @NonNull
  public final LinearLayout llHouseNo;

  @NonNull
  public final LinearLayout llLastName;

  @NonNull
  public final LinearLayout llMobileNumber;

  @NonNull
  public final LinearLayout llStreet;

  @NonNull
  public final LinearLayout llWardNo;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlLoginDetails;

  @NonNull
  public final RelativeLayout rlProfilePic;

  /**
   * Unlike every other field, this one is not looked up: bind casts the root itself, so it is the
   * same object getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout rlRegistration;

  /**
   * bind fetches these wrappers after the et and ll fields, so if both an edit field and its
   * wrapper are missing, the edit field's id is the one reported.
   */
  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilFirstName;

  @NonNull
  public final TextInputLayout tilHouseNo;

  @NonNull
  public final TextInputLayout tilLastName;

  @NonNull
  public final TextInputLayout tilMobileNumber;

  @NonNull
  public final TextInputLayout tilStreet;

  @NonNull
  public final TextInputLayout tilWardNo;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so the layout must use
   * that class or the implicit cast in bind fails.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvDOB;

  @NonNull
  public final AppCompatTextView tvDistrict;

  @NonNull
  public final AppCompatTextView tvMunicipality;

  @NonNull
  public final AppCompatTextView tvProvince;

  /**
   * Private, so bind is the only way to build an instance; each argument goes to the same-named
   * field without checks, relying on bind to pass only non-null views. With 39 parameters of
   * repeated types, swapping two CardView or TextInputEditText arguments would still compile, so
   * the call in bind must follow this order.
   */
  private ProfileNewBinding(@NonNull CoordinatorLayout rootView, @NonNull AppCompatButton btnRegister,
      @NonNull CardView cvAddress, @NonNull CardView cvDOB, @NonNull CardView cvDistrict,
      @NonNull CardView cvFamily, @NonNull CardView cvMunicipality, @NonNull CardView cvProvince,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etFirstName,
      @NonNull TextInputEditText etHouseNo, @NonNull TextInputEditText etLastName,
      @NonNull TextInputEditText etMobileNumber, @NonNull TextInputEditText etStreet,
      @NonNull TextInputEditText etWardNo, @NonNull CircleImageView ivProfilePic,
      @NonNull LinearLayout llEmail, @NonNull LinearLayout llFirstName,
      @NonNull LinearLayout llHouseNo, @NonNull LinearLayout llLastName,
      @NonNull LinearLayout llMobileNumber, @NonNull LinearLayout llStreet,
      @NonNull LinearLayout llWardNo, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlLoginDetails, @NonNull RelativeLayout rlProfilePic,
      @NonNull CoordinatorLayout rlRegistration, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilFirstName, @NonNull TextInputLayout tilHouseNo,
      @NonNull TextInputLayout tilLastName, @NonNull TextInputLayout tilMobileNumber,
      @NonNull TextInputLayout tilStreet, @NonNull TextInputLayout tilWardNo,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvDOB,
      @NonNull AppCompatTextView tvDistrict, @NonNull AppCompatTextView tvMunicipality,
      @NonNull AppCompatTextView tvProvince) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.cvAddress = cvAddress;
    this.cvDOB = cvDOB;
    this.cvDistrict = cvDistrict;
    this.cvFamily = cvFamily;
    this.cvMunicipality = cvMunicipality;
    this.cvProvince = cvProvince;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etHouseNo = etHouseNo;
    this.etLastName = etLastName;
    this.etMobileNumber = etMobileNumber;
    this.etStreet = etStreet;
    this.etWardNo = etWardNo;
    this.ivProfilePic = ivProfilePic;
    this.llEmail = llEmail;
    this.llFirstName = llFirstName;
    this.llHouseNo = llHouseNo;
    this.llLastName = llLastName;
    this.llMobileNumber = llMobileNumber;
    this.llStreet = llStreet;
    this.llWardNo = llWardNo;
    this.rlBottom = rlBottom;
    this.rlLoginDetails = rlLoginDetails;
    this.rlProfilePic = rlProfilePic;
    this.rlRegistration = rlRegistration;
    this.tilEmail = tilEmail;
    this.tilFirstName = tilFirstName;
    this.tilHouseNo = tilHouseNo;
    this.tilLastName = tilLastName;
    this.tilMobileNumber = tilMobileNumber;
    this.tilStreet = tilStreet;
    this.tilWardNo = tilWardNo;
    this.toolbar = toolbar;
    this.tvDOB = tvDOB;
    this.tvDistrict = tvDistrict;
    this.tvMunicipality = tvMunicipality;
    this.tvProvince = tvProvince;
  }

  /**
   * Returns the root that bind was given.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and false, so the root stays detached and
   * gets no layout params from a parent.
   */
  @NonNull
  public static ProfileNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.profile_new and binds it; when attachToParent is true, parent must be
   * non-null because it is dereferenced to add the root.
   */
  @NonNull
  public static ProfileNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // but still return the layout's own root, which bind needs; with true the inflater would
    // return the parent instead.
    View root = inflater.inflate(R.layout.profile_new, parent, false);
    if (attachToParent) {
      // addView puts the root after the parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up 37 child views by id in a fixed order and returns a binding once all are found. If
   * any lookup returns null, it throws NullPointerException naming the first missing id in that
   * order. rootView must be a CoordinatorLayout, or the casts throw ClassCastException.
   */
  @NonNull
  public static ProfileNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // Each step sets id before calling findViewById, so at a break id holds exactly the id that
    // failed; the block either returns or falls through to the throw.
    missingId: {
      // findViewById checks the root itself first, then its descendants; if an id appears more
      // than once, the first match in that search is used.
      id = R.id.btnRegister;
      AppCompatButton btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.cvAddress;
      CardView cvAddress = rootView.findViewById(id);
      if (cvAddress == null) {
        break missingId;
      }

      id = R.id.cvDOB;
      CardView cvDOB = rootView.findViewById(id);
      if (cvDOB == null) {
        break missingId;
      }

      id = R.id.cvDistrict;
      CardView cvDistrict = rootView.findViewById(id);
      if (cvDistrict == null) {
        break missingId;
      }

      id = R.id.cvFamily;
      CardView cvFamily = rootView.findViewById(id);
      if (cvFamily == null) {
        break missingId;
      }

      id = R.id.cvMunicipality;
      CardView cvMunicipality = rootView.findViewById(id);
      if (cvMunicipality == null) {
        break missingId;
      }

      id = R.id.cvProvince;
      CardView cvProvince = rootView.findViewById(id);
      if (cvProvince == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      TextInputEditText etFirstName = rootView.findViewById(id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etHouseNo;
      TextInputEditText etHouseNo = rootView.findViewById(id);
      if (etHouseNo == null) {
        break missingId;
      }

      id = R.id.etLastName;
      TextInputEditText etLastName = rootView.findViewById(id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      TextInputEditText etMobileNumber = rootView.findViewById(id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.etStreet;
      TextInputEditText etStreet = rootView.findViewById(id);
      if (etStreet == null) {
        break missingId;
      }

      id = R.id.etWardNo;
      TextInputEditText etWardNo = rootView.findViewById(id);
      if (etWardNo == null) {
        break missingId;
      }

      id = R.id.ivProfilePic;
      CircleImageView ivProfilePic = rootView.findViewById(id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.llEmail;
      LinearLayout llEmail = rootView.findViewById(id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.llFirstName;
      LinearLayout llFirstName = rootView.findViewById(id);
      if (llFirstName == null) {
        break missingId;
      }

      id = R.id.llHouseNo;
      LinearLayout llHouseNo = rootView.findViewById(id);
      if (llHouseNo == null) {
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

      id = R.id.llStreet;
      LinearLayout llStreet = rootView.findViewById(id);
      if (llStreet == null) {
        break missingId;
      }

      id = R.id.llWardNo;
      LinearLayout llWardNo = rootView.findViewById(id);
      if (llWardNo == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlLoginDetails;
      RelativeLayout rlLoginDetails = rootView.findViewById(id);
      if (rlLoginDetails == null) {
        break missingId;
      }

      id = R.id.rlProfilePic;
      RelativeLayout rlProfilePic = rootView.findViewById(id);
      if (rlProfilePic == null) {
        break missingId;
      }

      // No lookup needed, since the root view is this field; if the root is another type, this
      // cast throws ClassCastException instead of the missing-view error.
      CoordinatorLayout rlRegistration = (CoordinatorLayout) rootView;

      id = R.id.tilEmail;
      TextInputLayout tilEmail = rootView.findViewById(id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilFirstName;
      TextInputLayout tilFirstName = rootView.findViewById(id);
      if (tilFirstName == null) {
        break missingId;
      }

      id = R.id.tilHouseNo;
      TextInputLayout tilHouseNo = rootView.findViewById(id);
      if (tilHouseNo == null) {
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

      id = R.id.tilStreet;
      TextInputLayout tilStreet = rootView.findViewById(id);
      if (tilStreet == null) {
        break missingId;
      }

      id = R.id.tilWardNo;
      TextInputLayout tilWardNo = rootView.findViewById(id);
      if (tilWardNo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDOB;
      AppCompatTextView tvDOB = rootView.findViewById(id);
      if (tvDOB == null) {
        break missingId;
      }

      id = R.id.tvDistrict;
      AppCompatTextView tvDistrict = rootView.findViewById(id);
      if (tvDistrict == null) {
        break missingId;
      }

      id = R.id.tvMunicipality;
      AppCompatTextView tvMunicipality = rootView.findViewById(id);
      if (tvMunicipality == null) {
        break missingId;
      }

      id = R.id.tvProvince;
      AppCompatTextView tvProvince = rootView.findViewById(id);
      if (tvProvince == null) {
        break missingId;
      }

      // Reached only after all 37 lookups succeed; the root is cast again for the rootView
      // parameter, and rlRegistration is passed as the same object.
      return new ProfileNewBinding((CoordinatorLayout) rootView, btnRegister, cvAddress, cvDOB,
          cvDistrict, cvFamily, cvMunicipality, cvProvince, etEmail, etFirstName, etHouseNo,
          etLastName, etMobileNumber, etStreet, etWardNo, ivProfilePic, llEmail, llFirstName,
          llHouseNo, llLastName, llMobileNumber, llStreet, llWardNo, rlBottom, rlLoginDetails,
          rlProfilePic, rlRegistration, tilEmail, tilFirstName, tilHouseNo, tilLastName,
          tilMobileNumber, tilStreet, tilWardNo, toolbar, tvDOB, tvDistrict, tvMunicipality,
          tvProvince);
    }
    // getResourceName gives the full name of the id in package:type/entry form for the message; it
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

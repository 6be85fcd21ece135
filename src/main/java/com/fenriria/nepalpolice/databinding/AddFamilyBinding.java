/*
 * Binds the add-or-update family member form: a coordinator root with a toolbar and three input
 * rows, for first name, last name and mobile number, each row made of a linear layout, a text
 * input layout and an edit text, plus bottom and details containers and the add-or-update button.
 * Callers inflate the layout or pass an existing root to bind. bind checks thirteen ids in order
 * and takes rlRegistration from the root itself without a lookup. The result exposes every view as
 * a non-null final field.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenriria.nepalpolice.R;

public final class AddFamilyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnAddOrUpdate;

  /**
   * Typed as AppCompatEditText, unlike the other two inputs, so only that class's methods are
   * reachable through this field without a cast.
   */
  @NonNull
  public final AppCompatEditText etFirstName;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputEditText etMobileNumber;

  @NonNull
  public final LinearLayout llFirstName;

  @NonNull
  public final LinearLayout llLastName;

  @NonNull
  public final LinearLayout llMobileNumber;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlLoginDetails;

  /**
   * The same object that getRoot returns, because bind fills it from the root view rather than
   * from an id lookup.
   */
  @NonNull
  public final CoordinatorLayout rlRegistration;

  @NonNull
  public final TextInputLayout tilFirstName;

  @NonNull
  public final TextInputLayout tilLastName;

  @NonNull
  public final TextInputLayout tilMobileNumber;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind after all thirteen lookups have succeeded.
   */
  private AddFamilyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnAddOrUpdate, @NonNull AppCompatEditText etFirstName,
      @NonNull TextInputEditText etLastName, @NonNull TextInputEditText etMobileNumber,
      @NonNull LinearLayout llFirstName, @NonNull LinearLayout llLastName,
      @NonNull LinearLayout llMobileNumber, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlLoginDetails, @NonNull CoordinatorLayout rlRegistration,
      @NonNull TextInputLayout tilFirstName, @NonNull TextInputLayout tilLastName,
      @NonNull TextInputLayout tilMobileNumber, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnAddOrUpdate = btnAddOrUpdate;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etMobileNumber = etMobileNumber;
    this.llFirstName = llFirstName;
    this.llLastName = llLastName;
    this.llMobileNumber = llMobileNumber;
    this.rlBottom = rlBottom;
    this.rlLoginDetails = rlLoginDetails;
    this.rlRegistration = rlRegistration;
    this.tilFirstName = tilFirstName;
    this.tilLastName = tilLastName;
    this.tilMobileNumber = tilMobileNumber;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the root is not placed in any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so root stays the inflated coordinator layout rather than
    // the parent LayoutInflater would return. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.add_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddFamilyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so on a break it names the failing view; lookups follow the
      // order shown, so if both etLastName and toolbar are missing, the error names etLastName.
      id = R.id.btnAddOrUpdate;
      AppCompatButton btnAddOrUpdate = rootView.findViewById(id);
      if (btnAddOrUpdate == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      // The assignment casts the found view to AppCompatEditText, so a view of another class under
      // this id throws a ClassCastException.
      AppCompatEditText etFirstName = rootView.findViewById(id);
      if (etFirstName == null) {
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

      id = R.id.llFirstName;
      LinearLayout llFirstName = rootView.findViewById(id);
      if (llFirstName == null) {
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

      // No lookup is done here because this view is the root. The cast throws a ClassCastException
      // if the root is not a CoordinatorLayout, and since it runs before the tilFirstName lookup,
      // such a root fails here even when later views are missing.
      CoordinatorLayout rlRegistration = (CoordinatorLayout) rootView;

      id = R.id.tilFirstName;
      TextInputLayout tilFirstName = rootView.findViewById(id);
      if (tilFirstName == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and rlRegistration refer to
      // the same object.
      return new AddFamilyBinding((CoordinatorLayout) rootView, btnAddOrUpdate, etFirstName,
          etLastName, etMobileNumber, llFirstName, llLastName, llMobileNumber, rlBottom,
          rlLoginDetails, rlRegistration, tilFirstName, tilLastName, tilMobileNumber, toolbar);
    }
    // Reached only after a break, and reports the resource name of the first missing id, for
    // example one ending in id/tilMobileNumber.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means a form binding with a null field is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the forgot_password_pin_dialog layout, a LinearLayout root with cancel and submit buttons
 * and a PIN field inside a TextInputLayout. inflate creates the layout and passes its root to
 * bind. bind looks up the four children by id and returns a binding whose final fields are all
 * non-null.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenriria.nepalpolice.R;

public final class ForgotPasswordPinDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final TextInputEditText etPIN;

  @NonNull
  public final TextInputLayout tilPIN;

  private ForgotPasswordPinDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnSubmit,
      @NonNull TextInputEditText etPIN, @NonNull TextInputLayout tilPIN) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etPIN = etPIN;
    this.tilPIN = tilPIN;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotPasswordPinDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgotPasswordPinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root is returned directly. addView then attaches it when
    // asked, and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.forgot_password_pin_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotPasswordPinDialogBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the most recent lookup, so after a break it is the first missing one. For
    // example, a layout with no tilPIN reports tilPIN after the three earlier lookups succeed.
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

      id = R.id.etPIN;
      TextInputEditText etPIN = (TextInputEditText) rootView.findViewById(id);
      if (etPIN == null) {
        break missingId;
      }

      id = R.id.tilPIN;
      TextInputLayout tilPIN = (TextInputLayout) rootView.findViewById(id);
      if (tilPIN == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the children are found, so a wrong root type
      // surfaces here as ClassCastException rather than as a missing-view error.
      return new ForgotPasswordPinDialogBinding((LinearLayout) rootView, btnCancel, btnSubmit,
          etPIN, tilPIN);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the dialog_forgot_pmis_password layout, held with its
 * LinearLayout root: two buttons, three text-entry fields, three LinearLayouts, three
 * TextInputLayouts and a title. The inflate overloads build the tree and delegate to bind. bind
 * looks up all twelve children in declaration order and is the only code that creates an instance.
 * A missing view ends the lookup with a NullPointerException naming its resource ID, so a returned
 * binding has every field set.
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

public final class DialogForgotPmisPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSubmit;

  /**
   * The only entry field typed as TextInputEditText; the other two are AppCompatEditText.
   */
  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final AppCompatEditText etCurrentPassword;

  @NonNull
  public final AppCompatEditText etNewPassword;

  /**
   * Looked up by ID like the other children, separately from the LinearLayout root, which bind
   * obtains by casting.
   */
  @NonNull
  public final LinearLayout llConfirmPassword;

  @NonNull
  public final LinearLayout llCurrentPassword;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final TextInputLayout tilConfirmPassword;

  @NonNull
  public final TextInputLayout tilEtCurrentPassword;

  @NonNull
  public final TextInputLayout tilEtNewPassword;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so the only way to obtain an instance is through bind, once all twelve views are
   * found.
   */
  private DialogForgotPmisPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnSubmit,
      @NonNull TextInputEditText etConfirmPassword, @NonNull AppCompatEditText etCurrentPassword,
      @NonNull AppCompatEditText etNewPassword, @NonNull LinearLayout llConfirmPassword,
      @NonNull LinearLayout llCurrentPassword, @NonNull LinearLayout llPassword,
      @NonNull TextInputLayout tilConfirmPassword, @NonNull TextInputLayout tilEtCurrentPassword,
      @NonNull TextInputLayout tilEtNewPassword, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etConfirmPassword = etConfirmPassword;
    this.etCurrentPassword = etCurrentPassword;
    this.etNewPassword = etNewPassword;
    this.llConfirmPassword = llConfirmPassword;
    this.llCurrentPassword = llCurrentPassword;
    this.llPassword = llPassword;
    this.tilConfirmPassword = tilConfirmPassword;
    this.tilEtCurrentPassword = tilEtCurrentPassword;
    this.tilEtNewPassword = tilEtNewPassword;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForgotPmisPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must place getRoot() wherever it is
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForgotPmisPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so a non-null parent
    // only supplies layout params. addView below performs the attach and throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_forgot_pmis_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForgotPmisPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id and leaves the block on null, so after a break id
    // names the view not found. For example, if llCurrentPassword is absent, id is
    // R.id.llCurrentPassword and the later views are not searched.
    missingId: {
      id = R.id.btnCancel;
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
      // findViewById takes its type from this variable, so a view of another class under this ID
      // throws ClassCastException here rather than at first use.
      TextInputEditText etConfirmPassword = rootView.findViewById(id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etCurrentPassword;
      AppCompatEditText etCurrentPassword = rootView.findViewById(id);
      if (etCurrentPassword == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      AppCompatEditText etNewPassword = rootView.findViewById(id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.llConfirmPassword;
      LinearLayout llConfirmPassword = rootView.findViewById(id);
      if (llConfirmPassword == null) {
        break missingId;
      }

      id = R.id.llCurrentPassword;
      LinearLayout llCurrentPassword = rootView.findViewById(id);
      if (llCurrentPassword == null) {
        break missingId;
      }

      id = R.id.llPassword;
      LinearLayout llPassword = rootView.findViewById(id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.tilConfirmPassword;
      TextInputLayout tilConfirmPassword = rootView.findViewById(id);
      if (tilConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tilEtCurrentPassword;
      TextInputLayout tilEtCurrentPassword = rootView.findViewById(id);
      if (tilEtCurrentPassword == null) {
        break missingId;
      }

      id = R.id.tilEtNewPassword;
      TextInputLayout tilEtNewPassword = rootView.findViewById(id);
      if (tilEtNewPassword == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogForgotPmisPasswordBinding((LinearLayout) rootView, btnCancel, btnSubmit,
          etConfirmPassword, etCurrentPassword, etNewPassword, llConfirmPassword, llCurrentPassword,
          llPassword, tilConfirmPassword, tilEtCurrentPassword, tilEtNewPassword, tvTitle);
    }
    // Only reached by a break; the numeric ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the views of a verification form as typed fields: four buttons, a checkbox, two edit
 * fields, two nested LinearLayout sections and two text views. The inflate overloads build the
 * layout from R.layout.verification and hand the root to bind. bind looks up all eleven children
 * in a fixed order, throws a NullPointerException naming the first missing id, and otherwise
 * returns a holder whose fields are final and set once. The holder's getRoot gives the outer
 * LinearLayout for attaching to a screen.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class VerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnForgotEmail;

  @NonNull
  public final AppCompatButton btnResendVerificationCode;

  @NonNull
  public final AppCompatButton btnVerify;

  @NonNull
  public final AppCompatCheckBox cbEmailChange;

  @NonNull
  public final AppCompatEditText etUsername;

  @NonNull
  public final AppCompatEditText etVerificationCode;

  /**
   * A nested LinearLayout found by id. It is separate from rootView, the outer LinearLayout that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llVerification;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so only bind creates instances. Several neighbouring parameters share a type (four
   * AppCompatButton, two AppCompatEditText, two LinearLayout, two AppCompatTextView), so the call
   * in bind must keep this exact order; a swap compiles but binds the wrong view.
   */
  private VerificationBinding(@NonNull final LinearLayout rootView,
      @NonNull final AppCompatButton btnCancel,
      @NonNull final AppCompatButton btnForgotEmail,
      @NonNull final AppCompatButton btnResendVerificationCode,
      @NonNull final AppCompatButton btnVerify,
      @NonNull final AppCompatCheckBox cbEmailChange,
      @NonNull final AppCompatEditText etUsername,
      @NonNull final AppCompatEditText etVerificationCode,
      @NonNull final LinearLayout llEmail,
      @NonNull final LinearLayout llVerification,
      @NonNull final AppCompatTextView tvMessage,
      @NonNull final AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnForgotEmail = btnForgotEmail;
    this.btnResendVerificationCode = btnResendVerificationCode;
    this.btnVerify = btnVerify;
    this.cbEmailChange = cbEmailChange;
    this.etUsername = etUsername;
    this.etVerificationCode = etVerificationCode;
    this.llEmail = llEmail;
    this.llVerification = llVerification;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerificationBinding inflate(@NonNull final LayoutInflater inflater) {
    // A null parent and false attach leave the root detached, with no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerificationBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is always false so the layout's own root is returned; the parent, if any, only
    // supplies layout params. When attachToParent is true, parent must be non-null, or addView
    // throws.
    final View root = inflater.inflate(R.layout.verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerificationBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup sets id first and then tests the result, so when the block is left early, id
      // names exactly the view that was missing. Order runs from btnCancel through tv_title.
      id = R.id.btnCancel;
      final AppCompatButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnForgotEmail;
      final AppCompatButton btnForgotEmail = rootView.findViewById(id);
      if (btnForgotEmail == null) {
        break missingId;
      }

      id = R.id.btnResendVerificationCode;
      final AppCompatButton btnResendVerificationCode = rootView.findViewById(id);
      if (btnResendVerificationCode == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      final AppCompatButton btnVerify = rootView.findViewById(id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.cbEmailChange;
      final AppCompatCheckBox cbEmailChange = rootView.findViewById(id);
      if (cbEmailChange == null) {
        break missingId;
      }

      id = R.id.etUsername;
      final AppCompatEditText etUsername = rootView.findViewById(id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.etVerificationCode;
      final AppCompatEditText etVerificationCode = rootView.findViewById(id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.llEmail;
      final LinearLayout llEmail = rootView.findViewById(id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.llVerification;
      final LinearLayout llVerification = rootView.findViewById(id);
      if (llVerification == null) {
        break missingId;
      }

      // tv_message and tv_title are also used by the progress and row layouts. Lookups are
      // confined to this rootView's tree, so the shared names do not clash.
      id = R.id.tv_message;
      final AppCompatTextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      final AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all eleven children
      // were found.
      return new VerificationBinding((LinearLayout) rootView, btnCancel, btnForgotEmail,
          btnResendVerificationCode, btnVerify, cbEmailChange, etUsername, etVerificationCode,
          llEmail, llVerification, tvMessage, tvTitle);
    }
    // getResourceName converts the failing numeric id into its resource name for the
    // NullPointerException message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

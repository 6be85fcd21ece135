/*
 * Gives typed access to the two buttons, the close icon, the two TextInputLayouts and the title of
 * the dialog_edit_received_number layout, held with its ConstraintLayout root. The inflate
 * overloads create the tree and delegate to bind, the only place instances are built, so every
 * field is set once and a returned binding has none null. bind throws a NullPointerException
 * naming the first required view it cannot find, and a ClassCastException if the root is not a
 * ConstraintLayout.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.fenriria.nepalpolice.R;

public final class DialogEditReceivedNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextInputLayout tilReceivedNumber;

  @NonNull
  public final TextInputLayout tilSuppliedNumber;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private DialogEditReceivedNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSave, @NonNull ImageView ivClose,
      @NonNull TextInputLayout tilReceivedNumber, @NonNull TextInputLayout tilSuppliedNumber,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.ivClose = ivClose;
    this.tilReceivedNumber = tilReceivedNumber;
    this.tilSuppliedNumber = tilSuppliedNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditReceivedNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to take layout params from, and the result is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditReceivedNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Attaching is done by addView below, which
    // throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_edit_received_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditReceivedNumberBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow declaration order and stop at the first null. For example, if
    // tilSuppliedNumber and tvTitle were both missing, id would hold tilSuppliedNumber when the
    // block is left, and that name appears in the message.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tilReceivedNumber;
      TextInputLayout tilReceivedNumber = rootView.findViewById(id);
      if (tilReceivedNumber == null) {
        break missingId;
      }

      id = R.id.tilSuppliedNumber;
      TextInputLayout tilSuppliedNumber = rootView.findViewById(id);
      if (tilSuppliedNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogEditReceivedNumberBinding((ConstraintLayout) rootView, btnCancel, btnSave,
          ivClose, tilReceivedNumber, tilSuppliedNumber, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

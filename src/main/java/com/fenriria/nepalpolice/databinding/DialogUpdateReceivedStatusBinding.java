/*
 * Binds the dialog_update_received_status layout to typed fields: cancel and submit buttons, a
 * close image, a RecyclerView and a title. inflate builds the tree and delegates to bind, which
 * finds the five children by id in declaration order. The object is constructed only when every
 * lookup succeeds; any miss throws with the missing id's name. getRoot returns the outer
 * RelativeLayout to be shown.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class DialogUpdateReceivedStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView ivClose;

  /**
   * Only the reference is kept. No adapter or layout manager is set in this class, so the list
   * stays empty until the caller attaches one.
   */
  @NonNull
  public final RecyclerView rvTransactionItems;

  @NonNull
  public final TextView tvTitle;

  private DialogUpdateReceivedStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSubmit, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvTransactionItems, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.ivClose = ivClose;
    this.rvTransactionItems = rvTransactionItems;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateReceivedStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root is sized without parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateReceivedStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attach stays false so the return value is the
    // inflated root, which bind expects.
    View root = inflater.inflate(R.layout.dialog_update_received_status, parent, false);
    if (attachToParent) {
      // Adding the view here instead of during inflation keeps root as the view bound below. A
      // null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateReceivedStatusBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out with id already naming the missing view. Only the first missing
    // view in lookup order is reported.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvTransactionItems;
      RecyclerView rvTransactionItems = rootView.findViewById(id);
      if (rvTransactionItems == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new DialogUpdateReceivedStatusBinding((RelativeLayout) rootView, btnCancel, btnSubmit,
          ivClose, rvTransactionItems, tvTitle);
    }
    // Turns the int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

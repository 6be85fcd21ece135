/*
 * Gives typed access to the dialog_save_location layout: cancel and save buttons, two
 * TextInputLayouts and a title TextView, held with the RelativeLayout root. Creation always ends
 * in bind, which finds the five children by ID in declaration order and builds an instance with
 * final fields. So every public field is non-null once a binding is returned. A missing child
 * raises a NullPointerException carrying its resource name.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.fenriria.nepalpolice.R;

public final class DialogSaveLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextInputLayout tilRemarks;

  @NonNull
  public final TextInputLayout tilTitle;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Private; only bind calls it, after each lookup has succeeded.
   */
  private DialogSaveLocationBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull TextInputLayout tilRemarks,
      @NonNull TextInputLayout tilTitle, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.tilRemarks = tilRemarks;
    this.tilTitle = tilTitle;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The caller's attach flag is not forwarded, so parent only provides layout params and the
    // explicit addView below attaches. A true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_save_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveLocationBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw with id still on that lookup. For example, if tilRemarks
    // and tilTitle were both absent, the message would name tilRemarks.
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

      id = R.id.tilRemarks;
      TextInputLayout tilRemarks = rootView.findViewById(id);
      if (tilRemarks == null) {
        break missingId;
      }

      id = R.id.tilTitle;
      TextInputLayout tilTitle = rootView.findViewById(id);
      if (tilTitle == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new DialogSaveLocationBinding((RelativeLayout) rootView, btnCancel, btnSave, tilRemarks,
          tilTitle, tvDialogTitle);
    }
    // Reached only by a break; getResourceName turns the stored ID into readable text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

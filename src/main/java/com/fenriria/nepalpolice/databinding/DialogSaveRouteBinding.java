/*
 * Wraps the dialog_save_route layout so callers reach its two buttons, two text input layouts and
 * title text through typed final fields instead of repeated lookups. Both inflate overloads build
 * the view tree and pass it to bind. bind finds each child by id and calls the private constructor
 * only once all five are present. getRoot hands back the outer RelativeLayout for a dialog or
 * parent to show.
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

public final class DialogSaveRouteBinding implements ViewBinding {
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

  private DialogSaveRouteBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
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
  public static DialogSaveRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can apply its layout params. Attach is always
    // false here, so the call returns the layout's own root rather than the parent, and attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.dialog_save_route, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws NullPointerException,
      // because nothing checks parent first.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveRouteBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so breaking out tells the code below which view was
    // absent. For example, if btnCancel is found but btnSave is not, the message names btnSave.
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

      // The cast throws ClassCastException if the layout's outer view is not a RelativeLayout.
      return new DialogSaveRouteBinding((RelativeLayout) rootView, btnCancel, btnSave, tilRemarks,
          tilTitle, tvDialogTitle);
    }
    // Reached only through a break. getResourceName turns the int id into its readable resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

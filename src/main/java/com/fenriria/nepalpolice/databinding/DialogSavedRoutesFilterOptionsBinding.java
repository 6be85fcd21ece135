/*
 * Holds typed references to the views of the dialog_saved_routes_filter_options layout: ok and
 * reset buttons, a close image, a text input layout, four text views for the from and to date
 * titles and bodies, and a title. The inflate overloads create the tree and delegate to bind. bind
 * looks up all nine children in a fixed order and builds the object only when every one exists;
 * otherwise it throws. Callers keep the returned instance and read the public fields directly,
 * since none of them can be reassigned.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.fenriria.nepalpolice.R;

public final class DialogSavedRoutesFilterOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final AppCompatButton btnReset;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextInputLayout tilTitleOrRemarksFilter;

  @NonNull
  public final AppCompatTextView tvDateFromBody;

  @NonNull
  public final AppCompatTextView tvDateFromTitle;

  @NonNull
  public final AppCompatTextView tvDateToBody;

  @NonNull
  public final AppCompatTextView tvDateToTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogSavedRoutesFilterOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnOk, @NonNull AppCompatButton btnReset,
      @NonNull AppCompatImageView ivClose, @NonNull TextInputLayout tilTitleOrRemarksFilter,
      @NonNull AppCompatTextView tvDateFromBody, @NonNull AppCompatTextView tvDateFromTitle,
      @NonNull AppCompatTextView tvDateToBody, @NonNull AppCompatTextView tvDateToTitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnReset = btnReset;
    this.ivClose = ivClose;
    this.tilTitleOrRemarksFilter = tilTitleOrRemarksFilter;
    this.tvDateFromBody = tvDateFromBody;
    this.tvDateFromTitle = tvDateFromTitle;
    this.tvDateToBody = tvDateToBody;
    this.tvDateToTitle = tvDateToTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSavedRoutesFilterOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller must add getRoot to a window or parent to display it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSavedRoutesFilterOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the return value as the layout's root. Passing
    // parent still lets the root pick up that parent's layout params.
    View root = inflater.inflate(R.layout.dialog_saved_routes_filter_options, parent, false);
    if (attachToParent) {
      // Adding the child by hand gives the same result as attaching during inflation, while
      // keeping root as the view that bind receives. A null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSavedRoutesFilterOptionsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id naming the
    // missing view. When several views are missing, only the first in this order is reported,
    // starting with btnOk and ending with tvTitle.
    missingId: {
      id = R.id.btnOk;
      // findViewById searches the root and all its descendants. The result is cast to the declared
      // field type at this assignment, so a view of another class throws ClassCastException here.
      AppCompatButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnReset;
      AppCompatButton btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tilTitleOrRemarksFilter;
      TextInputLayout tilTitleOrRemarksFilter = rootView.findViewById(id);
      if (tilTitleOrRemarksFilter == null) {
        break missingId;
      }

      id = R.id.tvDateFromBody;
      AppCompatTextView tvDateFromBody = rootView.findViewById(id);
      if (tvDateFromBody == null) {
        break missingId;
      }

      id = R.id.tvDateFromTitle;
      AppCompatTextView tvDateFromTitle = rootView.findViewById(id);
      if (tvDateFromTitle == null) {
        break missingId;
      }

      id = R.id.tvDateToBody;
      AppCompatTextView tvDateToBody = rootView.findViewById(id);
      if (tvDateToBody == null) {
        break missingId;
      }

      id = R.id.tvDateToTitle;
      AppCompatTextView tvDateToTitle = rootView.findViewById(id);
      if (tvDateToTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup succeeded by this point, so all nine fields are non-null, matching their
      // NonNull annotations.
      return new DialogSavedRoutesFilterOptionsBinding((RelativeLayout) rootView, btnOk, btnReset,
          ivClose, tilTitleOrRemarksFilter, tvDateFromBody, tvDateFromTitle, tvDateToBody,
          tvDateToTitle, tvTitle);
    }
    // getResourceName gives the readable name of the id stored by the last lookup, so the message
    // points to the exact view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

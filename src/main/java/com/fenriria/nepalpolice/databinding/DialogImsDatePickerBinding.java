/*
 * Gives typed access to the dialog_ims_date_picker layout, held with its RelativeLayout root: OK
 * and reset buttons, a close image, a title, and title and body text views for DateFrom and
 * DateTo. The inflate overloads create the tree and pass it to bind. bind finds each child by ID
 * in declaration order and wraps them in a new instance. If a child is missing, it throws a
 * NullPointerException naming the first ID it cannot find.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class DialogImsDatePickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final AppCompatImageView ivClose;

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

  /**
   * Private constructor, so instances exist only after bind has found all eight views.
   */
  private DialogImsDatePickerBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOk,
      @NonNull Button btnReset, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView tvDateFromBody, @NonNull AppCompatTextView tvDateFromTitle,
      @NonNull AppCompatTextView tvDateToBody, @NonNull AppCompatTextView tvDateToTitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnReset = btnReset;
    this.ivClose = ivClose;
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
  public static DialogImsDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImsDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below rather than the inflater, so a non-null parent is used
    // only for layout params. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.dialog_ims_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImsDatePickerBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw with id still set to that lookup's ID, so the whole
    // check needs no nested ifs.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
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
      // Checked after tvDateToBody, so if both are absent the message reports tvDateToBody.
      AppCompatTextView tvDateToTitle = rootView.findViewById(id);
      if (tvDateToTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast is unchecked and throws ClassCastException if the layout's root is not a
      // RelativeLayout.
      return new DialogImsDatePickerBinding((RelativeLayout) rootView, btnOk, btnReset, ivClose,
          tvDateFromBody, tvDateFromTitle, tvDateToBody, tvDateToTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

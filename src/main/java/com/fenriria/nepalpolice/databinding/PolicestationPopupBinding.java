/*
 * Holds direct references to the views of the policestation_popup layout: two buttons, a close
 * image, three text views and a divider view. Callers either call inflate, which inflates the
 * layout and hands its root to bind, or call bind on a view tree they already have. Both paths end
 * in the private constructor, and bind reaches it only after every lookup has succeeded, so a
 * returned instance never has a null field.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class PolicestationPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnCall;

  @NonNull
  public final AppCompatButton btnShowRoute;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvPhoneNumbers;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as plain View, so bind accepts any widget class that carries the vLine id.
   */
  @NonNull
  public final View vLine;

  private PolicestationPopupBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnCall, @NonNull AppCompatButton btnShowRoute,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvDistance,
      @NonNull AppCompatTextView tvPhoneNumbers, @NonNull AppCompatTextView tvTitle,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnShowRoute = btnShowRoute;
    this.ivClose = ivClose;
    this.tvDistance = tvDistance;
    this.tvPhoneNumbers = tvPhoneNumbers;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same root object that bind received, after it was cast to LinearLayoutCompat.
    return rootView;
  }

  @NonNull
  public static PolicestationPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicestationPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false here, so inflate returns the layout's own root rather than
    // the parent; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.policestation_popup, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicestationPopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order and the first null one stops the search. For example, if btnCall,
    // btnShowRoute and ivClose are found but tvDistance is not, id still holds R.id.tvDistance
    // when control leaves the block, and no later view is looked up.
    missingId: {
      id = R.id.btnCall;
      AppCompatButton btnCall = rootView.findViewById(id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnShowRoute;
      AppCompatButton btnShowRoute = rootView.findViewById(id);
      if (btnShowRoute == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      AppCompatTextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumbers;
      AppCompatTextView tvPhoneNumbers = rootView.findViewById(id);
      if (tvPhoneNumbers == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException even when
      // all seven views were found.
      return new PolicestationPopupBinding((LinearLayoutCompat) rootView, btnCall, btnShowRoute,
          ivClose, tvDistance, tvPhoneNumbers, tvTitle, vLine);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

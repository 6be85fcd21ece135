/*
 * Binds the emergency details popup: a title, phone numbers, a close icon, a divider view and a
 * call row made of an icon and a text label inside a LinearLayout. bind checks seven child IDs in
 * declaration order and builds the holder only when all are present, so every public field is set
 * when inflate or bind returns. The popup's root is reached through getRoot as a
 * LinearLayoutCompat.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class EmergencyDetailsPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as AppCompatTextView, so it offers text methods but no button-specific API.
   */
  @NonNull
  public final AppCompatTextView btnCall;

  @NonNull
  public final AppCompatImageView ivCall;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llCallButton;

  @NonNull
  public final AppCompatTextView tvPhoneNumbers;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Held as a plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View vLine;

  private EmergencyDetailsPopupBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnCall, @NonNull AppCompatImageView ivCall,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayout llCallButton,
      @NonNull AppCompatTextView tvPhoneNumbers, @NonNull AppCompatTextView tvTitle,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.ivCall = ivCall;
    this.ivClose = ivClose;
    this.llCallButton = llCallButton;
    this.tvPhoneNumbers = tvPhoneNumbers;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static EmergencyDetailsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmergencyDetailsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.emergency_details_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmergencyDetailsPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCall;
      AppCompatTextView btnCall = (AppCompatTextView) rootView.findViewById(id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.ivCall;
      AppCompatImageView ivCall = (AppCompatImageView) rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = (AppCompatImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llCallButton;
      LinearLayout llCallButton = (LinearLayout) rootView.findViewById(id);
      if (llCallButton == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumbers;
      AppCompatTextView tvPhoneNumbers = (AppCompatTextView) rootView.findViewById(id);
      if (tvPhoneNumbers == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      // No cast here, so any view type with this ID is accepted; only absence fails.
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root cast is the one unchecked step: a root of another type throws ClassCastException
      // instead of the missing-ID message.
      return new EmergencyDetailsPopupBinding((LinearLayoutCompat) rootView, btnCall, ivCall,
          ivClose, llCallButton, tvPhoneNumbers, tvTitle, vLine);
    }
    // Example: if the layout lacks llCallButton, the three earlier lookups succeed, id is left at
    // R.id.llCallButton and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

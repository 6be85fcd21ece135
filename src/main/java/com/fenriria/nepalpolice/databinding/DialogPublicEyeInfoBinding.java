/*
 * Gives typed access to the dialog_public_eye_info layout: a dismiss button, a checkbox and an
 * image, held with the LinearLayoutCompat root. Both inflate overloads finish in bind, the only
 * path that constructs an instance. bind looks each child up by ID and throws a
 * NullPointerException with the resource name of the first absent one.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class DialogPublicEyeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnDismiss;

  @NonNull
  public final AppCompatCheckBox cbDontShowThisAgain;

  @NonNull
  public final ImageView ivImage;

  private DialogPublicEyeInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnDismiss, @NonNull AppCompatCheckBox cbDontShowThisAgain,
      @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.cbDontShowThisAgain = cbDontShowThisAgain;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPublicEyeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPublicEyeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, addView below does it and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_public_eye_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublicEyeInfoBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it on the missing view. If both are
    // missing, cbDontShowThisAgain is reported before ivImage.
    missingId: {
      id = R.id.btnDismiss;
      AppCompatButton btnDismiss = rootView.findViewById(id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.cbDontShowThisAgain;
      AppCompatCheckBox cbDontShowThisAgain = rootView.findViewById(id);
      if (cbDontShowThisAgain == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // Unchecked cast: a root of another class throws ClassCastException.
      return new DialogPublicEyeInfoBinding((LinearLayoutCompat) rootView, btnDismiss,
          cbDontShowThisAgain, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

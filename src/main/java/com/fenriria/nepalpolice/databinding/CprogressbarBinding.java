/*
 * Gives typed access to the image view, the text view and the RelativeLayout root of the
 * cprogressbar layout. Inflating always goes through bind, which finds both children by ID and
 * stores them with the root in a new instance. If either child is missing, bind throws a
 * NullPointerException naming the first missing ID.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class CprogressbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivProgress;

  @NonNull
  public final AppCompatTextView tvMessage;

  private CprogressbarBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivProgress, @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.ivProgress = ivProgress;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CprogressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CprogressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true, so the parent only lends layout
    // params. The explicit addView then attaches, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.cprogressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CprogressbarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivProgress then tvMessage. A null result breaks out with id still holding that
    // lookup's ID, so if both are absent the message names ivProgress.
    missingId: {
      id = R.id.ivProgress;
      AppCompatImageView ivProgress = rootView.findViewById(id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      return new CprogressbarBinding((RelativeLayout) rootView, ivProgress, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

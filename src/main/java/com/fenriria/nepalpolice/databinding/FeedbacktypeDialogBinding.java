/*
 * Holds the views of the feedbacktype_dialog layout: a RelativeLayout root containing a close
 * image, an app bar container and a RecyclerView for key-value rows. An instance comes from either
 * inflate overload or from bind on a tree that is already inflated. All three paths end in bind,
 * which looks up each child by id and throws if one is absent. Unlike the row bindings, the root
 * has no public alias, so it is reached only through getRoot.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class FeedbacktypeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RelativeLayout llAppBar;

  @NonNull
  public final RecyclerView rvKeyValue;

  private FeedbacktypeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RelativeLayout llAppBar,
      @NonNull RecyclerView rvKeyValue) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llAppBar = llAppBar;
    this.rvKeyValue = rvKeyValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbacktypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbacktypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in this call so the inflater returns the layout's own root rather
    // than the parent, which is what bind has to receive.
    View root = inflater.inflate(R.layout.feedbacktype_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbacktypeDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Lookups run in the order ivClose, llAppBar, rvKeyValue; when several are missing, only the
    // first in this order is reported.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llAppBar;
      RelativeLayout llAppBar = rootView.findViewById(id);
      if (llAppBar == null) {
        break missingId;
      }

      id = R.id.rvKeyValue;
      RecyclerView rvKeyValue = rootView.findViewById(id);
      if (rvKeyValue == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a RelativeLayout; any other root type throws
      // ClassCastException here even when all three children were found.
      return new FeedbacktypeDialogBinding((RelativeLayout) rootView, ivClose, llAppBar, rvKeyValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

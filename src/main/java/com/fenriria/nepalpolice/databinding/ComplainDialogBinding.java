/*
 * Binds the complain_dialog layout, exposing a close image, a RelativeLayout bar and a
 * RecyclerView as non-null fields. Either inflate overload inflates the layout and hands its root
 * to bind. bind looks the three children up in a fixed order and builds the binding only if all
 * are present; otherwise it throws naming the first missing one.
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

/**
 * The private constructor means instances come only from inflate or bind.
 */
public final class ComplainDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Typed as RelativeLayout despite its name, so the layout must use that class under llAppBar.
   */
  @NonNull
  public final RelativeLayout llAppBar;

  @NonNull
  public final RecyclerView rvKeyValue;

  private ComplainDialogBinding(@NonNull RelativeLayout rootView,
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
  public static ComplainDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the dialog root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplainDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below so that bind receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.complain_dialog, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplainDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup. If iv_close is missing, id stays R.id.iv_close and the later
    // views are not checked.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llAppBar;
      RelativeLayout llAppBar = rootView.findViewById(id);
      if (llAppBar == null) {
        break missingId;
      }

      id = R.id.rv_keyValue;
      RecyclerView rvKeyValue = rootView.findViewById(id);
      if (rvKeyValue == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root must be a RelativeLayout, or this
      // cast throws ClassCastException.
      return new ComplainDialogBinding((RelativeLayout) rootView, ivClose, llAppBar, rvKeyValue);
    }
    // Turns the stored id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fileinfo_pic layout, whose RelativeLayout root holds a custom bar, a close image and
 * the RecyclerView rvPic. inflate builds the tree, optionally adds it to a parent and passes it to
 * bind, while bind can also be called directly on an existing tree. bind resolves the three
 * children by id and throws a NullPointerException naming the first id it cannot find.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class FileinfoPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout customBar;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvPic;

  private FileinfoPicBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout customBar,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rvPic) {
    this.rootView = rootView;
    this.customBar = customBar;
    this.ivClose = ivClose;
    this.rvPic = rvPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileinfoPicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to attach to, so this overload fixes attachToParent to false
    // and the root gets no LayoutParams from the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileinfoPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fileinfo_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileinfoPicBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // The check order is customBar, ivClose, rvPic; a layout missing both ivClose and rvPic
    // reports only ivClose.
    missingId: {
      id = R.id.customBar;
      LinearLayout customBar = rootView.findViewById(id);
      if (customBar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvPic;
      RecyclerView rvPic = rootView.findViewById(id);
      if (rvPic == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all lookups succeed, so a wrong root type surfaces
      // as ClassCastException and a missing child as NullPointerException.
      return new FileinfoPicBinding((RelativeLayout) rootView, customBar, ivClose, rvPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

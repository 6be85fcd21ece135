/*
 * Binds the province_dialog layout to typed fields: a RelativeLayout root with a card, a search
 * edit text, a close image, a LinearLayout app bar, a bottom RelativeLayout and a RecyclerView
 * somewhere beneath it. inflate inflates the layout and calls bind. bind looks up six child ids in
 * order and builds the binding only when all are found; otherwise it throws NullPointerException
 * naming the first missing id.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class ProvinceDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvMap;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llAppBar;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RecyclerView rvProvince;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private ProvinceDialogBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvMap,
      @NonNull AppCompatEditText etSearch, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout llAppBar, @NonNull RelativeLayout rlBottom,
      @NonNull RecyclerView rvProvince) {
    this.rootView = rootView;
    this.cvMap = cvMap;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.llAppBar = llAppBar;
    this.rlBottom = rlBottom;
    this.rvProvince = rvProvince;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProvinceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProvinceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params; attaching, if requested, happens on the next lines and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.province_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProvinceDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // Lookup order decides the error: if both cvMap and rvProvince are missing, the message
      // names cvMap.
      id = R.id.cvMap;
      CardView cvMap = rootView.findViewById(id);
      if (cvMap == null) {
        break missingId;
      }

      id = R.id.etSearch;
      AppCompatEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llAppBar;
      LinearLayout llAppBar = rootView.findViewById(id);
      if (llAppBar == null) {
        break missingId;
      }

      // ProfileNewBinding also looks up R.id.rlBottom; the shared id causes no clash because each
      // bind searches only the tree under its own root.
      id = R.id.rlBottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rvProvince;
      RecyclerView rvProvince = rootView.findViewById(id);
      if (rvProvince == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a root of another type throws ClassCastException here,
      // after all lookups have passed.
      return new ProvinceDialogBinding((RelativeLayout) rootView, cvMap, etSearch, ivClose,
          llAppBar, rlBottom, rvProvince);
    }
    // Names the missing id in package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

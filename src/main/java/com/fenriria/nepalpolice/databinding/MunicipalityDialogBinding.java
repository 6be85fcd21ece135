/*
 * Holds typed references to the views of the municipality_dialog layout. These are a map card, a
 * search field, a close icon, an app-bar row, a bottom container and a RecyclerView. inflate
 * builds the view tree and passes it to bind, which must find all six views by ID before the
 * private constructor runs, so no field of a returned binding is null. No public field is the root
 * itself. The root is kept only for getRoot and must be a RelativeLayout.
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

public final class MunicipalityDialogBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; every public field is found by ID.
   */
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
  public final RecyclerView rvMunicipality;

  /**
   * Private: only bind calls it, after every lookup has passed.
   */
  private MunicipalityDialogBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvMap,
      @NonNull AppCompatEditText etSearch, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout llAppBar, @NonNull RelativeLayout rlBottom,
      @NonNull RecyclerView rvMunicipality) {
    this.rootView = rootView;
    this.cvMap = cvMap;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.llAppBar = llAppBar;
    this.rlBottom = rlBottom;
    this.rvMunicipality = rvMunicipality;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MunicipalityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller adds the root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MunicipalityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params. Attaching here would make the inflater return the
    // parent, which bind would then search and cast.
    View root = inflater.inflate(R.layout.municipality_dialog, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MunicipalityDialogBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so if cvMap and rvMunicipality are both absent, only cvMap is
      // reported.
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

      id = R.id.rlBottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rvMunicipality;
      RecyclerView rvMunicipality = rootView.findViewById(id);
      if (rvMunicipality == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing view is reported before a
      // wrong root type raises ClassCastException.
      return new MunicipalityDialogBinding((RelativeLayout) rootView, cvMap, etSearch, ivClose,
          llAppBar, rlBottom, rvMunicipality);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

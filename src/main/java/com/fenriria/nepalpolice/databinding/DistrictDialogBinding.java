/*
 * Binds the district_dialog layout to typed fields: a card, a search edit text, a close image, an
 * app bar, a bottom RelativeLayout and a RecyclerView. The inflate overloads create the tree and
 * pass the root to bind. bind resolves the six children by id in declaration order and builds the
 * object only if every one is present. A missing view throws a NullPointerException naming its id,
 * and getRoot returns the outer RelativeLayout.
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

public final class DistrictDialogBinding implements ViewBinding {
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

  /**
   * A RelativeLayout nested inside the root RelativeLayout. It is a separate view from rootView,
   * found by its own id.
   */
  @NonNull
  public final RelativeLayout rlBottom;

  /**
   * Only the view is held. No adapter, layout manager or search wiring to etSearch is set up in
   * this class.
   */
  @NonNull
  public final RecyclerView rvDistrict;

  private DistrictDialogBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvMap,
      @NonNull AppCompatEditText etSearch, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout llAppBar, @NonNull RelativeLayout rlBottom,
      @NonNull RecyclerView rvDistrict) {
    this.rootView = rootView;
    this.cvMap = cvMap;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.llAppBar = llAppBar;
    this.rlBottom = rlBottom;
    this.rvDistrict = rvDistrict;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DistrictDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the detached root to a dialog or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DistrictDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate, so the call returns the layout root. Attaching,
    // if asked for, happens below and throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.district_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DistrictDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all six lookups one error path. id holds whichever id failed, so the
    // first missing view in order, from cvMap to rvDistrict, is the one reported.
    missingId: {
      id = R.id.cvMap;
      CardView cvMap = rootView.findViewById(id);
      if (cvMap == null) {
        break missingId;
      }

      id = R.id.etSearch;
      // The lookup result is cast to AppCompatEditText at this assignment, so a view of another
      // class with this id throws ClassCastException.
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

      id = R.id.rvDistrict;
      RecyclerView rvDistrict = rootView.findViewById(id);
      if (rvDistrict == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // RelativeLayout.
      return new DistrictDialogBinding((RelativeLayout) rootView, cvMap, etSearch, ivClose, llAppBar,
          rlBottom, rvDistrict);
    }
    // Converts the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the home layout's card, logo image, form container, logo container, scroll view and menu
 * list to typed fields, plus the root itself under a second name. inflate builds the tree from its
 * resource and hands it to bind. bind looks up each view by id and throws a NullPointerException
 * naming the first absent id, so a successful bind yields only non-null fields.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class HomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView cvTrackingForm;

  @NonNull
  public final AppCompatImageView ivCovidLogo;

  @NonNull
  public final LinearLayoutCompat llCovidFormFillUp;

  @NonNull
  public final RelativeLayout llCovidLogo;

  /**
   * The same object as rootView and the value getRoot returns, not a separate child. bind sets it
   * by casting the root rather than by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout llMain;

  @NonNull
  public final NestedScrollView nsvIncidenReport;

  @NonNull
  public final RecyclerView rvMenus;

  private HomeBinding(@NonNull CoordinatorLayout rootView, @NonNull CardView cvTrackingForm,
      @NonNull AppCompatImageView ivCovidLogo, @NonNull LinearLayoutCompat llCovidFormFillUp,
      @NonNull RelativeLayout llCovidLogo, @NonNull CoordinatorLayout llMain,
      @NonNull NestedScrollView nsvIncidenReport, @NonNull RecyclerView rvMenus) {
    this.rootView = rootView;
    this.cvTrackingForm = cvTrackingForm;
    this.ivCovidLogo = ivCovidLogo;
    this.llCovidFormFillUp = llCovidFormFillUp;
    this.llCovidLogo = llCovidLogo;
    this.llMain = llMain;
    this.nsvIncidenReport = nsvIncidenReport;
    this.rvMenus = rvMenus;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false even when a parent is given, so the returned root is the layout's own root
    // and not the parent. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cvTrackingForm;
      CardView cvTrackingForm = rootView.findViewById(id);
      if (cvTrackingForm == null) {
        break missingId;
      }

      id = R.id.ivCovidLogo;
      AppCompatImageView ivCovidLogo = rootView.findViewById(id);
      if (ivCovidLogo == null) {
        break missingId;
      }

      id = R.id.llCovidFormFillUp;
      LinearLayoutCompat llCovidFormFillUp = rootView.findViewById(id);
      if (llCovidFormFillUp == null) {
        break missingId;
      }

      id = R.id.llCovidLogo;
      RelativeLayout llCovidLogo = rootView.findViewById(id);
      if (llCovidLogo == null) {
        break missingId;
      }

      // No null check is needed here, since rootView is non-null. Instead, a root that is not a
      // CoordinatorLayout throws ClassCastException at this line, after the first four lookups
      // have already succeeded.
      CoordinatorLayout llMain = (CoordinatorLayout) rootView;

      id = R.id.nsvIncidenReport;
      NestedScrollView nsvIncidenReport = rootView.findViewById(id);
      if (nsvIncidenReport == null) {
        break missingId;
      }

      id = R.id.rvMenus;
      RecyclerView rvMenus = rootView.findViewById(id);
      if (rvMenus == null) {
        break missingId;
      }

      // llMain and the first argument are the same root, so the root is stored twice under
      // different fields.
      return new HomeBinding((CoordinatorLayout) rootView, cvTrackingForm, ivCovidLogo,
          llCovidFormFillUp, llCovidLogo, llMain, nsvIncidenReport, rvMenus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

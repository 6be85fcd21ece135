/*
 * Binds the family list screen: a CoordinatorLayout root with a toolbar, a RecyclerView, a
 * RelativeLayout under the rlBottom ID and an add-family button. bind resolves four child IDs in a
 * fixed order and returns the holder only when all are found.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class FamilylistBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnAddFamily;

  @NonNull
  public final RelativeLayout rlBottom;

  /**
   * Not a separate view: bind stores the root here, so it is the same object getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout rlRegistration;

  @NonNull
  public final RecyclerView rvFamilyList;

  @NonNull
  public final Toolbar toolbar;

  private FamilylistBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnAddFamily, @NonNull RelativeLayout rlBottom,
      @NonNull CoordinatorLayout rlRegistration, @NonNull RecyclerView rvFamilyList,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnAddFamily = btnAddFamily;
    this.rlBottom = rlBottom;
    this.rlRegistration = rlRegistration;
    this.rvFamilyList = rvFamilyList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the following lines, which run only when attachToParent is true and
    // then need a non-null parent.
    View root = inflater.inflate(R.layout.familylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilylistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go btnAddFamily, rlBottom, then the root cast, then rvFamilyList and toolbar; the
      // first absent child stops the sequence.
      id = R.id.btnAddFamily;
      AppCompatButton btnAddFamily = (AppCompatButton) rootView.findViewById(id);
      if (btnAddFamily == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = (RelativeLayout) rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      // Unchecked root cast placed mid-sequence: a non-CoordinatorLayout root throws
      // ClassCastException only after the button and bottom layout are found.
      CoordinatorLayout rlRegistration = (CoordinatorLayout) rootView;

      id = R.id.rvFamilyList;
      RecyclerView rvFamilyList = (RecyclerView) rootView.findViewById(id);
      if (rvFamilyList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new FamilylistBinding((CoordinatorLayout) rootView, btnAddFamily, rlBottom,
          rlRegistration, rvFamilyList, toolbar);
    }
    // Example: a layout lacking rvFamilyList leaves id at R.id.rvFamilyList, and the exception
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

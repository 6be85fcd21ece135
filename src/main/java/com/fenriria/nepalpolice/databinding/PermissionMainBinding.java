/*
 * Holds typed references to the permission_main layout, whose root is a RelativeLayout. inflate
 * builds the tree and hands it to bind. bind finds btn_got_it, btnNext, viewPager2 and
 * wormDotsIndicator by ID in that order, and takes rlPermission from the root itself. getRoot and
 * rlPermission therefore return the same RelativeLayout, alongside a ViewPager2 and a
 * WormDotsIndicator child.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fenriria.nepalpolice.R;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public final class PermissionMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGotIt;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final RelativeLayout rlPermission;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final WormDotsIndicator wormDotsIndicator;

  private PermissionMainBinding(@NonNull RelativeLayout rootView, @NonNull Button btnGotIt,
      @NonNull Button btnNext, @NonNull RelativeLayout rlPermission,
      @NonNull ViewPager2 viewPager2, @NonNull WormDotsIndicator wormDotsIndicator) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.btnNext = btnNext;
    this.rlPermission = rlPermission;
    this.viewPager2 = viewPager2;
    this.wormDotsIndicator = wormDotsIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree; the caller must attach getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned even when parent is given, because attachToRoot is always false.
    View root = inflater.inflate(R.layout.permission_main, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it at the failing view; if several are
    // missing, only the earliest in order is reported.
    missingId: {
      // The layout ID is btn_got_it while the field is camel-cased. A missing button is therefore
      // reported as com.fenriria.nepalpolice:id/btn_got_it, not btnGotIt.
      id = R.id.btn_got_it;
      Button btnGotIt = rootView.findViewById(R.id.btn_got_it);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = rootView.findViewById(R.id.btnNext);
      if (btnNext == null) {
        break missingId;
      }

      // The root is cast only after both button lookups succeed, so a missing button is reported
      // before a wrong root type can cause ClassCastException; no break follows this cast.
      RelativeLayout rlPermission = (RelativeLayout) rootView;

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = rootView.findViewById(R.id.viewPager2);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.wormDotsIndicator;
      WormDotsIndicator wormDotsIndicator = rootView.findViewById(R.id.wormDotsIndicator);
      if (wormDotsIndicator == null) {
        break missingId;
      }

      // The root is passed as both rootView and rlPermission.
      return new PermissionMainBinding((RelativeLayout) rootView, btnGotIt, btnNext, rlPermission,
          viewPager2, wormDotsIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

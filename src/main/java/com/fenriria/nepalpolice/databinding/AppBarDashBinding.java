/*
 * Gives typed access to the dashboard app-bar layout. The inflate overloads build the view tree
 * from R.layout.app_bar_dash and pass its root to bind. bind looks up nine required child views by
 * ID and stores them in the final fields of a new instance. The root must be a CoordinatorLayout
 * because bind casts it. If a child is absent, lookup stops at the first missing ID in the listed
 * order and throws a NullPointerException naming that resource, so a caller gets either a fully
 * populated object or none.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenriria.nepalpolice.R;
import com.fenriria.nepalpolice.features.common.sharedadapter.CustomVPager;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AppBarDashBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BottomNavigationView bnvDash;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final FloatingActionButton fabPublicEye;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final CircleImageView ivProfilePic;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  @NonNull
  public final CustomVPager vPager;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private AppBarDashBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull BottomNavigationView bnvDash, @NonNull BottomAppBar bottomAppBar,
      @NonNull FloatingActionButton fabPublicEye, @NonNull AppCompatImageView ivLogo,
      @NonNull CircleImageView ivProfilePic, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvToolbarTitle, @NonNull CustomVPager vPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bnvDash = bnvDash;
    this.bottomAppBar = bottomAppBar;
    this.fabPublicEye = fabPublicEye;
    this.ivLogo = ivLogo;
    this.ivProfilePic = ivProfilePic;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
    this.vPager = vPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarDashBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarDashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. The parent
    // is still passed so the root's layout params are resolved against it. When attachToParent is
    // true, parent must be non-null because it is dereferenced.
    View root = inflater.inflate(R.layout.app_bar_dash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarDashBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID that was not found.
    int id;
    // The labeled block is the single failure exit. Each null check breaks out of it, which skips
    // the constructor and falls through to the exception below.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bnvDash;
      BottomNavigationView bnvDash = rootView.findViewById(id);
      if (bnvDash == null) {
        break missingId;
      }

      id = R.id.bottomAppBar;
      BottomAppBar bottomAppBar = rootView.findViewById(id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.fabPublicEye;
      FloatingActionButton fabPublicEye = rootView.findViewById(id);
      if (fabPublicEye == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_profile_pic;
      CircleImageView ivProfilePic = rootView.findViewById(id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      AppCompatTextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.vPager;
      CustomVPager vPager = rootView.findViewById(id);
      if (vPager == null) {
        break missingId;
      }

      // If the root is not a CoordinatorLayout, this cast throws ClassCastException instead of the
      // missing-view message.
      return new AppBarDashBinding((CoordinatorLayout) rootView, appBar, bnvDash, bottomAppBar,
          fabPublicEye, ivLogo, ivProfilePic, toolbar, tvToolbarTitle, vPager);
    }
    // getResourceName turns the numeric ID into its qualified name. For example, if vPager is the
    // first view absent, the message ends in "id/vPager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, final references to the views of the activity_pmis_profile layout: an app bar with
 * a collapsing toolbar, a profile image, three text views, a tab layout and a
 * NonSwipeableViewPager, all under a SwipeRefreshLayout root. inflate builds the tree and passes
 * its root to bind. bind looks the views up by id in a fixed order and hands them to the private
 * constructor. It either returns a full instance or throws a NullPointerException naming the first
 * view it could not find.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.fenriria.nepalpolice.R;
import com.fenriria.nepalpolice.framework.custom_views.NonSwipeableViewPager;

public final class ActivityPmisProfileBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsibleToolbarLayout;

  @NonNull
  public final ImageView ivProfilePhoto;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvBody1;

  @NonNull
  public final AppCompatTextView tvBody2;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final NonSwipeableViewPager viewPager;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ActivityPmisProfileBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsibleToolbarLayout, @NonNull ImageView ivProfilePhoto,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvBody1,
      @NonNull AppCompatTextView tvBody2, @NonNull AppCompatTextView tvName,
      @NonNull NonSwipeableViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsibleToolbarLayout = collapsibleToolbarLayout;
    this.ivProfilePhoto = ivProfilePhoto;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvBody1 = tvBody1;
    this.tvBody2 = tvBody2;
    this.tvName = tvName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPmisProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not resolved against a container
    // and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPmisProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so inflate returns the layout root for bind. When attachToParent
    // is true the root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_pmis_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPmisProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so a null result breaks out with id naming the view that was
    // absent, and later views are not searched.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsibleToolbarLayout;
      CollapsingToolbarLayout collapsibleToolbarLayout = rootView.findViewById(id);
      if (collapsibleToolbarLayout == null) {
        break missingId;
      }

      id = R.id.ivProfilePhoto;
      ImageView ivProfilePhoto = rootView.findViewById(id);
      if (ivProfilePhoto == null) {
        break missingId;
      }

      // Taken from the root itself instead of looked up, so it never triggers the missing-view
      // path; the cast fails with ClassCastException if the root is another type.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBody1;
      AppCompatTextView tvBody1 = rootView.findViewById(id);
      if (tvBody1 == null) {
        break missingId;
      }

      id = R.id.tvBody2;
      AppCompatTextView tvBody2 = rootView.findViewById(id);
      if (tvBody2 == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NonSwipeableViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityPmisProfileBinding((SwipeRefreshLayout) rootView, appBarLayout,
          collapsibleToolbarLayout, ivProfilePhoto, swipeRefreshLayout, tabLayout, toolbar, tvBody1,
          tvBody2, tvName, viewPager);
    }
    // Example: if the layout lacks tab_layout, the lookups stop there with id equal to its
    // resource id. The message then reads Missing required view with ID: followed by the full
    // package:id/tab_layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

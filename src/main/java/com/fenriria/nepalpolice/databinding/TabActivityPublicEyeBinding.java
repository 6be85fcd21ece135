/*
 * Binds the tab_activity_public_eye layout: a RelativeLayout root with an AndroidX ViewPager2 and
 * two included layouts, a tab layout and a toolbar. bind finds each included root by ID and wraps
 * it in that layout's own binding, so callers get nested bindings for those two and a direct view
 * for the pager. A required ID missing from the tree stops binding with a NullPointerException
 * naming that ID.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fenriria.nepalpolice.R;

public final class TabActivityPublicEyeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayoutBinding tabLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private TabActivityPublicEyeBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayoutBinding tabLayout, @NonNull ToolbarBinding toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabActivityPublicEyeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabActivityPublicEyeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root that bind expects.
    // Attaching happens by hand afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_activity_public_eye, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabActivityPublicEyeBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks here with id left at the ID just tried, which the exception
    // message below resolves to a resource name.
    missingId: {
      id = R.id.tabLayout;
      View tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }
      // The view under R.id.tabLayout must be a TabLayout, because TabLayoutBinding.bind casts it
      // and otherwise throws a ClassCastException.
      TabLayoutBinding binding_tabLayout = TabLayoutBinding.bind(tabLayout);

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.viewPager;
      // Must be a ViewPager2 here, unlike the similar IMS tab screen, so the two layouts cannot
      // share this binding.
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new TabActivityPublicEyeBinding((RelativeLayout) rootView, binding_tabLayout,
          binding_toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the tab_activity_ims layout, whose RelativeLayout root holds a NonSwipeableViewPager and
 * two included layouts. bind finds each included root by ID and hands it to that layout's own
 * binding class. Callers therefore reach the tab and toolbar views through the tabLayout and
 * toolbar fields, which are bindings rather than views. A required ID missing from the tree ends
 * in a NullPointerException naming it.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;
import com.fenriria.nepalpolice.framework.custom_views.NonSwipeableViewPager;

public final class TabActivityImsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a view. Its getRoot gives the TabLayout itself.
   */
  @NonNull
  public final TabLayoutBinding tabLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final NonSwipeableViewPager viewPager;

  private TabActivityImsBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayoutBinding tabLayout, @NonNull ToolbarBinding toolbar,
      @NonNull NonSwipeableViewPager viewPager) {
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
  public static TabActivityImsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabActivityImsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root for bind to cast.
    // Attaching is done separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.tab_activity_ims, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabActivityImsBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // Nested bindings are built as soon as their view is found. If viewPager is missing
    // afterwards, the method still throws, and the nested bindings built so far are discarded.
    missingId: {
      id = R.id.tabLayout;
      View tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }
      // TabLayoutBinding.bind casts the found view to TabLayout, so the view under R.id.tabLayout
      // must be one or a ClassCastException is thrown here.
      TabLayoutBinding binding_tabLayout = TabLayoutBinding.bind(tabLayout);

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind likewise casts to the AndroidX Toolbar, so a different view type under
      // R.id.toolbar fails here.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.viewPager;
      NonSwipeableViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new TabActivityImsBinding((RelativeLayout) rootView, binding_tabLayout, binding_toolbar,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the complain_tab_layout layout, giving typed access to a Material TabLayout, a Toolbar and
 * a ViewPager2 under a RelativeLayout root. The inflate overloads inflate the layout and delegate
 * to bind. bind finds the three children by id and constructs the binding only when all exist. A
 * missing view makes bind throw with that view's resource name, so returned bindings always carry
 * three non-null views.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fenriria.nepalpolice.R;

/**
 * Instances are created solely by the static factories, and getRoot returns the inflated root.
 */
public final class ComplainTabLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A ViewPager2 from androidx, not the older ViewPager, so the layout must declare that class
   * under viewPager.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ComplainTabLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager) {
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
  public static ComplainTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplainTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so it returns the layout's own root for bind. The
    // optional attach is done explicitly below.
    View root = inflater.inflate(R.layout.complain_tab_layout, parent, false);
    // Calls addView on parent, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplainTabLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is recorded before its lookup. For example, if tabLayout and toolbar exist but
    // viewPager does not, id is R.id.viewPager when the block is left.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all three children were found. The root is cast to RelativeLayout, which
      // throws ClassCastException for another root class.
      return new ComplainTabLayoutBinding((RelativeLayout) rootView, tabLayout, toolbar, viewPager);
    }
    // Maps the recorded id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a list screen under a LinearLayoutCompat root: a toolbar, a progress bar,
 * and a RecyclerView inside a SwipeRefreshLayout. inflate builds
 * R.layout.internal_circular_list_activity and calls bind. bind uses the root itself as
 * llIntranetCircular, finds the other four views by ID in order, and either returns the object or
 * throws a NullPointerException naming the first ID not found.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class InternalCircularListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This holds the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayoutCompat llIntranetCircular;

  @NonNull
  public final ProgressBar pBar;

  @NonNull
  public final RecyclerView rvInternalCircularList;

  @NonNull
  public final SwipeRefreshLayout srLayout;

  @NonNull
  public final Toolbar toolbar;

  private InternalCircularListActivityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llIntranetCircular, @NonNull ProgressBar pBar,
      @NonNull RecyclerView rvInternalCircularList, @NonNull SwipeRefreshLayout srLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.llIntranetCircular = llIntranetCircular;
    this.pBar = pBar;
    this.rvInternalCircularList = rvInternalCircularList;
    this.srLayout = srLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static InternalCircularListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternalCircularListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The separate addView below requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.internal_circular_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternalCircularListActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayoutCompat fails with
      // ClassCastException here, ahead of any missing-ID error.
      LinearLayoutCompat llIntranetCircular = (LinearLayoutCompat) rootView;

      id = R.id.pBar;
      // findViewById infers the type from the variable. A view under this ID that is not a
      // ProgressBar throws ClassCastException instead of reaching the missing-ID path.
      ProgressBar pBar = rootView.findViewById(id);
      if (pBar == null) {
        break missingId;
      }

      id = R.id.rvInternalCircularList;
      RecyclerView rvInternalCircularList = rootView.findViewById(id);
      if (rvInternalCircularList == null) {
        break missingId;
      }

      id = R.id.srLayout;
      // The search covers all descendants, so rvInternalCircularList is found even when it sits
      // inside srLayout rather than directly under the root.
      SwipeRefreshLayout srLayout = rootView.findViewById(id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reaching this return means all four lookups succeeded, so every constructor argument is
      // non-null.
      return new InternalCircularListActivityBinding((LinearLayoutCompat) rootView,
          llIntranetCircular, pBar, rvInternalCircularList, srLayout, toolbar);
    }
    // The ID left from the failed lookup is turned into its resource name. A missing toolbar, for
    // example, produces a message naming the toolbar entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

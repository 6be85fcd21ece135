/*
 * Gives typed fields for the mycomplain layout, whose root is a SwipeRefreshLayout holding a
 * progress bar, a toolbar and a RecyclerView. inflate builds the tree and calls bind. bind finds
 * pBar, rvMyComplain and toolbar by ID, takes swipeRefreshLayout from the root, and throws
 * NullPointerException at the first ID it cannot find. A returned binding therefore has every
 * field non-null.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class MycomplainBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ProgressBar pBar;

  @NonNull
  public final RecyclerView rvMyComplain;

  /**
   * Same object as the root; bind gets it by cast rather than by lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  private MycomplainBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ProgressBar pBar,
      @NonNull RecyclerView rvMyComplain, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.pBar = pBar;
    this.rvMyComplain = rvMyComplain;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MycomplainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MycomplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is done below, not by the inflater, so bind always gets the SwipeRefreshLayout
    // root. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.mycomplain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MycomplainBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      id = R.id.pBar;
      ProgressBar pBar = rootView.findViewById(id);
      if (pBar == null) {
        break missingId;
      }

      id = R.id.rvMyComplain;
      RecyclerView rvMyComplain = rootView.findViewById(id);
      if (rvMyComplain == null) {
        break missingId;
      }

      // This cast runs after pBar and rvMyComplain are found. A missing one of those is therefore
      // reported before a wrong root type raises ClassCastException.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new MycomplainBinding((SwipeRefreshLayout) rootView, pBar, rvMyComplain,
          swipeRefreshLayout, toolbar);
    }
    // id names the first missing view, checked in the order pBar, rvMyComplain, toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

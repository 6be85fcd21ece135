/*
 * Binds the FAQ screen: a LinearLayout root with a toolbar, a progress bar, a SwipeRefreshLayout
 * and a RecyclerView found by the rvEventList ID. bind resolves four child IDs in order and builds
 * the holder only when all are present, so every field is non-null once bind returns.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class FaqActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pBar;

  /**
   * Same LinearLayout as rootView; bind assigns the root here rather than looking up an ID.
   */
  @NonNull
  public final LinearLayout rlPoliceEvents;

  @NonNull
  public final RecyclerView rvEventList;

  @NonNull
  public final SwipeRefreshLayout srLayout;

  @NonNull
  public final Toolbar toolbar;

  private FaqActivityBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pBar,
      @NonNull LinearLayout rlPoliceEvents, @NonNull RecyclerView rvEventList,
      @NonNull SwipeRefreshLayout srLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.pBar = pBar;
    this.rlPoliceEvents = rlPoliceEvents;
    this.rvEventList = rvEventList;
    this.srLayout = srLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; adding to the parent follows only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.faq_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pBar;
      ProgressBar pBar = (ProgressBar) rootView.findViewById(id);
      if (pBar == null) {
        break missingId;
      }

      // Unchecked root cast after pBar is found; a root of another type throws ClassCastException
      // here instead of the missing-ID error.
      LinearLayout rlPoliceEvents = (LinearLayout) rootView;

      id = R.id.rvEventList;
      RecyclerView rvEventList = (RecyclerView) rootView.findViewById(id);
      if (rvEventList == null) {
        break missingId;
      }

      id = R.id.srLayout;
      // Both the refresh layout and the list are found from the root with findViewById, which
      // searches all descendants, so nesting one inside the other does not affect lookup.
      SwipeRefreshLayout srLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new FaqActivityBinding((LinearLayout) rootView, pBar, rlPoliceEvents, rvEventList,
          srLayout, toolbar);
    }
    // Example: with srLayout absent, pBar and rvEventList resolve, id stays at R.id.srLayout, and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the police_events_activity layout to typed fields for its ProgressBar, RecyclerView,
 * SwipeRefreshLayout and Toolbar. The LinearLayout root is also exposed as rlPoliceEvents. inflate
 * creates the tree from that layout and hands the root to bind. bind finds four children by ID in
 * a fixed order and throws a NullPointerException naming the first one it cannot find.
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

public final class PoliceEventsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pBar;

  /**
   * Same object as rootView, because bind assigns the cast root here.
   */
  @NonNull
  public final LinearLayout rlPoliceEvents;

  @NonNull
  public final RecyclerView rvEventList;

  @NonNull
  public final SwipeRefreshLayout srLayout;

  @NonNull
  public final Toolbar toolbar;

  private PoliceEventsActivityBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pBar,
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
  public static PoliceEventsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoliceEventsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; the explicit addView below attaches it
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.police_events_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoliceEventsActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.pBar;
      ProgressBar pBar = rootView.findViewById(id);
      if (pBar == null) {
        break missingId;
      }

      // Cast of the root, not a lookup: no null check runs and id still holds R.id.pBar; a root
      // that is not a LinearLayout throws ClassCastException.
      LinearLayout rlPoliceEvents = (LinearLayout) rootView;

      id = R.id.rvEventList;
      RecyclerView rvEventList = rootView.findViewById(id);
      if (rvEventList == null) {
        break missingId;
      }

      id = R.id.srLayout;
      // findViewById searches the whole tree under the root, so srLayout is found even when it is
      // nested, for example around rvEventList.
      SwipeRefreshLayout srLayout = rootView.findViewById(id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four lookups return non-null; rootView and rlPoliceEvents receive
      // the same view.
      return new PoliceEventsActivityBinding((LinearLayout) rootView, pBar, rlPoliceEvents,
          rvEventList, srLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

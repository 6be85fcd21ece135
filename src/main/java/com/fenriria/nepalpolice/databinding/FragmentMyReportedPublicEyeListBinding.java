/*
 * Gives typed handles to a layout whose SwipeRefreshLayout root holds a progress bar, a
 * RecyclerView and an appcompat Toolbar. inflate builds the layout and defers to bind, which finds
 * the three children by id, reuses the root as swipeRefreshLayout, and throws a
 * NullPointerException naming the first id it cannot find.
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

public final class FragmentMyReportedPublicEyeListBinding implements ViewBinding {
  /**
   * Shares its object with swipeRefreshLayout; getRoot returns it.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ProgressBar pBar;

  @NonNull
  public final RecyclerView rvMyIncident;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  private FragmentMyReportedPublicEyeListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ProgressBar pBar, @NonNull RecyclerView rvMyIncident,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.pBar = pBar;
    this.rvMyIncident = rvMyIncident;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyReportedPublicEyeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyReportedPublicEyeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, comes back for bind; a null parent
    // is allowed only while attachToParent is false, since addView is called on it below.
    View root = inflater.inflate(R.layout.fragment_my_reported_public_eye_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyReportedPublicEyeListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pBar;
      ProgressBar pBar = rootView.findViewById(R.id.pBar);
      if (pBar == null) {
        break missingId;
      }

      id = R.id.rvMyIncident;
      RecyclerView rvMyIncident = rootView.findViewById(R.id.rvMyIncident);
      if (rvMyIncident == null) {
        break missingId;
      }

      // Cast happens only after pBar and rvMyIncident are found; a root of another type then fails
      // with ClassCastException rather than the missing-view message.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.toolbar;
      // Must be the androidx.appcompat Toolbar; a view of another class at this id throws
      // ClassCastException at this assignment.
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentMyReportedPublicEyeListBinding((SwipeRefreshLayout) rootView, pBar,
          rvMyIncident, swipeRefreshLayout, toolbar);
    }
    // If pBar is absent, the message ends with the package name followed by :id/pBar; later ids
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

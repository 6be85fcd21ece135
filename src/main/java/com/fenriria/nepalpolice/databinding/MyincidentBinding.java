/*
 * Binds the myincident layout, whose root is a SwipeRefreshLayout, to typed final fields. inflate
 * builds the tree and passes it to bind. bind looks up the progress bar, the RecyclerView and the
 * toolbar by ID, reuses the root as swipeRefreshLayout, and throws a NullPointerException naming
 * the first ID it cannot find.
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

public final class MyincidentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @Nullable
  public final ProgressBar pBar;

  @Nullable
  public final RecyclerView rvMyIncident;

  /**
   * Same object as rootView; it is the only field filled without an ID lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @Nullable
  public final Toolbar toolbar;

  private MyincidentBinding(@NonNull SwipeRefreshLayout rootView, @Nullable ProgressBar pBar,
      @Nullable RecyclerView rvMyIncident, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @Nullable Toolbar toolbar) {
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
  public static MyincidentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyincidentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root gets LayoutParams, without attaching it; parent must be
    // non-null only when attachToParent is true.
    View root = inflater.inflate(R.layout.myincident, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyincidentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.pBar;
      ProgressBar pBar = rootView.findViewById(id);
      if (pBar == null) {
        break missingId;
      }

      id = R.id.rvMyIncident;
      RecyclerView rvMyIncident = rootView.findViewById(id);
      if (rvMyIncident == null) {
        break missingId;
      }

      // This cast sits between lookups. An absent pBar or rvMyIncident is reported before a wrong
      // root type, but a wrong root type throws ClassCastException before toolbar is checked.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new MyincidentBinding((SwipeRefreshLayout) rootView, pBar, rvMyIncident,
          swipeRefreshLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

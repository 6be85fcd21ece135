/*
 * Gives typed access to the views of the activity_notifications layout: a progress bar, a list, a
 * swipe-refresh container, and two included layouts for the empty state and the toolbar. The
 * inflate methods build the layout and hand its root to bind. bind finds each child by ID in
 * order, wraps the two included layouts in their own bindings, and throws with the name of the
 * first missing ID. Every field of a returned binding is non-null.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class ActivityNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same ID name, emptyState, is bound here through MessageBinding, while the
   * completed-transaction screen binds it through EmptyStateBinding, so the two screens include
   * different layouts under one ID.
   */
  @NonNull
  public final MessageBinding emptyState;

  @NonNull
  public final ProgressBar pBar;

  @NonNull
  public final RecyclerView rvNotifications;

  @NonNull
  public final SwipeRefreshLayout srLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private, so every instance comes from bind after all five lookups have succeeded.
   */
  private ActivityNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull MessageBinding emptyState, @NonNull ProgressBar pBar,
      @NonNull RecyclerView rvNotifications, @NonNull SwipeRefreshLayout srLayout,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.pBar = pBar;
    this.rvNotifications = rvNotifications;
    this.srLayout = srLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's own root; when attachToParent
    // is true the view is added to parent by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyState;
      View emptyState = rootView.findViewById(id);
      if (emptyState == null) {
        break missingId;
      }
      // The included layout's root view is handed on to MessageBinding.bind, and only the
      // resulting binding is stored.
      MessageBinding binding_emptyState = MessageBinding.bind(emptyState);

      id = R.id.pBar;
      ProgressBar pBar = rootView.findViewById(id);
      if (pBar == null) {
        break missingId;
      }

      id = R.id.rvNotifications;
      RecyclerView rvNotifications = rootView.findViewById(id);
      if (rvNotifications == null) {
        break missingId;
      }

      id = R.id.srLayout;
      // The SwipeRefreshLayout is checked only for presence; this class does not attach any
      // refresh listener.
      SwipeRefreshLayout srLayout = rootView.findViewById(id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped in its own binding, the same way as on the other screens that
      // include it.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityNotificationsBinding((LinearLayout) rootView, binding_emptyState, pBar,
          rvNotifications, srLayout, binding_toolbar);
    }
    // Reached only through a break, with id holding the ID that failed, for example the name of
    // R.id.srLayout if only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

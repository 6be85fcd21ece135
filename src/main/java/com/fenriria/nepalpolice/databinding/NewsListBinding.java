/*
 * Holds typed references to the news_list layout, whose root is a LinearLayout. inflate builds the
 * tree from R.layout.news_list and hands the root to bind. bind finds pBar, rvNews, srLayout and
 * toolbar by ID in that order before calling the private constructor. Callers use getRoot as the
 * view to show and the public fields to reach the four children.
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

public final class NewsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pBar;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final SwipeRefreshLayout srLayout;

  @NonNull
  public final Toolbar toolbar;

  private NewsListBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pBar,
      @NonNull RecyclerView rvNews, @NonNull SwipeRefreshLayout srLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.pBar = pBar;
    this.rvNews = rvNews;
    this.srLayout = srLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root even when a
    // parent is given.
    View root = inflater.inflate(R.layout.news_list, parent, false);
    // The parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // findViewById searches rootView and everything below it, so each child may sit at any depth;
    // if rvNews and toolbar are both missing, only rvNews is reported because it is checked first.
    missingId: {
      id = R.id.pBar;
      ProgressBar pBar = rootView.findViewById(R.id.pBar);
      if (pBar == null) {
        break missingId;
      }

      id = R.id.rvNews;
      RecyclerView rvNews = rootView.findViewById(R.id.rvNews);
      if (rvNews == null) {
        break missingId;
      }

      id = R.id.srLayout;
      SwipeRefreshLayout srLayout = rootView.findViewById(R.id.srLayout);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      return new NewsListBinding((LinearLayout) rootView, pBar, rvNews, srLayout, toolbar);
    }
    // Builds the message from the full resource name, e.g. com.fenriria.nepalpolice:id/srLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

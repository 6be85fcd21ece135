/*
 * Holds typed references to the views of the news_detail layout, whose root is a
 * CoordinatorLayout. Either inflate overload builds the tree from R.layout.news_detail and passes
 * the root to bind. bind looks up seven child views by ID in a fixed order and hands them, with
 * the root, to the private constructor. Callers show the tree through getRoot and reach the
 * children through the public final fields, which are set once. A layout that lacks any of the IDs
 * makes bind throw rather than return a partly filled object.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class NewsDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind requires it to be a CoordinatorLayout, and getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout llDocument;

  @NonNull
  public final NestedScrollView nsvIncidenReport;

  @NonNull
  public final RecyclerView rvNewsDocument;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvPublishedDate;

  @NonNull
  public final AppCompatTextView tvTitle;

  private NewsDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout llDocument,
      @NonNull NestedScrollView nsvIncidenReport, @NonNull RecyclerView rvNewsDocument,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvPublishedDate, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.llDocument = llDocument;
    this.nsvIncidenReport = nsvIncidenReport;
    this.rvNewsDocument = rvNewsDocument;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvPublishedDate = tvPublishedDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is not attached; the
    // caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the layout root is returned rather than the
    // parent; a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.news_detail, parent, false);
    // Attaching by hand needs a non-null parent; attachToParent true with a null parent fails with
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id is assigned before each lookup, so after a break it still holds the ID that failed; views
    // are checked in field order, so if llDocument and tvTitle are both absent only llDocument is
    // reported.
    missingId: {
      id = R.id.llDocument;
      LinearLayout llDocument = rootView.findViewById(R.id.llDocument);
      if (llDocument == null) {
        break missingId;
      }

      id = R.id.nsvIncidenReport;
      NestedScrollView nsvIncidenReport = rootView.findViewById(R.id.nsvIncidenReport);
      if (nsvIncidenReport == null) {
        break missingId;
      }

      id = R.id.rvNewsDocument;
      RecyclerView rvNewsDocument = rootView.findViewById(R.id.rvNewsDocument);
      if (rvNewsDocument == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = rootView.findViewById(R.id.tvDescription);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvPublishedDate;
      AppCompatTextView tvPublishedDate = rootView.findViewById(R.id.tvPublishedDate);
      if (tvPublishedDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed, so a root of another type throws
      // ClassCastException instead of the missing-view message.
      return new NewsDetailBinding((CoordinatorLayout) rootView, llDocument, nsvIncidenReport,
          rvNewsDocument, toolbar, tvDescription, tvPublishedDate, tvTitle);
    }
    // getResourceName returns the full name, so the message reads e.g. Missing required view with
    // ID: com.fenriria.nepalpolice:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

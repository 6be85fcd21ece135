/*
 * Gives typed access to the views of the activity_completed_transaction layout through final
 * fields, so callers never look them up by ID themselves. The inflate methods build the layout and
 * pass its root to bind. bind looks up every required child by ID in a fixed order, and wraps the
 * empty state, progress bar and toolbar, which are included layouts, in their own binding objects.
 * The object is built only once every lookup has succeeded. The first lookup that comes back null
 * stops the search and throws with that view's resource name, so a returned binding never holds a
 * null field.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;
import com.fenriria.nepalpolice.framework.custom_views.ObservableHorizontalScrollView;

public final class ActivityCompletedTransactionBinding implements ViewBinding {
  /**
   * Top-level view of the layout, cast to LinearLayout in bind; it is private and reached only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of an included layout rather than a raw view, so its children are reached
   * through this object.
   */
  @NonNull
  public final EmptyStateBinding emptyState;

  @NonNull
  public final ObservableHorizontalScrollView hsvCompletedTransactionItemsTableContent;

  @NonNull
  public final ObservableHorizontalScrollView hsvCompletedTransactionItemsTableTitle;

  @NonNull
  public final LinearLayout llCompletedTransactionItemsDetails;

  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final RecyclerView rvCompletedTransactionItems;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvDurationBody;

  @NonNull
  public final TextView tvDurationTitle;

  @NonNull
  public final TextView tvFromOfficeBody;

  @NonNull
  public final TextView tvFromOfficeDepartmentBody;

  @NonNull
  public final TextView tvFromOfficeDepartmentTitle;

  @NonNull
  public final TextView tvFromOfficeTitle;

  @NonNull
  public final TextView tvToPersonBody;

  @NonNull
  public final TextView tvToPersonTitle;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup has returned non-null.
   */
  private ActivityCompletedTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyStateBinding emptyState,
      @NonNull ObservableHorizontalScrollView hsvCompletedTransactionItemsTableContent,
      @NonNull ObservableHorizontalScrollView hsvCompletedTransactionItemsTableTitle,
      @NonNull LinearLayout llCompletedTransactionItemsDetails,
      @NonNull ProgressBarBinding progressBar, @NonNull RecyclerView rvCompletedTransactionItems,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvDurationBody,
      @NonNull TextView tvDurationTitle, @NonNull TextView tvFromOfficeBody,
      @NonNull TextView tvFromOfficeDepartmentBody,
      @NonNull TextView tvFromOfficeDepartmentTitle, @NonNull TextView tvFromOfficeTitle,
      @NonNull TextView tvToPersonBody, @NonNull TextView tvToPersonTitle) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.hsvCompletedTransactionItemsTableContent = hsvCompletedTransactionItemsTableContent;
    this.hsvCompletedTransactionItemsTableTitle = hsvCompletedTransactionItemsTableTitle;
    this.llCompletedTransactionItemsDetails = llCompletedTransactionItemsDetails;
    this.progressBar = progressBar;
    this.rvCompletedTransactionItems = rvCompletedTransactionItems;
    this.toolbar = toolbar;
    this.tvDurationBody = tvDurationBody;
    this.tvDurationTitle = tvDurationTitle;
    this.tvFromOfficeBody = tvFromOfficeBody;
    this.tvFromOfficeDepartmentBody = tvFromOfficeDepartmentBody;
    this.tvFromOfficeDepartmentTitle = tvFromOfficeDepartmentTitle;
    this.tvFromOfficeTitle = tvFromOfficeTitle;
    this.tvToPersonBody = tvToPersonBody;
    this.tvToPersonTitle = tvToPersonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompletedTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is not in any hierarchy; the caller
    // must place it, for example with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompletedTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller wants it attached. The parent
    // then only supplies layout params, and the inflater returns the layout's own root; with
    // attach set to true it would return the parent instead, and bind would look in the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_completed_transaction, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompletedTransactionBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup being tried, so after a break it names the view that was
    // missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below it; reaching the
    // return inside means every required view was found.
    missingId: {
      id = R.id.emptyState;
      View emptyState = rootView.findViewById(id);
      if (emptyState == null) {
        break missingId;
      }
      // The found view is handed to the included layout's binding instead of being stored raw, so
      // the field type is EmptyStateBinding.
      EmptyStateBinding binding_emptyState = EmptyStateBinding.bind(emptyState);

      id = R.id.hsvCompletedTransactionItemsTableContent;
      ObservableHorizontalScrollView hsvCompletedTransactionItemsTableContent = rootView.findViewById(id);
      if (hsvCompletedTransactionItemsTableContent == null) {
        break missingId;
      }

      id = R.id.hsvCompletedTransactionItemsTableTitle;
      ObservableHorizontalScrollView hsvCompletedTransactionItemsTableTitle = rootView.findViewById(id);
      if (hsvCompletedTransactionItemsTableTitle == null) {
        break missingId;
      }

      id = R.id.llCompletedTransactionItemsDetails;
      LinearLayout llCompletedTransactionItemsDetails = rootView.findViewById(id);
      if (llCompletedTransactionItemsDetails == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      id = R.id.rvCompletedTransactionItems;
      RecyclerView rvCompletedTransactionItems = rootView.findViewById(id);
      if (rvCompletedTransactionItems == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvDurationBody;
      TextView tvDurationBody = rootView.findViewById(id);
      if (tvDurationBody == null) {
        break missingId;
      }

      id = R.id.tvDurationTitle;
      TextView tvDurationTitle = rootView.findViewById(id);
      if (tvDurationTitle == null) {
        break missingId;
      }

      id = R.id.tvFromOfficeBody;
      TextView tvFromOfficeBody = rootView.findViewById(id);
      if (tvFromOfficeBody == null) {
        break missingId;
      }

      id = R.id.tvFromOfficeDepartmentBody;
      TextView tvFromOfficeDepartmentBody = rootView.findViewById(id);
      if (tvFromOfficeDepartmentBody == null) {
        break missingId;
      }

      id = R.id.tvFromOfficeDepartmentTitle;
      TextView tvFromOfficeDepartmentTitle = rootView.findViewById(id);
      if (tvFromOfficeDepartmentTitle == null) {
        break missingId;
      }

      id = R.id.tvFromOfficeTitle;
      TextView tvFromOfficeTitle = rootView.findViewById(id);
      if (tvFromOfficeTitle == null) {
        break missingId;
      }

      id = R.id.tvToPersonBody;
      TextView tvToPersonBody = rootView.findViewById(id);
      if (tvToPersonBody == null) {
        break missingId;
      }

      id = R.id.tvToPersonTitle;
      TextView tvToPersonTitle = rootView.findViewById(id);
      if (tvToPersonTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another type would throw a
      // ClassCastException here.
      return new ActivityCompletedTransactionBinding((LinearLayout) rootView, binding_emptyState,
          hsvCompletedTransactionItemsTableContent, hsvCompletedTransactionItemsTableTitle,
          llCompletedTransactionItemsDetails, binding_progressBar, rvCompletedTransactionItems,
          binding_toolbar, tvDurationBody, tvDurationTitle, tvFromOfficeBody,
          tvFromOfficeDepartmentBody, tvFromOfficeDepartmentTitle, tvFromOfficeTitle, tvToPersonBody,
          tvToPersonTitle);
    }
    // getResourceName turns the int ID back into its "package:type/name" form, so if
    // tvDurationBody is absent the message ends with the name of R.id.tvDurationBody rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

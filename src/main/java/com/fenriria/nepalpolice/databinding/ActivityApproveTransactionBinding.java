/*
 * Gives typed access to the views of the activity_approve_transaction layout, whose root must be a
 * LinearLayout. Both inflate overloads end in bind, which looks up each required view by id in a
 * fixed order, wraps the emptyState and toolbar includes in their own bindings, and hands
 * everything to the private constructor. If any lookup returns null, bind throws instead of
 * building a partial binding, so every public field is non-null once an instance exists. Instances
 * hold no other state; callers read the final fields and use getRoot as the screen's top view.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;
import com.fenriria.nepalpolice.framework.custom_views.ObservableHorizontalScrollView;

public final class ActivityApproveTransactionBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to LinearLayout and returned by getRoot; it is not
   * one of the looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAcceptAll;

  @NonNull
  public final Button btnMarkAsReceived;

  /**
   * Holds the binding built by EmptyStateBinding.bind from the included view, not the raw View
   * that was found by id.
   */
  @NonNull
  public final EmptyStateBinding emptyState;

  @NonNull
  public final ObservableHorizontalScrollView hsvPendingTransactionItemsTableContent;

  @NonNull
  public final ObservableHorizontalScrollView hsvPendingTransactionItemsTableTitle;

  @NonNull
  public final LinearLayout llPendingTransactionItemsDetails;

  @NonNull
  public final NestedScrollView nsvPendingTransactions;

  @NonNull
  public final ProgressBar progresBar;

  @NonNull
  public final RecyclerView rvPendingTransactionItems;

  /**
   * Like emptyState, this is the included layout's binding built from the found view, not the view
   * itself.
   */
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

  /**
   * Looked up by R.id.tv_note, an id written in snake case, unlike the field name.
   */
  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvToPersonBody;

  @NonNull
  public final TextView tvToPersonTitle;

  /**
   * Private so instances come only from bind, after every argument has passed its null check; it
   * only stores references and does no lookups.
   */
  private ActivityApproveTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAcceptAll, @NonNull Button btnMarkAsReceived,
      @NonNull EmptyStateBinding emptyState,
      @NonNull ObservableHorizontalScrollView hsvPendingTransactionItemsTableContent,
      @NonNull ObservableHorizontalScrollView hsvPendingTransactionItemsTableTitle,
      @NonNull LinearLayout llPendingTransactionItemsDetails,
      @NonNull NestedScrollView nsvPendingTransactions, @NonNull ProgressBar progresBar,
      @NonNull RecyclerView rvPendingTransactionItems, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvDurationBody, @NonNull TextView tvDurationTitle,
      @NonNull TextView tvFromOfficeBody, @NonNull TextView tvFromOfficeDepartmentBody,
      @NonNull TextView tvFromOfficeDepartmentTitle, @NonNull TextView tvFromOfficeTitle,
      @NonNull TextView tvNote, @NonNull TextView tvToPersonBody,
      @NonNull TextView tvToPersonTitle) {
    this.rootView = rootView;
    this.btnAcceptAll = btnAcceptAll;
    this.btnMarkAsReceived = btnMarkAsReceived;
    this.emptyState = emptyState;
    this.hsvPendingTransactionItemsTableContent = hsvPendingTransactionItemsTableContent;
    this.hsvPendingTransactionItemsTableTitle = hsvPendingTransactionItemsTableTitle;
    this.llPendingTransactionItemsDetails = llPendingTransactionItemsDetails;
    this.nsvPendingTransactions = nsvPendingTransactions;
    this.progresBar = progresBar;
    this.rvPendingTransactionItems = rvPendingTransactionItems;
    this.toolbar = toolbar;
    this.tvDurationBody = tvDurationBody;
    this.tvDurationTitle = tvDurationTitle;
    this.tvFromOfficeBody = tvFromOfficeBody;
    this.tvFromOfficeDepartmentBody = tvFromOfficeDepartmentBody;
    this.tvFromOfficeDepartmentTitle = tvFromOfficeDepartmentTitle;
    this.tvFromOfficeTitle = tvFromOfficeTitle;
    this.tvNote = tvNote;
    this.tvToPersonBody = tvToPersonBody;
    this.tvToPersonTitle = tvToPersonTitle;
  }

  /**
   * Typed as LinearLayout so callers need no cast, for example when passing it to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the view gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static ActivityApproveTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityApproveTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the inflater build layout params from a non-null parent, while
    // attaching is done by hand below so that bind always receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_approve_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree of this layout, not only one from inflate; the root must be
   * a LinearLayout or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ActivityApproveTransactionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    // Ids are checked in field order, so if both tv_note and tvToPersonBody are missing, only
    // tv_note is reported.
    missingId: {
      id = R.id.btnAcceptAll;
      Button btnAcceptAll = rootView.findViewById(id);
      if (btnAcceptAll == null) {
        break missingId;
      }

      id = R.id.btnMarkAsReceived;
      Button btnMarkAsReceived = rootView.findViewById(id);
      if (btnMarkAsReceived == null) {
        break missingId;
      }

      id = R.id.emptyState;
      View emptyState = rootView.findViewById(id);
      if (emptyState == null) {
        break missingId;
      }
      // The nested binding is built right after the include root passes its null check, so the
      // constructor receives an EmptyStateBinding instead of a View.
      EmptyStateBinding binding_emptyState = EmptyStateBinding.bind(emptyState);

      id = R.id.hsvPendingTransactionItemsTableContent;
      ObservableHorizontalScrollView hsvPendingTransactionItemsTableContent = rootView.findViewById(id);
      if (hsvPendingTransactionItemsTableContent == null) {
        break missingId;
      }

      id = R.id.hsvPendingTransactionItemsTableTitle;
      ObservableHorizontalScrollView hsvPendingTransactionItemsTableTitle = rootView.findViewById(id);
      if (hsvPendingTransactionItemsTableTitle == null) {
        break missingId;
      }

      id = R.id.llPendingTransactionItemsDetails;
      LinearLayout llPendingTransactionItemsDetails = rootView.findViewById(id);
      if (llPendingTransactionItemsDetails == null) {
        break missingId;
      }

      id = R.id.nsvPendingTransactions;
      NestedScrollView nsvPendingTransactions = rootView.findViewById(id);
      if (nsvPendingTransactions == null) {
        break missingId;
      }

      id = R.id.progresBar;
      ProgressBar progresBar = rootView.findViewById(id);
      if (progresBar == null) {
        break missingId;
      }

      id = R.id.rvPendingTransactionItems;
      RecyclerView rvPendingTransactionItems = rootView.findViewById(id);
      if (rvPendingTransactionItems == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // As with emptyState, the include is found as a plain View and then wrapped in its own
      // binding.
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

      id = R.id.tv_note;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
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

      // Reached only when every lookup has succeeded; the cast assumes that the layout root is a
      // LinearLayout.
      return new ActivityApproveTransactionBinding((LinearLayout) rootView, btnAcceptAll,
          btnMarkAsReceived, binding_emptyState, hsvPendingTransactionItemsTableContent,
          hsvPendingTransactionItemsTableTitle, llPendingTransactionItemsDetails,
          nsvPendingTransactions, progresBar, rvPendingTransactionItems, binding_toolbar,
          tvDurationBody, tvDurationTitle, tvFromOfficeBody, tvFromOfficeDepartmentBody,
          tvFromOfficeDepartmentTitle, tvFromOfficeTitle, tvNote, tvToPersonBody, tvToPersonTitle);
    }
    // Turns the failing numeric id into its resource name, of the form package:id/entry (for
    // example ending in id/btnMarkAsReceived), so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is caught here, so an inflate call that reaches bind fails with this same exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated fragment_pmis_job layout in one object whose public final fields point at its
 * views, so callers read them without their own lookups. Control runs from either inflate
 * overload, which builds the view tree, into bind, which finds each child by id and only then
 * calls the private constructor. The root must be a SwipeRefreshLayout. The included empty-state
 * and progress-bar layouts are held as their own nested bindings, beside a LinearLayout and twenty
 * AppCompatTextView fields. If any looked-up id has no match, bind throws instead of returning a
 * partly filled object.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class FragmentPmisJobBinding implements ViewBinding {
  /**
   * Root of the inflated tree as returned by getRoot; it is the same object as swipeRefreshLayout,
   * since bind passes the one cast root view for both.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * A nested binding over the included layout found under R.id.emptyState, so its inner views are
   * reached through this field rather than by a further id lookup.
   */
  @NonNull
  public final EmptyStateBinding emptyState;

  @NonNull
  public final LinearLayout llJobDetails;

  @NonNull
  public final ProgressBarBinding progressBar;

  /**
   * Not a child lookup: bind fills this with the root view itself, so the refresh gesture and
   * state belong to the whole layout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvBatchOrTeamNumber;

  @NonNull
  public final AppCompatTextView tvCurrentHingeLocation;

  @NonNull
  public final AppCompatTextView tvCurrentHingeOffice;

  @NonNull
  public final AppCompatTextView tvCurrentHingePosition;

  @NonNull
  public final AppCompatTextView tvCurrentLocation;

  @NonNull
  public final AppCompatTextView tvCurrentOffice;

  @NonNull
  public final AppCompatTextView tvCurrentPosition;

  @NonNull
  public final AppCompatTextView tvCurrentSpecialSector;

  @NonNull
  public final AppCompatTextView tvHingeSpecialSector;

  @NonNull
  public final AppCompatTextView tvJobJoinType;

  @NonNull
  public final AppCompatTextView tvJobStatus;

  @NonNull
  public final AppCompatTextView tvJoinedDate;

  @NonNull
  public final AppCompatTextView tvJoinedLocation;

  @NonNull
  public final AppCompatTextView tvRestorationBrokenDate;

  @NonNull
  public final AppCompatTextView tvRetireAgeLimit;

  @NonNull
  public final AppCompatTextView tvRetireDate;

  @NonNull
  public final AppCompatTextView tvRetirePositionTerm;

  @NonNull
  public final AppCompatTextView tvRetireServicePeriod;

  @NonNull
  public final AppCompatTextView tvServiceType;

  @NonNull
  public final AppCompatTextView tvTransferDate;

  private FragmentPmisJobBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EmptyStateBinding emptyState, @NonNull LinearLayout llJobDetails,
      @NonNull ProgressBarBinding progressBar, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView tvBatchOrTeamNumber,
      @NonNull AppCompatTextView tvCurrentHingeLocation,
      @NonNull AppCompatTextView tvCurrentHingeOffice,
      @NonNull AppCompatTextView tvCurrentHingePosition,
      @NonNull AppCompatTextView tvCurrentLocation, @NonNull AppCompatTextView tvCurrentOffice,
      @NonNull AppCompatTextView tvCurrentPosition,
      @NonNull AppCompatTextView tvCurrentSpecialSector,
      @NonNull AppCompatTextView tvHingeSpecialSector, @NonNull AppCompatTextView tvJobJoinType,
      @NonNull AppCompatTextView tvJobStatus, @NonNull AppCompatTextView tvJoinedDate,
      @NonNull AppCompatTextView tvJoinedLocation,
      @NonNull AppCompatTextView tvRestorationBrokenDate,
      @NonNull AppCompatTextView tvRetireAgeLimit, @NonNull AppCompatTextView tvRetireDate,
      @NonNull AppCompatTextView tvRetirePositionTerm,
      @NonNull AppCompatTextView tvRetireServicePeriod, @NonNull AppCompatTextView tvServiceType,
      @NonNull AppCompatTextView tvTransferDate) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.llJobDetails = llJobDetails;
    this.progressBar = progressBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvBatchOrTeamNumber = tvBatchOrTeamNumber;
    this.tvCurrentHingeLocation = tvCurrentHingeLocation;
    this.tvCurrentHingeOffice = tvCurrentHingeOffice;
    this.tvCurrentHingePosition = tvCurrentHingePosition;
    this.tvCurrentLocation = tvCurrentLocation;
    this.tvCurrentOffice = tvCurrentOffice;
    this.tvCurrentPosition = tvCurrentPosition;
    this.tvCurrentSpecialSector = tvCurrentSpecialSector;
    this.tvHingeSpecialSector = tvHingeSpecialSector;
    this.tvJobJoinType = tvJobJoinType;
    this.tvJobStatus = tvJobStatus;
    this.tvJoinedDate = tvJoinedDate;
    this.tvJoinedLocation = tvJoinedLocation;
    this.tvRestorationBrokenDate = tvRestorationBrokenDate;
    this.tvRetireAgeLimit = tvRetireAgeLimit;
    this.tvRetireDate = tvRetireDate;
    this.tvRetirePositionTerm = tvRetirePositionTerm;
    this.tvRetireServicePeriod = tvRetireServicePeriod;
    this.tvServiceType = tvServiceType;
    this.tvTransferDate = tvTransferDate;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPmisJobBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout attributes on the root element are not turned into layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPmisJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, so parent only
    // supplies layout params; LayoutInflater would otherwise return parent instead of the layout's
    // own root, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_pmis_job, parent, false);
    // Attaching is done by hand here, which needs a non-null parent whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPmisJobBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The labelled block lets every failed lookup leave with one break; the block ends in a
    // return, so reaching the code after it always means a view was missing.
    missingId: {
      // id is set before each lookup so that, when a break fires, it still holds the id that
      // failed; lookups run in the order written, so if both tvJobStatus and tvTransferDate are
      // absent only tvJobStatus is named.
      id = R.id.emptyState;
      // findViewById searches the root and its descendants and returns null when nothing matches;
      // a plain View is taken because the include is bound by its own binding class.
      View emptyState = rootView.findViewById(id);
      if (emptyState == null) {
        break missingId;
      }
      // The nested bind does its own id checks inside the included layout and may throw its own
      // missing-view error.
      EmptyStateBinding binding_emptyState = EmptyStateBinding.bind(emptyState);

      id = R.id.llJobDetails;
      LinearLayout llJobDetails = rootView.findViewById(id);
      if (llJobDetails == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      // The root is cast, not looked up; a layout whose root is not a SwipeRefreshLayout fails
      // here with ClassCastException rather than with the missing-view message.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tvBatchOrTeamNumber;
      AppCompatTextView tvBatchOrTeamNumber = rootView.findViewById(id);
      if (tvBatchOrTeamNumber == null) {
        break missingId;
      }

      id = R.id.tvCurrentHingeLocation;
      AppCompatTextView tvCurrentHingeLocation = rootView.findViewById(id);
      if (tvCurrentHingeLocation == null) {
        break missingId;
      }

      id = R.id.tvCurrentHingeOffice;
      AppCompatTextView tvCurrentHingeOffice = rootView.findViewById(id);
      if (tvCurrentHingeOffice == null) {
        break missingId;
      }

      id = R.id.tvCurrentHingePosition;
      AppCompatTextView tvCurrentHingePosition = rootView.findViewById(id);
      if (tvCurrentHingePosition == null) {
        break missingId;
      }

      id = R.id.tvCurrentLocation;
      AppCompatTextView tvCurrentLocation = rootView.findViewById(id);
      if (tvCurrentLocation == null) {
        break missingId;
      }

      id = R.id.tvCurrentOffice;
      AppCompatTextView tvCurrentOffice = rootView.findViewById(id);
      if (tvCurrentOffice == null) {
        break missingId;
      }

      id = R.id.tvCurrentPosition;
      AppCompatTextView tvCurrentPosition = rootView.findViewById(id);
      if (tvCurrentPosition == null) {
        break missingId;
      }

      id = R.id.tvCurrentSpecialSector;
      AppCompatTextView tvCurrentSpecialSector = rootView.findViewById(id);
      if (tvCurrentSpecialSector == null) {
        break missingId;
      }

      id = R.id.tvHingeSpecialSector;
      AppCompatTextView tvHingeSpecialSector = rootView.findViewById(id);
      if (tvHingeSpecialSector == null) {
        break missingId;
      }

      id = R.id.tvJobJoinType;
      AppCompatTextView tvJobJoinType = rootView.findViewById(id);
      if (tvJobJoinType == null) {
        break missingId;
      }

      id = R.id.tvJobStatus;
      AppCompatTextView tvJobStatus = rootView.findViewById(id);
      if (tvJobStatus == null) {
        break missingId;
      }

      id = R.id.tvJoinedDate;
      AppCompatTextView tvJoinedDate = rootView.findViewById(id);
      if (tvJoinedDate == null) {
        break missingId;
      }

      id = R.id.tvJoinedLocation;
      AppCompatTextView tvJoinedLocation = rootView.findViewById(id);
      if (tvJoinedLocation == null) {
        break missingId;
      }

      id = R.id.tvRestorationBrokenDate;
      AppCompatTextView tvRestorationBrokenDate = rootView.findViewById(id);
      if (tvRestorationBrokenDate == null) {
        break missingId;
      }

      id = R.id.tvRetireAgeLimit;
      AppCompatTextView tvRetireAgeLimit = rootView.findViewById(id);
      if (tvRetireAgeLimit == null) {
        break missingId;
      }

      id = R.id.tvRetireDate;
      AppCompatTextView tvRetireDate = rootView.findViewById(id);
      if (tvRetireDate == null) {
        break missingId;
      }

      id = R.id.tvRetirePositionTerm;
      AppCompatTextView tvRetirePositionTerm = rootView.findViewById(id);
      if (tvRetirePositionTerm == null) {
        break missingId;
      }

      id = R.id.tvRetireServicePeriod;
      AppCompatTextView tvRetireServicePeriod = rootView.findViewById(id);
      if (tvRetireServicePeriod == null) {
        break missingId;
      }

      id = R.id.tvServiceType;
      AppCompatTextView tvServiceType = rootView.findViewById(id);
      if (tvServiceType == null) {
        break missingId;
      }

      id = R.id.tvTransferDate;
      AppCompatTextView tvTransferDate = rootView.findViewById(id);
      if (tvTransferDate == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and swipeRefreshLayout end up
      // holding the same instance.
      return new FragmentPmisJobBinding((SwipeRefreshLayout) rootView, binding_emptyState,
          llJobDetails, binding_progressBar, swipeRefreshLayout, tvBatchOrTeamNumber,
          tvCurrentHingeLocation, tvCurrentHingeOffice, tvCurrentHingePosition, tvCurrentLocation,
          tvCurrentOffice, tvCurrentPosition, tvCurrentSpecialSector, tvHingeSpecialSector,
          tvJobJoinType, tvJobStatus, tvJoinedDate, tvJoinedLocation, tvRestorationBrokenDate,
          tvRetireAgeLimit, tvRetireDate, tvRetirePositionTerm, tvRetireServicePeriod,
          tvServiceType, tvTransferDate);
    }
    // getResourceName turns the int id into a package:type/name string, giving a readable name in
    // the error text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null makes a mismatch between layout and binding fail at bind
    // time, not at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

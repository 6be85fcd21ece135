/*
 * Holds typed references to the views of the police_dash_activity layout, with a RelativeLayout
 * root. inflate builds the tree from that layout and passes the root to bind. bind resolves
 * twenty-one views by ID, takes the root itself as rlHome, and fails fast with a
 * NullPointerException that names the first absent ID. The constructor is private and is reached
 * only from bind after every null check, so each public field is non-null once a binding exists.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class PoliceDashActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the root to be a RelativeLayout, and rlHome points at this
   * same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvLastPatrollingStatusCheck;

  @NonNull
  public final CardView cvNotifCircular;

  @NonNull
  public final CardView cvNotification;

  @NonNull
  public final CardView cvStartPatrolling;

  @NonNull
  public final CardView cvStopLastPatrolling;

  @NonNull
  public final CardView cvWalkieTalkie;

  @NonNull
  public final AppCompatEditText etWalkieTalkie;

  @NonNull
  public final AppCompatImageView ivCloseNotifCircular;

  @NonNull
  public final AppCompatImageView ivCloseNotification;

  @NonNull
  public final AppCompatImageView ivProgress;

  @NonNull
  public final LinearLayout llNotifCircular;

  @NonNull
  public final LinearLayout llNotification;

  /**
   * Not looked up by ID: bind stores the cast root here, so rlHome and getRoot() return the same
   * view.
   */
  @NonNull
  public final RelativeLayout rlHome;

  @NonNull
  public final RelativeLayout rlNotifCirculat;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final RecyclerView rvMenus;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvLastPatrollingDetails;

  @NonNull
  public final AppCompatTextView tvNotifCircularBody;

  @NonNull
  public final AppCompatTextView tvNotifCircularTitle;

  @NonNull
  public final AppCompatTextView tvNotificationBody;

  @NonNull
  public final AppCompatTextView tvNotificationTitle;

  /**
   * Private, so bind, which has already checked each argument, is the only way to get an instance;
   * the constructor only stores references.
   */
  private PoliceDashActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvLastPatrollingStatusCheck, @NonNull CardView cvNotifCircular,
      @NonNull CardView cvNotification, @NonNull CardView cvStartPatrolling,
      @NonNull CardView cvStopLastPatrolling, @NonNull CardView cvWalkieTalkie,
      @NonNull AppCompatEditText etWalkieTalkie, @NonNull AppCompatImageView ivCloseNotifCircular,
      @NonNull AppCompatImageView ivCloseNotification, @NonNull AppCompatImageView ivProgress,
      @NonNull LinearLayout llNotifCircular, @NonNull LinearLayout llNotification,
      @NonNull RelativeLayout rlHome, @NonNull RelativeLayout rlNotifCirculat,
      @NonNull RelativeLayout rlNotification, @NonNull RecyclerView rvMenus,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvLastPatrollingDetails,
      @NonNull AppCompatTextView tvNotifCircularBody, @NonNull AppCompatTextView tvNotifCircularTitle,
      @NonNull AppCompatTextView tvNotificationBody, @NonNull AppCompatTextView tvNotificationTitle) {
    this.rootView = rootView;
    this.cvLastPatrollingStatusCheck = cvLastPatrollingStatusCheck;
    this.cvNotifCircular = cvNotifCircular;
    this.cvNotification = cvNotification;
    this.cvStartPatrolling = cvStartPatrolling;
    this.cvStopLastPatrolling = cvStopLastPatrolling;
    this.cvWalkieTalkie = cvWalkieTalkie;
    this.etWalkieTalkie = etWalkieTalkie;
    this.ivCloseNotifCircular = ivCloseNotifCircular;
    this.ivCloseNotification = ivCloseNotification;
    this.ivProgress = ivProgress;
    this.llNotifCircular = llNotifCircular;
    this.llNotification = llNotification;
    this.rlHome = rlHome;
    this.rlNotifCirculat = rlNotifCirculat;
    this.rlNotification = rlNotification;
    this.rvMenus = rvMenus;
    this.toolbar = toolbar;
    this.tvLastPatrollingDetails = tvLastPatrollingDetails;
    this.tvNotifCircularBody = tvNotifCircularBody;
    this.tvNotifCircularTitle = tvNotifCircularTitle;
    this.tvNotificationBody = tvNotificationBody;
    this.tvNotificationTitle = tvNotificationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoliceDashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoliceDashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent, if given, only supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.police_dash_activity, parent, false);
    // With attachToParent true and a null parent, parent.addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so when a required view is missing the root has already been
    // added to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static PoliceDashActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id always holds the ID of the latest lookup, so a break lands below with exactly the failing
    // ID; e.g. if both rvMenus and toolbar are absent, rvMenus is reported because it is checked
    // first.
    missingId: {
      id = R.id.cvLastPatrollingStatusCheck;
      // findViewById searches rootView and its descendants; the result is cast to the declared
      // type, so a view with this ID but another class throws ClassCastException instead of
      // reaching the null check.
      CardView cvLastPatrollingStatusCheck = rootView.findViewById(id);
      if (cvLastPatrollingStatusCheck == null) {
        break missingId;
      }

      id = R.id.cvNotifCircular;
      CardView cvNotifCircular = rootView.findViewById(id);
      if (cvNotifCircular == null) {
        break missingId;
      }

      id = R.id.cvNotification;
      CardView cvNotification = rootView.findViewById(id);
      if (cvNotification == null) {
        break missingId;
      }

      id = R.id.cvStartPatrolling;
      CardView cvStartPatrolling = rootView.findViewById(id);
      if (cvStartPatrolling == null) {
        break missingId;
      }

      id = R.id.cvStopLastPatrolling;
      CardView cvStopLastPatrolling = rootView.findViewById(id);
      if (cvStopLastPatrolling == null) {
        break missingId;
      }

      id = R.id.cvWalkieTalkie;
      CardView cvWalkieTalkie = rootView.findViewById(id);
      if (cvWalkieTalkie == null) {
        break missingId;
      }

      id = R.id.etWalkieTalkie;
      AppCompatEditText etWalkieTalkie = rootView.findViewById(id);
      if (etWalkieTalkie == null) {
        break missingId;
      }

      id = R.id.ivCloseNotifCircular;
      AppCompatImageView ivCloseNotifCircular = rootView.findViewById(id);
      if (ivCloseNotifCircular == null) {
        break missingId;
      }

      id = R.id.ivCloseNotification;
      AppCompatImageView ivCloseNotification = rootView.findViewById(id);
      if (ivCloseNotification == null) {
        break missingId;
      }

      id = R.id.ivProgress;
      AppCompatImageView ivProgress = rootView.findViewById(id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.llNotifCircular;
      LinearLayout llNotifCircular = rootView.findViewById(id);
      if (llNotifCircular == null) {
        break missingId;
      }

      id = R.id.llNotification;
      LinearLayout llNotification = rootView.findViewById(id);
      if (llNotification == null) {
        break missingId;
      }

      // Cast of the root, not a lookup: no null check runs and id still holds R.id.llNotification;
      // a root that is not a RelativeLayout throws ClassCastException rather than the missing-view
      // error.
      RelativeLayout rlHome = (RelativeLayout) rootView;

      // The ID name rlNotifCirculat must match the layout's ID exactly, or this lookup returns
      // null and the binding fails here.
      id = R.id.rlNotifCirculat;
      RelativeLayout rlNotifCirculat = rootView.findViewById(id);
      if (rlNotifCirculat == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = rootView.findViewById(id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.rvMenus;
      RecyclerView rvMenus = rootView.findViewById(id);
      if (rvMenus == null) {
        break missingId;
      }

      // A lookup by R.id.toolbar finds the first matching view in the tree, so the layout should
      // hold only one view with this ID.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLastPatrollingDetails;
      AppCompatTextView tvLastPatrollingDetails = rootView.findViewById(id);
      if (tvLastPatrollingDetails == null) {
        break missingId;
      }

      id = R.id.tvNotifCircularBody;
      AppCompatTextView tvNotifCircularBody = rootView.findViewById(id);
      if (tvNotifCircularBody == null) {
        break missingId;
      }

      id = R.id.tvNotifCircularTitle;
      AppCompatTextView tvNotifCircularTitle = rootView.findViewById(id);
      if (tvNotifCircularTitle == null) {
        break missingId;
      }

      id = R.id.tvNotificationBody;
      AppCompatTextView tvNotificationBody = rootView.findViewById(id);
      if (tvNotificationBody == null) {
        break missingId;
      }

      id = R.id.tvNotificationTitle;
      AppCompatTextView tvNotificationTitle = rootView.findViewById(id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root is cast again because the
      // rootView field is typed RelativeLayout.
      return new PoliceDashActivityBinding((RelativeLayout) rootView,
          cvLastPatrollingStatusCheck, cvNotifCircular, cvNotification, cvStartPatrolling,
          cvStopLastPatrolling, cvWalkieTalkie, etWalkieTalkie, ivCloseNotifCircular,
          ivCloseNotification, ivProgress, llNotifCircular, llNotification, rlHome, rlNotifCirculat,
          rlNotification, rvMenus, toolbar, tvLastPatrollingDetails, tvNotifCircularBody,
          tvNotifCircularTitle, tvNotificationBody, tvNotificationTitle);
    }
    // getResourceName turns the integer ID into its package:type/entry name so the message shows a
    // readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException here signals a layout that lacks a required ID, not a null
    // argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

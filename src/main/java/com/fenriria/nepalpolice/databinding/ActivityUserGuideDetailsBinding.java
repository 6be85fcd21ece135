/*
 * Holds typed references to the views of the user guide details layout: a coordinator root with a
 * toolbar and a nested scroll view, holding title, description and last-updated texts and two
 * cards for a PDF and a video. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated root to bind. Both routes end in bind, which looks up every
 * view by id and builds an instance only when all of them are found. After construction the public
 * final fields never change, so callers can read them without null checks.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenriria.nepalpolice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityUserGuideDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns this coordinator layout itself
   * rather than any child of it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCardView cvViewPdf;

  @NonNull
  public final MaterialCardView cvWatchVideo;

  @NonNull
  public final CircleImageView ivPdf;

  @NonNull
  public final CircleImageView ivYoutube;

  @NonNull
  public final LinearLayoutCompat llResources;

  @NonNull
  public final LinearLayoutCompat llVideoGuidelines;

  @NonNull
  public final NestedScrollView nsvUserGuideDetails;

  @NonNull
  public final View resourcesDivider;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvLastUpdatedOn;

  @NonNull
  public final AppCompatTextView tvResources;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvVideoGuidelines;

  @NonNull
  public final AppCompatTextView tvViewPdf;

  @NonNull
  public final AppCompatTextView tvWatchVideo;

  @NonNull
  public final View videoDivider;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private ActivityUserGuideDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView cvViewPdf, @NonNull MaterialCardView cvWatchVideo,
      @NonNull CircleImageView ivPdf, @NonNull CircleImageView ivYoutube,
      @NonNull LinearLayoutCompat llResources, @NonNull LinearLayoutCompat llVideoGuidelines,
      @NonNull NestedScrollView nsvUserGuideDetails, @NonNull View resourcesDivider,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvLastUpdatedOn, @NonNull AppCompatTextView tvResources,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvVideoGuidelines,
      @NonNull AppCompatTextView tvViewPdf, @NonNull AppCompatTextView tvWatchVideo,
      @NonNull View videoDivider) {
    this.rootView = rootView;
    this.cvViewPdf = cvViewPdf;
    this.cvWatchVideo = cvWatchVideo;
    this.ivPdf = ivPdf;
    this.ivYoutube = ivYoutube;
    this.llResources = llResources;
    this.llVideoGuidelines = llVideoGuidelines;
    this.nsvUserGuideDetails = nsvUserGuideDetails;
    this.resourcesDivider = resourcesDivider;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvLastUpdatedOn = tvLastUpdatedOn;
    this.tvResources = tvResources;
    this.tvTitle = tvTitle;
    this.tvVideoGuidelines = tvVideoGuidelines;
    this.tvViewPdf = tvViewPdf;
    this.tvWatchVideo = tvWatchVideo;
    this.videoDivider = videoDivider;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserGuideDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root belongs to no view group; with no
    // parent, the inflater has no container from which to build layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserGuideDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching, because LayoutInflater returns the parent rather
    // than the inflated view when it attaches. Attaching by hand below keeps root pointing at the
    // layout's own top view, which bind needs, while passing parent still lets its layout
    // parameters apply.
    View root = inflater.inflate(R.layout.activity_user_guide_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserGuideDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out, id
    // still names that view. Lookups run in the order shown, so if cvViewPdf and toolbar are both
    // absent, the error names cvViewPdf.
    missingId: {
      id = R.id.cvViewPdf;
      // findViewById is generic, so the assignment casts the found view to the field's type; a
      // view with this id but another class fails with a ClassCastException, not with the
      // missing-view error.
      MaterialCardView cvViewPdf = rootView.findViewById(id);
      if (cvViewPdf == null) {
        break missingId;
      }

      id = R.id.cvWatchVideo;
      MaterialCardView cvWatchVideo = rootView.findViewById(id);
      if (cvWatchVideo == null) {
        break missingId;
      }

      id = R.id.ivPdf;
      CircleImageView ivPdf = rootView.findViewById(id);
      if (ivPdf == null) {
        break missingId;
      }

      id = R.id.ivYoutube;
      CircleImageView ivYoutube = rootView.findViewById(id);
      if (ivYoutube == null) {
        break missingId;
      }

      id = R.id.llResources;
      LinearLayoutCompat llResources = rootView.findViewById(id);
      if (llResources == null) {
        break missingId;
      }

      id = R.id.llVideoGuidelines;
      LinearLayoutCompat llVideoGuidelines = rootView.findViewById(id);
      if (llVideoGuidelines == null) {
        break missingId;
      }

      id = R.id.nsvUserGuideDetails;
      NestedScrollView nsvUserGuideDetails = rootView.findViewById(id);
      if (nsvUserGuideDetails == null) {
        break missingId;
      }

      id = R.id.resourcesDivider;
      View resourcesDivider = rootView.findViewById(id);
      if (resourcesDivider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvLastUpdatedOn;
      AppCompatTextView tvLastUpdatedOn = rootView.findViewById(id);
      if (tvLastUpdatedOn == null) {
        break missingId;
      }

      id = R.id.tvResources;
      AppCompatTextView tvResources = rootView.findViewById(id);
      if (tvResources == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoGuidelines;
      AppCompatTextView tvVideoGuidelines = rootView.findViewById(id);
      if (tvVideoGuidelines == null) {
        break missingId;
      }

      id = R.id.tvViewPdf;
      AppCompatTextView tvViewPdf = rootView.findViewById(id);
      if (tvViewPdf == null) {
        break missingId;
      }

      id = R.id.tvWatchVideo;
      AppCompatTextView tvWatchVideo = rootView.findViewById(id);
      if (tvWatchVideo == null) {
        break missingId;
      }

      id = R.id.videoDivider;
      View videoDivider = rootView.findViewById(id);
      if (videoDivider == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a CoordinatorLayout; any other root type
      // fails here only after every lookup has succeeded.
      return new ActivityUserGuideDetailsBinding((CoordinatorLayout) rootView, cvViewPdf,
          cvWatchVideo, ivPdf, ivYoutube, llResources, llVideoGuidelines, nsvUserGuideDetails,
          resourcesDivider, toolbar, tvDescription, tvLastUpdatedOn, tvResources, tvTitle,
          tvVideoGuidelines, tvViewPdf, tvWatchVideo, videoDivider);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name of
    // the form package:id/entry, for example ending in id/tvTitle, which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so bind never hands back a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

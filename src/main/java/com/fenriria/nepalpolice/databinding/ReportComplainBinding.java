/*
 * Holds typed references to the views of the report_complain layout so callers can use them
 * without doing their own lookups. A caller either inflates the layout through one of the inflate
 * overloads, which hand the new root to bind, or passes an already inflated root straight to bind.
 * bind looks up each view in a fixed order and throws on the first one it cannot find. Only when
 * every lookup succeeds does it call the private constructor, so an instance exists only when all
 * its fields were found. getRoot gives back the top-level ConstraintLayout for the caller to put
 * on screen.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenriria.nepalpolice.R;
import com.fenriria.nepalpolice.features.common.osm.OSMMapView;

/**
 * Instances never change: every field is final and set once in the constructor. Because that
 * constructor is private and only bind calls it, after a null check on each view, no field of a
 * live instance is null.
 */
public final class ReportComplainBinding implements ViewBinding {
    /**
     * This is the view handed to bind, kept as the ConstraintLayout it was cast to. Every other
     * field was found by searching this view and its descendants.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnSubmit;

    @NonNull
    public final MaterialCardView cvAudioSelection;

    @NonNull
    public final CardView cvComplain;

    @NonNull
    public final CardView cvContentSelection;

    @NonNull
    public final MaterialCardView cvImageSelection;

    @NonNull
    public final CardView cvMap;

    @NonNull
    public final CardView cvSummary;

    @NonNull
    public final MaterialCardView cvVideoSelection;

    @NonNull
    public final AppCompatEditText etSummary;

    @NonNull
    public final AppCompatImageView ivAudioSelection;

    @NonNull
    public final AppCompatImageView ivComplain;

    @NonNull
    public final AppCompatImageView ivCurrentLocation;

    @NonNull
    public final AppCompatImageView ivImageSelection;

    @NonNull
    public final AppCompatImageView ivVideoSelection;

    /**
     * Typed as plain View, so a view of any class carrying this ID passes the lookup, but callers
     * get only the methods of View.
     */
    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llAudioSelection;

    @NonNull
    public final LinearLayout llImageSelection;

    @NonNull
    public final LinearLayout llVideoSelection;

    /**
     * Project map view type from the osm package; the view with this ID in the layout must be this
     * class or a subclass, or the typed lookup in bind throws.
     */
    @NonNull
    public final OSMMapView mapView;

    @NonNull
    public final NestedScrollView nsvIncidenReport;

    @NonNull
    public final RelativeLayout rlAudioView;

    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final RelativeLayout rlCurrentLocation;

    @NonNull
    public final RelativeLayout rlImageView;

    @NonNull
    public final RelativeLayout rlMap;

    @NonNull
    public final RelativeLayout rlVideoView;

    @NonNull
    public final RecyclerView rvLocationQuery;

    /**
     * AppCompat SearchView, not android.widget.SearchView; the two are unrelated types, so code
     * using this field must use the AppCompat listeners and methods.
     */
    @NonNull
    public final SearchView svLocation;

    /**
     * Platform android.widget.Switch rather than an AppCompat switch, so the layout's view for
     * this ID must be that class or extend it.
     */
    @NonNull
    public final Switch swhMap;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView tvAudioCount;

    @NonNull
    public final AppCompatTextView tvComplain;

    @NonNull
    public final AppCompatTextView tvComplainCategory;

    @NonNull
    public final AppCompatTextView tvImageCount;

    @NonNull
    public final AppCompatTextView tvImageSelection;

    /**
     * Plain TextView, unlike the AppCompatTextView fields around it, so the lookup accepts any
     * TextView subclass here.
     */
    @NonNull
    public final TextView tvTrickHideKeyBoard;

    @NonNull
    public final AppCompatTextView tvVideoCount;

    /**
     * Parameters arrive in the same order bind passes them. Several neighbours share a type, such
     * as the CardViews cvComplain and cvContentSelection, so swapping two still compiles but
     * silently mixes up the fields.
     */
    private ReportComplainBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnSubmit,
            @NonNull MaterialCardView cvAudioSelection, @NonNull CardView cvComplain,
            @NonNull CardView cvContentSelection, @NonNull MaterialCardView cvImageSelection,
            @NonNull CardView cvMap, @NonNull CardView cvSummary, @NonNull MaterialCardView cvVideoSelection,
            @NonNull AppCompatEditText etSummary, @NonNull AppCompatImageView ivAudioSelection,
            @NonNull AppCompatImageView ivComplain, @NonNull AppCompatImageView ivCurrentLocation,
            @NonNull AppCompatImageView ivImageSelection, @NonNull AppCompatImageView ivVideoSelection,
            @NonNull View line, @NonNull LinearLayout llAudioSelection, @NonNull LinearLayout llImageSelection,
            @NonNull LinearLayout llVideoSelection, @NonNull OSMMapView mapView,
            @NonNull NestedScrollView nsvIncidenReport, @NonNull RelativeLayout rlAudioView,
            @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlCurrentLocation,
            @NonNull RelativeLayout rlImageView, @NonNull RelativeLayout rlMap, @NonNull RelativeLayout rlVideoView,
            @NonNull RecyclerView rvLocationQuery, @NonNull SearchView svLocation, @NonNull Switch swhMap,
            @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvAudioCount,
            @NonNull AppCompatTextView tvComplain, @NonNull AppCompatTextView tvComplainCategory,
            @NonNull AppCompatTextView tvImageCount, @NonNull AppCompatTextView tvImageSelection,
            @NonNull TextView tvTrickHideKeyBoard, @NonNull AppCompatTextView tvVideoCount) {
        // Plain stores with no checks of their own; the non-null guarantee comes entirely from
        // bind running before this constructor.
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.cvAudioSelection = cvAudioSelection;
        this.cvComplain = cvComplain;
        this.cvContentSelection = cvContentSelection;
        this.cvImageSelection = cvImageSelection;
        this.cvMap = cvMap;
        this.cvSummary = cvSummary;
        this.cvVideoSelection = cvVideoSelection;
        this.etSummary = etSummary;
        this.ivAudioSelection = ivAudioSelection;
        this.ivComplain = ivComplain;
        this.ivCurrentLocation = ivCurrentLocation;
        this.ivImageSelection = ivImageSelection;
        this.ivVideoSelection = ivVideoSelection;
        this.line = line;
        this.llAudioSelection = llAudioSelection;
        this.llImageSelection = llImageSelection;
        this.llVideoSelection = llVideoSelection;
        this.mapView = mapView;
        this.nsvIncidenReport = nsvIncidenReport;
        this.rlAudioView = rlAudioView;
        this.rlBottom = rlBottom;
        this.rlCurrentLocation = rlCurrentLocation;
        this.rlImageView = rlImageView;
        this.rlMap = rlMap;
        this.rlVideoView = rlVideoView;
        this.rvLocationQuery = rvLocationQuery;
        this.svLocation = svLocation;
        this.swhMap = swhMap;
        this.toolbar = toolbar;
        this.tvAudioCount = tvAudioCount;
        this.tvComplain = tvComplain;
        this.tvComplainCategory = tvComplainCategory;
        this.tvImageCount = tvImageCount;
        this.tvImageSelection = tvImageSelection;
        this.tvTrickHideKeyBoard = tvTrickHideKeyBoard;
        this.tvVideoCount = tvVideoCount;
    }

    /**
     * Returns the stored root unchanged, so every call gives the same view instance; this is the
     * view the caller shows.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has no container to build layout params from, so the
     * inflated root carries none until it is added somewhere.
     */
    @NonNull
    public static ReportComplainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportComplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is passed even when attachToParent is true. The parent still supplies layout
        // params for the root, but inflate then returns the layout's own root rather than the
        // parent, which is what bind needs.
        View root = inflater.inflate(R.layout.report_complain, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws
        // NullPointerException; with false, a null parent is allowed.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root has been attached, so if a required view is missing, the
        // exception comes with the root already added to parent.
        return bind(root);
    }

    /**
     * Accepts any already inflated view, not only one from inflate. The root must itself be a
     * ConstraintLayout, or the cast in the return throws ClassCastException, and that happens only
     * after all lookups have succeeded.
     */
    @NonNull
    public static ReportComplainBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be reported after the block.
        int id;
        // Every failed check breaks out of this labeled block, skipping the return at its end and
        // landing on the throw below. For example, if cvMap is absent, id holds R.id.cvMap when
        // the break happens, the five lookups before it have already run, and none after it runs.
        missingId: {
            id = R.id.btnSubmit;
            // findViewById checks rootView and then its descendants and returns the first match,
            // and the generic result is cast to the declared type on assignment. A view with this
            // ID but an unrelated class therefore throws ClassCastException here instead of taking
            // the missing-view path.
            AppCompatButton btnSubmit = rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.cvAudioSelection;
            MaterialCardView cvAudioSelection = rootView.findViewById(id);
            if (cvAudioSelection == null) {
                break missingId;
            }

            id = R.id.cvComplain;
            CardView cvComplain = rootView.findViewById(id);
            if (cvComplain == null) {
                break missingId;
            }

            id = R.id.cvContentSelection;
            CardView cvContentSelection = rootView.findViewById(id);
            if (cvContentSelection == null) {
                break missingId;
            }

            id = R.id.cvImageSelection;
            MaterialCardView cvImageSelection = rootView.findViewById(id);
            if (cvImageSelection == null) {
                break missingId;
            }

            id = R.id.cvMap;
            CardView cvMap = rootView.findViewById(id);
            if (cvMap == null) {
                break missingId;
            }

            id = R.id.cvSummary;
            CardView cvSummary = rootView.findViewById(id);
            if (cvSummary == null) {
                break missingId;
            }

            id = R.id.cvVideoSelection;
            MaterialCardView cvVideoSelection = rootView.findViewById(id);
            if (cvVideoSelection == null) {
                break missingId;
            }

            id = R.id.etSummary;
            AppCompatEditText etSummary = rootView.findViewById(id);
            if (etSummary == null) {
                break missingId;
            }

            id = R.id.ivAudioSelection;
            AppCompatImageView ivAudioSelection = rootView.findViewById(id);
            if (ivAudioSelection == null) {
                break missingId;
            }

            id = R.id.ivComplain;
            AppCompatImageView ivComplain = rootView.findViewById(id);
            if (ivComplain == null) {
                break missingId;
            }

            id = R.id.ivCurrentLocation;
            AppCompatImageView ivCurrentLocation = rootView.findViewById(id);
            if (ivCurrentLocation == null) {
                break missingId;
            }

            id = R.id.ivImageSelection;
            AppCompatImageView ivImageSelection = rootView.findViewById(id);
            if (ivImageSelection == null) {
                break missingId;
            }

            id = R.id.ivVideoSelection;
            AppCompatImageView ivVideoSelection = rootView.findViewById(id);
            if (ivVideoSelection == null) {
                break missingId;
            }

            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.llAudioSelection;
            LinearLayout llAudioSelection = rootView.findViewById(id);
            if (llAudioSelection == null) {
                break missingId;
            }

            id = R.id.llImageSelection;
            LinearLayout llImageSelection = rootView.findViewById(id);
            if (llImageSelection == null) {
                break missingId;
            }

            id = R.id.llVideoSelection;
            LinearLayout llVideoSelection = rootView.findViewById(id);
            if (llVideoSelection == null) {
                break missingId;
            }

            id = R.id.mapView;
            OSMMapView mapView = rootView.findViewById(id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.nsvIncidenReport;
            NestedScrollView nsvIncidenReport = rootView.findViewById(id);
            if (nsvIncidenReport == null) {
                break missingId;
            }

            id = R.id.rlAudioView;
            RelativeLayout rlAudioView = rootView.findViewById(id);
            if (rlAudioView == null) {
                break missingId;
            }

            id = R.id.rlBottom;
            RelativeLayout rlBottom = rootView.findViewById(id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.rlCurrentLocation;
            RelativeLayout rlCurrentLocation = rootView.findViewById(id);
            if (rlCurrentLocation == null) {
                break missingId;
            }

            id = R.id.rlImageView;
            RelativeLayout rlImageView = rootView.findViewById(id);
            if (rlImageView == null) {
                break missingId;
            }

            id = R.id.rlMap;
            RelativeLayout rlMap = rootView.findViewById(id);
            if (rlMap == null) {
                break missingId;
            }

            id = R.id.rlVideoView;
            RelativeLayout rlVideoView = rootView.findViewById(id);
            if (rlVideoView == null) {
                break missingId;
            }

            id = R.id.rvLocationQuery;
            RecyclerView rvLocationQuery = rootView.findViewById(id);
            if (rvLocationQuery == null) {
                break missingId;
            }

            id = R.id.svLocation;
            SearchView svLocation = rootView.findViewById(id);
            if (svLocation == null) {
                break missingId;
            }

            id = R.id.swhMap;
            Switch swhMap = rootView.findViewById(id);
            if (swhMap == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvAudioCount;
            AppCompatTextView tvAudioCount = rootView.findViewById(id);
            if (tvAudioCount == null) {
                break missingId;
            }

            id = R.id.tvComplain;
            AppCompatTextView tvComplain = rootView.findViewById(id);
            if (tvComplain == null) {
                break missingId;
            }

            id = R.id.tvComplainCategory;
            AppCompatTextView tvComplainCategory = rootView.findViewById(id);
            if (tvComplainCategory == null) {
                break missingId;
            }

            id = R.id.tvImageCount;
            AppCompatTextView tvImageCount = rootView.findViewById(id);
            if (tvImageCount == null) {
                break missingId;
            }

            id = R.id.tvImageSelection;
            AppCompatTextView tvImageSelection = rootView.findViewById(id);
            if (tvImageSelection == null) {
                break missingId;
            }

            id = R.id.tvTrickHideKeyBoard;
            TextView tvTrickHideKeyBoard = rootView.findViewById(id);
            if (tvTrickHideKeyBoard == null) {
                break missingId;
            }

            id = R.id.tvVideoCount;
            AppCompatTextView tvVideoCount = rootView.findViewById(id);
            if (tvVideoCount == null) {
                break missingId;
            }

            // The cast turns the plain View parameter into the ConstraintLayout that getRoot
            // promises. The arguments must follow the constructor's parameter order exactly,
            // because the compiler cannot catch a swap between two views of the same type.
            return new ReportComplainBinding((ConstraintLayout) rootView, btnSubmit, cvAudioSelection, cvComplain,
                    cvContentSelection, cvImageSelection, cvMap, cvSummary, cvVideoSelection, etSummary,
                    ivAudioSelection, ivComplain, ivCurrentLocation, ivImageSelection, ivVideoSelection, line,
                    llAudioSelection, llImageSelection, llVideoSelection, mapView, nsvIncidenReport, rlAudioView,
                    rlBottom, rlCurrentLocation, rlImageView, rlMap, rlVideoView, rvLocationQuery, svLocation, swhMap,
                    toolbar, tvAudioCount, tvComplain, tvComplainCategory, tvImageCount, tvImageSelection,
                    tvTrickHideKeyBoard, tvVideoCount);
        }
        // id still holds the ID of the lookup that failed, so the message names exactly that view;
        // getResourceName renders it in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so code catching that type also catches a missing view.
        // The message names only the first absent ID in lookup order, even when several are
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

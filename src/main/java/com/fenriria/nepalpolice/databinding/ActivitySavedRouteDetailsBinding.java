/*
 * Gives typed access to the views of the activity_saved_route_details layout: a CardView with two
 * buttons, a TextInputLayout and four date text views, an OSMMapView, two FloatingActionButtons, a
 * progress bar, a toolbar and a nested MessageBinding. The view set matches
 * ActivitySavedLocationsBinding, except that the second floating button is looked up as
 * fabSavedRoutesList. Callers get an instance from inflate, which inflates this layout and
 * delegates to bind, or from bind on an existing root. bind checks fourteen IDs in order and
 * either returns an instance with every field set or throws for the first absent ID.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.fenriria.nepalpolice.R;
import com.fenriria.nepalpolice.features.common.osm.OSMMapView;

/**
 * The {@code com.fenriria.nepalpolice.databinding.ActivitySavedRouteDetailsBinding} is a ViewBinding
 * implementation
 * for activity_saved_route_details.xml.
 */
public final class ActivitySavedRouteDetailsBinding implements ViewBinding {
	/**
	 * The cast root from bind, typed as RelativeLayout so that callers of getRoot need no further
	 * cast.
	 */
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final AppCompatButton btnOk;

	@NonNull
	public final AppCompatButton btnReset;

	@NonNull
	public final CardView cvFilterOptions;

	/**
	 * Nested binding for the empty-state view, created in bind through MessageBinding.bind.
	 */
	@NonNull
	public final MessageBinding emptyState;

	@NonNull
	public final FloatingActionButton fabMyLocation;

	/**
	 * The one field whose ID differs from the saved-locations layout; bind looks it up under
	 * R.id.fabSavedRoutesList.
	 */
	@NonNull
	public final FloatingActionButton fabSavedRoutesList;

	@NonNull
	public final OSMMapView mapView;

	@NonNull
	public final ProgressBar progressBar;

	@NonNull
	public final TextInputLayout tilTitleOrRemarksFilter;

	@NonNull
	public final Toolbar toolbar;

	@NonNull
	public final AppCompatTextView tvDateFromBody;

	@NonNull
	public final AppCompatTextView tvDateFromTitle;

	@NonNull
	public final AppCompatTextView tvDateToBody;

	@NonNull
	public final AppCompatTextView tvDateToTitle;

	private ActivitySavedRouteDetailsBinding(@NonNull RelativeLayout rootView,
			@NonNull AppCompatButton btnOk, @NonNull AppCompatButton btnReset,
			@NonNull CardView cvFilterOptions, @NonNull MessageBinding emptyState,
			@NonNull FloatingActionButton fabMyLocation,
			@NonNull FloatingActionButton fabSavedRoutesList, @NonNull OSMMapView mapView,
			@NonNull ProgressBar progressBar, @NonNull TextInputLayout tilTitleOrRemarksFilter,
			@NonNull Toolbar toolbar, @NonNull AppCompatTextView tvDateFromBody,
			@NonNull AppCompatTextView tvDateFromTitle, @NonNull AppCompatTextView tvDateToBody,
			@NonNull AppCompatTextView tvDateToTitle) {
		this.rootView = rootView;
		this.btnOk = btnOk;
		this.btnReset = btnReset;
		this.cvFilterOptions = cvFilterOptions;
		this.emptyState = emptyState;
		this.fabMyLocation = fabMyLocation;
		this.fabSavedRoutesList = fabSavedRoutesList;
		this.mapView = mapView;
		this.progressBar = progressBar;
		this.tilTitleOrRemarksFilter = tilTitleOrRemarksFilter;
		this.toolbar = toolbar;
		this.tvDateFromBody = tvDateFromBody;
		this.tvDateFromTitle = tvDateFromTitle;
		this.tvDateToBody = tvDateToBody;
		this.tvDateToTitle = tvDateToTitle;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivitySavedRouteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
		// Delegates with a null parent and no attaching, which leaves the caller to place
		// getRoot() in a hierarchy.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivitySavedRouteDetailsBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Attaching with addView instead of inflate's attachToRoot keeps the return value as the
		// layout root. When attachToParent is true, the parent must not be null.
		View root = inflater.inflate(R.layout.activity_saved_route_details, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivitySavedRouteDetailsBinding bind(@NonNull View rootView) {
		int id;
		// Each null result breaks out of this block with id still set to the ID just searched. A
		// layout missing both btnReset and mapView reports btnReset, since btnReset is checked
		// first.
		missingId: {
			id = R.id.btnOk;
			AppCompatButton btnOk = rootView.findViewById(id);
			if (btnOk == null) {
				break missingId;
			}

			id = R.id.btnReset;
			AppCompatButton btnReset = rootView.findViewById(id);
			if (btnReset == null) {
				break missingId;
			}

			id = R.id.cvFilterOptions;
			CardView cvFilterOptions = rootView.findViewById(id);
			if (cvFilterOptions == null) {
				break missingId;
			}

			id = R.id.emptyState;
			View emptyState = rootView.findViewById(id);
			if (emptyState == null) {
				break missingId;
			}
			// MessageBinding.bind runs on the found view right away, and the remaining lookups
			// continue afterwards.
			MessageBinding binding_emptyState = MessageBinding.bind(emptyState);

			id = R.id.fabMyLocation;
			FloatingActionButton fabMyLocation = rootView.findViewById(id);
			if (fabMyLocation == null) {
				break missingId;
			}

			id = R.id.fabSavedRoutesList;
			FloatingActionButton fabSavedRoutesList = rootView.findViewById(id);
			if (fabSavedRoutesList == null) {
				break missingId;
			}

			id = R.id.mapView;
			// The generic findViewById casts to the declared type on assignment, so a mismatched
			// view class fails here with ClassCastException.
			OSMMapView mapView = rootView.findViewById(id);
			if (mapView == null) {
				break missingId;
			}

			id = R.id.progressBar;
			ProgressBar progressBar = rootView.findViewById(id);
			if (progressBar == null) {
				break missingId;
			}

			id = R.id.tilTitleOrRemarksFilter;
			TextInputLayout tilTitleOrRemarksFilter = rootView.findViewById(id);
			if (tilTitleOrRemarksFilter == null) {
				break missingId;
			}

			id = R.id.toolbar;
			Toolbar toolbar = rootView.findViewById(id);
			if (toolbar == null) {
				break missingId;
			}

			id = R.id.tvDateFromBody;
			AppCompatTextView tvDateFromBody = rootView.findViewById(id);
			if (tvDateFromBody == null) {
				break missingId;
			}

			id = R.id.tvDateFromTitle;
			AppCompatTextView tvDateFromTitle = rootView.findViewById(id);
			if (tvDateFromTitle == null) {
				break missingId;
			}

			id = R.id.tvDateToBody;
			AppCompatTextView tvDateToBody = rootView.findViewById(id);
			if (tvDateToBody == null) {
				break missingId;
			}

			id = R.id.tvDateToTitle;
			AppCompatTextView tvDateToTitle = rootView.findViewById(id);
			if (tvDateToTitle == null) {
				break missingId;
			}

			// Reached only after every lookup returned a view; the root must be a RelativeLayout
			// or the cast throws.
			return new ActivitySavedRouteDetailsBinding((RelativeLayout) rootView, btnOk, btnReset,
					cvFilterOptions, binding_emptyState, fabMyLocation, fabSavedRoutesList, mapView,
					progressBar, tilTitleOrRemarksFilter, toolbar, tvDateFromBody, tvDateFromTitle,
					tvDateToBody, tvDateToTitle);
		}
		// The message shows the resource name of the failed ID, of the form package:id/entry.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

/*
 * Gives typed access to the views of the activity_saved_locations layout: an OSMMapView, two
 * FloatingActionButtons, a CardView with two buttons, a TextInputLayout, four date text views, a
 * progress bar, a toolbar and a nested MessageBinding. Both inflate methods inflate that layout
 * and pass its root to bind, which can also be called directly on a root inflated elsewhere. bind
 * resolves fourteen IDs one after another and stops at the first one that is absent, throwing with
 * its resource name. Otherwise it hands every view to the private constructor, and the instance
 * holds nothing but these fixed references.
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
 * The {@code com.fenriria.nepalpolice.databinding.ActivitySavedLocationsBinding} is a ViewBinding
 * implementation
 * for activity_saved_locations.xml.
 */
public final class ActivitySavedLocationsBinding implements ViewBinding {
	/**
	 * Cast from the View passed to bind; getRoot hands it back so the caller can install the whole
	 * layout.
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
	 * A MessageBinding built from the view under R.id.emptyState, not the view itself; that view's
	 * children are reached through this object.
	 */
	@NonNull
	public final MessageBinding emptyState;

	@NonNull
	public final FloatingActionButton fabMyLocation;

	@NonNull
	public final FloatingActionButton fabSavedLocationsList;

	@NonNull
	public final OSMMapView mapView;

	@NonNull
	public final ProgressBar progressBar;

	/**
	 * References the TextInputLayout wrapper. The editable text is reached through its
	 * getEditText(), which returns null if the layout holds no EditText.
	 */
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

	private ActivitySavedLocationsBinding(@NonNull RelativeLayout rootView,
			@NonNull AppCompatButton btnOk, @NonNull AppCompatButton btnReset,
			@NonNull CardView cvFilterOptions, @NonNull MessageBinding emptyState,
			@NonNull FloatingActionButton fabMyLocation,
			@NonNull FloatingActionButton fabSavedLocationsList, @NonNull OSMMapView mapView,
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
		this.fabSavedLocationsList = fabSavedLocationsList;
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
	public static ActivitySavedLocationsBinding inflate(@NonNull LayoutInflater inflater) {
		// Without a parent, the root's layout_ attributes are dropped, and the caller attaches
		// getRoot() itself.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivitySavedLocationsBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot stays false even when attaching, so LayoutInflater returns the new root
		// rather than the parent, and addView then attaches it. attachToParent true requires a
		// non-null parent.
		View root = inflater.inflate(R.layout.activity_saved_locations, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivitySavedLocationsBinding bind(@NonNull View rootView) {
		int id;
		// Each break jumps to the throw with id still holding the ID just searched. The order of
		// these lookups therefore decides which ID the message reports when several are missing.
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
			// The nested layout is bound as soon as its root is found, before the lookups that
			// follow.
			MessageBinding binding_emptyState = MessageBinding.bind(emptyState);

			id = R.id.fabMyLocation;
			FloatingActionButton fabMyLocation = rootView.findViewById(id);
			if (fabMyLocation == null) {
				break missingId;
			}

			id = R.id.fabSavedLocationsList;
			FloatingActionButton fabSavedLocationsList = rootView.findViewById(id);
			if (fabSavedLocationsList == null) {
				break missingId;
			}

			id = R.id.mapView;
			// findViewById is generic, so the result is cast to OSMMapView on assignment; a view
			// of another class under this ID throws ClassCastException here.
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

			// Reached only after all fourteen lookups succeed; the RelativeLayout cast requires
			// the root given to bind to be of that class.
			return new ActivitySavedLocationsBinding((RelativeLayout) rootView, btnOk, btnReset,
					cvFilterOptions, binding_emptyState, fabMyLocation, fabSavedLocationsList,
					mapView, progressBar, tilTitleOrRemarksFilter, toolbar, tvDateFromBody,
					tvDateFromTitle, tvDateToBody, tvDateToTitle);
		}
		// getResourceName yields package:id/entry; for example, a layout without tvDateToTitle
		// gives a message ending in id/tvDateToTitle.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

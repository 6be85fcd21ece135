/*
 * Gives typed access to the activity_saved_routes layout, whose root is a LinearLayout holding a
 * nested MessageBinding, a ProgressBar, a RecyclerView and a Toolbar. inflate inflates the layout
 * and passes its root to bind. bind resolves the four IDs in order and throws for the first one
 * absent, so a returned instance always has every field set.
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
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

/**
 * The {@code com.fenriria.nepalpolice.databinding.ActivitySavedRoutesBinding} is a ViewBinding
 * implementation
 * for activity_saved_routes.xml.
 */
public final class ActivitySavedRoutesBinding implements ViewBinding {
	/**
	 * The LinearLayout cast of the root passed to bind, returned by getRoot.
	 */
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final MessageBinding emptyState;

	@NonNull
	public final ProgressBar pBar;

	@NonNull
	public final RecyclerView rvSavedRoutes;

	@NonNull
	public final Toolbar toolbar;

	private ActivitySavedRoutesBinding(@NonNull LinearLayout rootView,
			@NonNull MessageBinding emptyState, @NonNull ProgressBar pBar,
			@NonNull RecyclerView rvSavedRoutes, @NonNull Toolbar toolbar) {
		this.rootView = rootView;
		this.emptyState = emptyState;
		this.pBar = pBar;
		this.rvSavedRoutes = rvSavedRoutes;
		this.toolbar = toolbar;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivitySavedRoutesBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivitySavedRoutesBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// addView attaches separately so that the returned view is the layout root; attachToParent
		// true needs a non-null parent.
		View root = inflater.inflate(R.layout.activity_saved_routes, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivitySavedRoutesBinding bind(@NonNull View rootView) {
		int id;
		// id tracks the lookup in progress, so a break leaves it naming the missing view for the
		// message below.
		missingId: {
			id = R.id.emptyState;
			View emptyState = rootView.findViewById(id);
			if (emptyState == null) {
				break missingId;
			}
			MessageBinding binding_emptyState = MessageBinding.bind(emptyState);

			id = R.id.pBar;
			ProgressBar pBar = rootView.findViewById(id);
			if (pBar == null) {
				break missingId;
			}

			id = R.id.rvSavedRoutes;
			RecyclerView rvSavedRoutes = rootView.findViewById(id);
			if (rvSavedRoutes == null) {
				break missingId;
			}

			id = R.id.toolbar;
			Toolbar toolbar = rootView.findViewById(id);
			if (toolbar == null) {
				break missingId;
			}

			// The LinearLayout cast throws ClassCastException if bind was given a root of another
			// class.
			return new ActivitySavedRoutesBinding((LinearLayout) rootView, binding_emptyState, pBar,
					rvSavedRoutes, toolbar);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

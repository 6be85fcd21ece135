/*
 * Gives typed access to the views of the activity_police_calendar layout. A caller either inflates
 * the layout with one of the inflate methods, both of which end in bind, or hands an already
 * inflated root straight to bind. bind looks up each required view by ID in a fixed order, wraps
 * the empty-state view in a MessageBinding, and builds an instance only when all ten lookups
 * succeed. Otherwise it throws, naming the first ID it could not find. Every field is final and
 * set once by the private constructor, so an instance keeps the same view references for its whole
 * life.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fenriria.nepalpolice.R;

/**
 * The {@code com.fenriria.nepalpolice.databinding.ActivityPoliceCalendarBinding} is a ViewBinding implementation
 * for activity_police_calendar.xml.
 */
public final class ActivityPoliceCalendarBinding implements ViewBinding {
	/**
	 * The same object that was passed to bind, cast to RelativeLayout; getRoot returns it, for
	 * example so it can be given to setContentView.
	 */
	@NonNull
	private final RelativeLayout rootView;

	/**
	 * Holds a nested binding rather than a view: bind wraps whatever it finds under
	 * R.id.emptyState with MessageBinding.bind.
	 */
	@NonNull
	public final MessageBinding emptyState;

	@NonNull
	public final AppCompatImageView ivNext;

	@NonNull
	public final AppCompatImageView ivPrevious;

	@NonNull
	public final LinearLayoutCompat llCalendarHeader;

	@NonNull
	public final ProgressBar progressBar;

	@NonNull
	public final Toolbar toolbar;

	@NonNull
	public final AppCompatTextView tvCalendarYear;

	@NonNull
	public final AppCompatTextView tvPageNumber;

	@NonNull
	public final TextView tvPageTitle;

	@NonNull
	public final ViewPager2 viewPager2;

	private ActivityPoliceCalendarBinding(@NonNull RelativeLayout rootView,
			@NonNull MessageBinding emptyState, @NonNull AppCompatImageView ivNext,
			@NonNull AppCompatImageView ivPrevious, @NonNull LinearLayoutCompat llCalendarHeader,
			@NonNull ProgressBar progressBar, @NonNull Toolbar toolbar,
			@NonNull AppCompatTextView tvCalendarYear, @NonNull AppCompatTextView tvPageNumber,
			@NonNull TextView tvPageTitle, @NonNull ViewPager2 viewPager2) {
		this.rootView = rootView;
		this.emptyState = emptyState;
		this.ivNext = ivNext;
		this.ivPrevious = ivPrevious;
		this.llCalendarHeader = llCalendarHeader;
		this.progressBar = progressBar;
		this.toolbar = toolbar;
		this.tvCalendarYear = tvCalendarYear;
		this.tvPageNumber = tvPageNumber;
		this.tvPageTitle = tvPageTitle;
		this.viewPager2 = viewPager2;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityPoliceCalendarBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent, the root's own layout_ attributes are not applied, and the caller must
		// add getRoot() to a hierarchy itself.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityPoliceCalendarBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent only supplies LayoutParams for the root. Attaching is done by addView so that
		// the returned view is always the layout root and never the parent. attachToParent true
		// requires a non-null parent.
		View root = inflater.inflate(R.layout.activity_police_calendar, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityPoliceCalendarBinding bind(@NonNull View rootView) {
		int id;
		// Any failed lookup breaks out of this labeled block to the throw below. id is assigned
		// before each findViewById, so at that point it holds the ID that failed.
		missingId: {
			id = R.id.emptyState;
			View emptyState = rootView.findViewById(id);
			if (emptyState == null) {
				break missingId;
			}
			MessageBinding binding_emptyState = MessageBinding.bind(emptyState);

			id = R.id.ivNext;
			AppCompatImageView ivNext = rootView.findViewById(id);
			if (ivNext == null) {
				break missingId;
			}

			id = R.id.ivPrevious;
			AppCompatImageView ivPrevious = rootView.findViewById(id);
			if (ivPrevious == null) {
				break missingId;
			}

			id = R.id.llCalendarHeader;
			LinearLayoutCompat llCalendarHeader = rootView.findViewById(id);
			if (llCalendarHeader == null) {
				break missingId;
			}

			id = R.id.progressBar;
			ProgressBar progressBar = rootView.findViewById(id);
			if (progressBar == null) {
				break missingId;
			}

			id = R.id.toolbar;
			Toolbar toolbar = rootView.findViewById(id);
			if (toolbar == null) {
				break missingId;
			}

			id = R.id.tvCalendarYear;
			AppCompatTextView tvCalendarYear = rootView.findViewById(id);
			if (tvCalendarYear == null) {
				break missingId;
			}

			id = R.id.tvPageNumber;
			AppCompatTextView tvPageNumber = rootView.findViewById(id);
			if (tvPageNumber == null) {
				break missingId;
			}

			id = R.id.tvPageTitle;
			TextView tvPageTitle = rootView.findViewById(id);
			if (tvPageTitle == null) {
				break missingId;
			}

			id = R.id.viewPager2;
			ViewPager2 viewPager2 = rootView.findViewById(id);
			if (viewPager2 == null) {
				break missingId;
			}

			// Reached only when all ten lookups found a view. The cast fails with
			// ClassCastException if bind was given a root that is not a RelativeLayout.
			return new ActivityPoliceCalendarBinding((RelativeLayout) rootView, binding_emptyState,
					ivNext, ivPrevious, llCalendarHeader, progressBar, toolbar, tvCalendarYear,
					tvPageNumber, tvPageTitle, viewPager2);
		}
		// Converts the numeric ID to its resource name, of the form package:id/entry, so a layout
		// lacking ivNext yields a message ending in id/ivNext.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

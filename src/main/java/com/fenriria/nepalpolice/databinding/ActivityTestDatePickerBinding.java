/*
 * Gives typed access to the activity_test_date_picker layout, a FrameLayout root with a single
 * Button. inflate inflates it and delegates to bind, which finds the button or throws with its
 * resource name.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

/**
 * The {@code com.fenriria.nepalpolice.databinding.ActivityTestDatePickerBinding} is a ViewBinding
 * implementation
 * for activity_test_date_picker.xml.
 */
public final class ActivityTestDatePickerBinding implements ViewBinding {
	/**
	 * The FrameLayout cast of the root given to bind; getRoot returns it.
	 */
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final Button btnAction;

	private ActivityTestDatePickerBinding(@NonNull FrameLayout rootView,
			@NonNull Button btnAction) {
		this.rootView = rootView;
		this.btnAction = btnAction;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityTestDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityTestDatePickerBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The root is attached through addView rather than inflate's attachToRoot, so the inflated
		// root is what gets returned. A null parent cannot be combined with attachToParent true.
		View root = inflater.inflate(R.layout.activity_test_date_picker, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityTestDatePickerBinding bind(@NonNull View rootView) {
		int id;
		// With only one lookup, a break here always reports btnAction as the missing ID.
		missingId: {
			id = R.id.btnAction;
			Button btnAction = rootView.findViewById(id);
			if (btnAction == null) {
				break missingId;
			}

			return new ActivityTestDatePickerBinding((FrameLayout) rootView, btnAction);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

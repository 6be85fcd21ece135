/*
 * Gives typed access to the views of the activity_first_run_language_selection layout: two card
 * views, a logo image, a radio group holding English and Nepali buttons, and a text view. The
 * inflate methods build the layout and hand its root to bind. bind finds each child by ID in
 * order, constructs the binding only when all seven are present, and otherwise throws with the
 * name of the first missing ID.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class ActivityFirstRunLanguageSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvSave;

  @NonNull
  public final CardView cvSelectLanguage;

  @NonNull
  public final AppCompatImageView ivAppLogo;

  @NonNull
  public final RadioButton rbEnglish;

  @NonNull
  public final RadioButton rbNepali;

  @NonNull
  public final RadioGroup rgLanguageSelection;

  @NonNull
  public final AppCompatTextView tvSaveOrUpdate;

  /**
   * Private, so every instance comes from bind with all seven views already checked as non-null.
   */
  private ActivityFirstRunLanguageSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvSave, @NonNull CardView cvSelectLanguage,
      @NonNull AppCompatImageView ivAppLogo, @NonNull RadioButton rbEnglish,
      @NonNull RadioButton rbNepali, @NonNull RadioGroup rgLanguageSelection,
      @NonNull AppCompatTextView tvSaveOrUpdate) {
    this.rootView = rootView;
    this.cvSave = cvSave;
    this.cvSelectLanguage = cvSelectLanguage;
    this.ivAppLogo = ivAppLogo;
    this.rbEnglish = rbEnglish;
    this.rbNepali = rbNepali;
    this.rgLanguageSelection = rgLanguageSelection;
    this.tvSaveOrUpdate = tvSaveOrUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstRunLanguageSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstRunLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root, not the parent, reaches bind; the
    // attach step is done by hand just after.
    View root = inflater.inflate(R.layout.activity_first_run_language_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstRunLanguageSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each findViewById result is cast to the variable's declared type, so a view of another
      // class under this ID throws a ClassCastException rather than breaking to the missing-ID
      // path.
      id = R.id.cvSave;
      CardView cvSave = rootView.findViewById(id);
      if (cvSave == null) {
        break missingId;
      }

      id = R.id.cvSelectLanguage;
      CardView cvSelectLanguage = rootView.findViewById(id);
      if (cvSelectLanguage == null) {
        break missingId;
      }

      id = R.id.ivAppLogo;
      AppCompatImageView ivAppLogo = rootView.findViewById(id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.rbEnglish;
      // rbEnglish and rbNepali are found anywhere under the root; nothing here checks that they
      // sit inside rgLanguageSelection.
      RadioButton rbEnglish = rootView.findViewById(id);
      if (rbEnglish == null) {
        break missingId;
      }

      id = R.id.rbNepali;
      RadioButton rbNepali = rootView.findViewById(id);
      if (rbNepali == null) {
        break missingId;
      }

      id = R.id.rgLanguageSelection;
      RadioGroup rgLanguageSelection = rootView.findViewById(id);
      if (rgLanguageSelection == null) {
        break missingId;
      }

      id = R.id.tvSaveOrUpdate;
      AppCompatTextView tvSaveOrUpdate = rootView.findViewById(id);
      if (tvSaveOrUpdate == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityFirstRunLanguageSelectionBinding((ConstraintLayout) rootView, cvSave,
          cvSelectLanguage, ivAppLogo, rbEnglish, rbNepali, rgLanguageSelection, tvSaveOrUpdate);
    }
    // Reached only by a break, when id still holds the ID that was not found, for example the name
    // of R.id.tvSaveOrUpdate if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the language-choice layout to typed fields. inflate builds the tree from its resource, and
 * bind looks up the card, logo image, radio group and its two radio buttons by id. bind throws a
 * NullPointerException naming the first missing id, and the binding holds only these references.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class FragmentSelectLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * Private, so bind is the only way to create an instance. It stores the references without any
   * checks.
   */
  private FragmentSelectLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvSelectLanguage, @NonNull AppCompatImageView ivAppLogo,
      @NonNull RadioButton rbEnglish, @NonNull RadioButton rbNepali,
      @NonNull RadioGroup rgLanguageSelection) {
    this.rootView = rootView;
    this.cvSelectLanguage = cvSelectLanguage;
    this.ivAppLogo = ivAppLogo;
    this.rbEnglish = rbEnglish;
    this.rbNepali = rbNepali;
    this.rgLanguageSelection = rgLanguageSelection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root afterwards keeps the returned view the
    // layout root, while a given parent still supplies its LayoutParams. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants. rbEnglish and rbNepali are found by
   * their own ids, separately from rgLanguageSelection, and the lookup order decides which missing
   * id is reported.
   */
  @NonNull
  public static FragmentSelectLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    missingId: {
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

      // Reached only if all five lookups succeed. The cast also demands a ConstraintLayout root,
      // otherwise it throws ClassCastException.
      return new FragmentSelectLanguageBinding((ConstraintLayout) rootView, cvSelectLanguage,
          ivAppLogo, rbEnglish, rbNepali, rgLanguageSelection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

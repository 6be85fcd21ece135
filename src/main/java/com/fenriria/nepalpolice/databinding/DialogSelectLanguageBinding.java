/*
 * Binds the dialog_select_language layout to typed fields: a cancel text view, an ok text view,
 * two radio buttons, their radio group and a title. inflate creates the tree and passes its root
 * to bind. bind resolves each child by id, in the order the fields are declared, and constructs
 * the object only when all six are found; a missing view ends in a NullPointerException naming its
 * id. getRoot returns the outer RelativeLayout.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class DialogSelectLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as an AppCompatTextView rather than a Button, so a tap handler on it goes through the
   * ordinary View click listener.
   */
  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final RadioButton rbEnglish;

  @NonNull
  public final RadioButton rbNepali;

  /**
   * Holds the group the two radio buttons are meant to belong to. The binding only stores it and
   * sets no checked state or listener.
   */
  @NonNull
  public final RadioGroup rgLanguageSelection;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogSelectLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull TextView btnOk,
      @NonNull RadioButton rbEnglish, @NonNull RadioButton rbNepali,
      @NonNull RadioGroup rgLanguageSelection, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.rbEnglish = rbEnglish;
    this.rbNepali = rbNepali;
    this.rgLanguageSelection = rgLanguageSelection;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so that inflate returns the layout root, not the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.dialog_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectLanguageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out with id already set to the id that was not found, so a single
    // error path covers all six lookups.
    missingId: {
      id = R.id.btnCancel;
      AppCompatTextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.rbEnglish;
      // findViewById searches the whole tree under the root, so the radio buttons are found
      // wherever they sit, not only inside rgLanguageSelection.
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

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // RelativeLayout.
      return new DialogSelectLanguageBinding((RelativeLayout) rootView, btnCancel, btnOk, rbEnglish,
          rbNepali, rgLanguageSelection, tvTitle);
    }
    // Converts the missing int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

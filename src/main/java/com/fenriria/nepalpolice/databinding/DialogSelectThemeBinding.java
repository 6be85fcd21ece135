/*
 * Binds the dialog_select_theme layout to typed fields: a cancel text view, an ok text view, three
 * radio buttons, the radio group and a title. Both inflate overloads end in bind. bind finds every
 * child by id, in declaration order, and builds the object only if all seven are present.
 * Otherwise it throws a NullPointerException that names the first missing id. Callers show getRoot
 * and work with the public fields; nothing here sets a checked button or a listener.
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

public final class DialogSelectThemeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An AppCompatTextView, not a Button, so the layout must declare a view of that class with this
   * id, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final RadioButton rbDark;

  @NonNull
  public final RadioButton rbLight;

  /**
   * The third of the three theme options. All three radio buttons are looked up separately from
   * the group, by their own ids.
   */
  @NonNull
  public final RadioButton rbSystem;

  @NonNull
  public final RadioGroup rgThemeSelection;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogSelectThemeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull TextView btnOk, @NonNull RadioButton rbDark,
      @NonNull RadioButton rbLight, @NonNull RadioButton rbSystem,
      @NonNull RadioGroup rgThemeSelection, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.rbDark = rbDark;
    this.rbLight = rbLight;
    this.rbSystem = rbSystem;
    this.rgThemeSelection = rgThemeSelection;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, so the caller gets a
    // detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is always called with attach false so it returns the layout root; attaching, when
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_select_theme, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectThemeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it pointing at the view that was not
    // found. For example, if rbDark and rbLight exist but rbSystem does not, the message names
    // rbSystem.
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

      id = R.id.rbDark;
      RadioButton rbDark = rootView.findViewById(id);
      if (rbDark == null) {
        break missingId;
      }

      id = R.id.rbLight;
      RadioButton rbLight = rootView.findViewById(id);
      if (rbLight == null) {
        break missingId;
      }

      id = R.id.rbSystem;
      RadioButton rbSystem = rootView.findViewById(id);
      if (rbSystem == null) {
        break missingId;
      }

      id = R.id.rgThemeSelection;
      RadioGroup rgThemeSelection = rootView.findViewById(id);
      if (rgThemeSelection == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views. The root cast requires the layout's
      // outer view to be a RelativeLayout.
      return new DialogSelectThemeBinding((RelativeLayout) rootView, btnCancel, btnOk, rbDark,
          rbLight, rbSystem, rgThemeSelection, tvTitle);
    }
    // Turns the id left by the failed lookup into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

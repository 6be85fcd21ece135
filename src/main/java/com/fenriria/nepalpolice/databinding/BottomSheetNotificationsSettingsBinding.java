/*
 * Binds the bottom_sheet_notifications_settings layout, a ConstraintLayout root with cancel and
 * save buttons, three checkboxes for news, notices and notifications, and a title. Either inflate
 * overload inflates the layout and hands the root to bind. Bind resolves the six children in a
 * fixed order and returns a binding only when every one is present. A missing child aborts with an
 * exception naming its ID, so code using the public fields never meets a null view.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

/**
 * The private root is exposed as a ConstraintLayout through getRoot, narrowing the ViewBinding
 * return type.
 */
public final class BottomSheetNotificationsSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final AppCompatCheckBox cbNews;

  @NonNull
  public final AppCompatCheckBox cbNotice;

  @NonNull
  public final AppCompatCheckBox cbNotifications;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private: construction goes through bind, which has already checked each view for null.
   */
  private BottomSheetNotificationsSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSave, @NonNull AppCompatCheckBox cbNews,
      @NonNull AppCompatCheckBox cbNotice, @NonNull AppCompatCheckBox cbNotifications,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.cbNews = cbNews;
    this.cbNotice = cbNotice;
    this.cbNotifications = cbNotifications;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout parameters come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout parameters only; attaching is controlled separately by
    // attachToParent.
    View root = inflater.inflate(R.layout.bottom_sheet_notifications_settings, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetNotificationsSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Each null lookup breaks out with id on the failing view. For example, if cbNews and cbNotice
    // resolve but cbNotifications does not, the error names cbNotifications and tvTitle is never
    // looked up. Only one missing view is reported per call.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(R.id.btnCancel);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(R.id.btnSave);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cbNews;
      AppCompatCheckBox cbNews = rootView.findViewById(R.id.cbNews);
      if (cbNews == null) {
        break missingId;
      }

      id = R.id.cbNotice;
      AppCompatCheckBox cbNotice = rootView.findViewById(R.id.cbNotice);
      if (cbNotice == null) {
        break missingId;
      }

      id = R.id.cbNotifications;
      AppCompatCheckBox cbNotifications = rootView.findViewById(R.id.cbNotifications);
      if (cbNotifications == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the supplied root is not a ConstraintLayout.
      return new BottomSheetNotificationsSettingsBinding((ConstraintLayout) rootView, btnCancel,
          btnSave, cbNews, cbNotice, cbNotifications, tvTitle);
    }
    // Maps the numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

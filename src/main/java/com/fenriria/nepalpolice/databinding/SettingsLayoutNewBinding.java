/*
 * Holds typed references to the views of the settings_layout_new layout, so callers can reach them
 * without their own lookups. A caller either inflates the layout through one of the two inflate
 * methods or passes an already inflated tree to bind. Both inflate methods end in bind, which
 * looks each required view up by ID under the root and throws a NullPointerException naming the
 * first ID it cannot find. When every lookup succeeds, bind passes the views to the private
 * constructor. The resulting object never changes, because every field is final and set once, and
 * its root is a NestedScrollView.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances can only be made through bind, because the constructor is private. One instance
 * belongs to one inflated tree, and its final fields are not refreshed if views are later added to
 * or removed from that tree.
 */
public final class SettingsLayoutNewBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts the passed view to NestedScrollView, so binding a tree whose
   * root is another type fails with a ClassCastException instead of producing an instance.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnPanicDisabled;

  @NonNull
  public final AppCompatButton btnPanicEnabled;

  @NonNull
  public final CardView cvBiometric;

  @NonNull
  public final CardView cvChangePassword;

  @NonNull
  public final CardView cvEdit;

  @NonNull
  public final CardView cvFAQ;

  @NonNull
  public final CardView cvFeeback;

  @NonNull
  public final CardView cvLanguageSelection;

  @NonNull
  public final CardView cvLogout;

  @NonNull
  public final CardView cvNotifications;

  @NonNull
  public final CardView cvPanicMode;

  @NonNull
  public final CardView cvRegister;

  @NonNull
  public final CardView cvSelectTheme;

  @NonNull
  public final CardView cvSignIn;

  @NonNull
  public final CardView cvSocialMedia;

  @NonNull
  public final CardView cvUserGuide;

  @NonNull
  public final AppCompatImageView ivFacebook;

  @NonNull
  public final AppCompatImageView ivFlag;

  @NonNull
  public final AppCompatImageView ivInstagram;

  /**
   * Typed as CircleImageView from the de.hdodenhof library rather than an AppCompat view, so the
   * view under this ID must be that class or the lookup in bind throws a ClassCastException.
   */
  @NonNull
  public final CircleImageView ivProfilePic;

  @NonNull
  public final AppCompatImageView ivProgressPanicModeEnabledInfo;

  @NonNull
  public final AppCompatImageView ivProgressPanicModeStartedInfo;

  @NonNull
  public final AppCompatImageView ivTwitter;

  @NonNull
  public final AppCompatImageView ivYoutube;

  @NonNull
  public final LinearLayout llPanic;

  @NonNull
  public final LinearLayout llPanicModeEnabledInfo;

  @NonNull
  public final LinearLayout llPanicModeStartedInfo;

  /**
   * Same object as rootView. bind takes it from the root by cast instead of looking it up by ID,
   * so no missing-ID check ever covers it.
   */
  @NonNull
  public final NestedScrollView llSettings;

  @NonNull
  public final RelativeLayout rlProfilePic;

  @NonNull
  public final SwitchCompat swBiometric;

  @NonNull
  public final AppCompatTextView tvBiomeric;

  @NonNull
  public final AppCompatTextView tvChangePassword;

  @NonNull
  public final AppCompatTextView tvFullName;

  @NonNull
  public final AppCompatTextView tvImei;

  @NonNull
  public final AppCompatTextView tvSelectTheme;

  @NonNull
  public final AppCompatTextView tvSelectedLanguage;

  @NonNull
  public final AppCompatTextView tvSelectedLanguageTitle;

  @NonNull
  public final AppCompatTextView tvSelectedTheme;

  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * Only assigns the arguments and performs no lookup or check of its own. Every argument must
   * already be non-null, which bind ensures by reaching this call only after all lookups succeed.
   */
  private SettingsLayoutNewBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnPanicDisabled, @NonNull AppCompatButton btnPanicEnabled,
      @NonNull CardView cvBiometric, @NonNull CardView cvChangePassword, @NonNull CardView cvEdit,
      @NonNull CardView cvFAQ, @NonNull CardView cvFeeback, @NonNull CardView cvLanguageSelection,
      @NonNull CardView cvLogout, @NonNull CardView cvNotifications, @NonNull CardView cvPanicMode,
      @NonNull CardView cvRegister, @NonNull CardView cvSelectTheme, @NonNull CardView cvSignIn,
      @NonNull CardView cvSocialMedia, @NonNull CardView cvUserGuide,
      @NonNull AppCompatImageView ivFacebook, @NonNull AppCompatImageView ivFlag,
      @NonNull AppCompatImageView ivInstagram, @NonNull CircleImageView ivProfilePic,
      @NonNull AppCompatImageView ivProgressPanicModeEnabledInfo,
      @NonNull AppCompatImageView ivProgressPanicModeStartedInfo,
      @NonNull AppCompatImageView ivTwitter, @NonNull AppCompatImageView ivYoutube,
      @NonNull LinearLayout llPanic, @NonNull LinearLayout llPanicModeEnabledInfo,
      @NonNull LinearLayout llPanicModeStartedInfo, @NonNull NestedScrollView llSettings,
      @NonNull RelativeLayout rlProfilePic, @NonNull SwitchCompat swBiometric,
      @NonNull AppCompatTextView tvBiomeric, @NonNull AppCompatTextView tvChangePassword,
      @NonNull AppCompatTextView tvFullName, @NonNull AppCompatTextView tvImei,
      @NonNull AppCompatTextView tvSelectTheme, @NonNull AppCompatTextView tvSelectedLanguage,
      @NonNull AppCompatTextView tvSelectedLanguageTitle,
      @NonNull AppCompatTextView tvSelectedTheme, @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.btnPanicDisabled = btnPanicDisabled;
    this.btnPanicEnabled = btnPanicEnabled;
    this.cvBiometric = cvBiometric;
    this.cvChangePassword = cvChangePassword;
    this.cvEdit = cvEdit;
    this.cvFAQ = cvFAQ;
    this.cvFeeback = cvFeeback;
    this.cvLanguageSelection = cvLanguageSelection;
    this.cvLogout = cvLogout;
    this.cvNotifications = cvNotifications;
    this.cvPanicMode = cvPanicMode;
    this.cvRegister = cvRegister;
    this.cvSelectTheme = cvSelectTheme;
    this.cvSignIn = cvSignIn;
    this.cvSocialMedia = cvSocialMedia;
    this.cvUserGuide = cvUserGuide;
    this.ivFacebook = ivFacebook;
    this.ivFlag = ivFlag;
    this.ivInstagram = ivInstagram;
    this.ivProfilePic = ivProfilePic;
    this.ivProgressPanicModeEnabledInfo = ivProgressPanicModeEnabledInfo;
    this.ivProgressPanicModeStartedInfo = ivProgressPanicModeStartedInfo;
    this.ivTwitter = ivTwitter;
    this.ivYoutube = ivYoutube;
    this.llPanic = llPanic;
    this.llPanicModeEnabledInfo = llPanicModeEnabledInfo;
    this.llPanicModeStartedInfo = llPanicModeStartedInfo;
    this.llSettings = llSettings;
    this.rlProfilePic = rlProfilePic;
    this.swBiometric = swBiometric;
    this.tvBiomeric = tvBiomeric;
    this.tvChangePassword = tvChangePassword;
    this.tvFullName = tvFullName;
    this.tvImei = tvImei;
    this.tvSelectTheme = tvSelectTheme;
    this.tvSelectedLanguage = tvSelectedLanguage;
    this.tvSelectedLanguageTitle = tvSelectedLanguageTitle;
    this.tvSelectedTheme = tvSelectedTheme;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout's own root rather than
    // parent, which bind then casts. Attaching is done by hand on the next lines instead.
    View root = inflater.inflate(R.layout.settings_layout_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsLayoutNewBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // Labeled block: each failed lookup breaks out of it with id still holding the ID just tried,
    // and control falls through to the exception below. Reaching the return inside the block is
    // the only way to succeed.
    missingId: {
      id = R.id.btnPanicDisabled;
      AppCompatButton btnPanicDisabled = rootView.findViewById(id);
      if (btnPanicDisabled == null) {
        break missingId;
      }

      id = R.id.btnPanicEnabled;
      AppCompatButton btnPanicEnabled = rootView.findViewById(id);
      if (btnPanicEnabled == null) {
        break missingId;
      }

      id = R.id.cvBiometric;
      CardView cvBiometric = rootView.findViewById(id);
      if (cvBiometric == null) {
        break missingId;
      }

      id = R.id.cvChangePassword;
      CardView cvChangePassword = rootView.findViewById(id);
      if (cvChangePassword == null) {
        break missingId;
      }

      id = R.id.cvEdit;
      CardView cvEdit = rootView.findViewById(id);
      if (cvEdit == null) {
        break missingId;
      }

      id = R.id.cvFAQ;
      CardView cvFAQ = rootView.findViewById(id);
      if (cvFAQ == null) {
        break missingId;
      }

      id = R.id.cvFeeback;
      CardView cvFeeback = rootView.findViewById(id);
      if (cvFeeback == null) {
        break missingId;
      }

      id = R.id.cvLanguageSelection;
      CardView cvLanguageSelection = rootView.findViewById(id);
      if (cvLanguageSelection == null) {
        break missingId;
      }

      id = R.id.cvLogout;
      CardView cvLogout = rootView.findViewById(id);
      if (cvLogout == null) {
        break missingId;
      }

      id = R.id.cvNotifications;
      CardView cvNotifications = rootView.findViewById(id);
      if (cvNotifications == null) {
        break missingId;
      }

      id = R.id.cvPanicMode;
      CardView cvPanicMode = rootView.findViewById(id);
      if (cvPanicMode == null) {
        break missingId;
      }

      id = R.id.cvRegister;
      CardView cvRegister = rootView.findViewById(id);
      if (cvRegister == null) {
        break missingId;
      }

      id = R.id.cvSelectTheme;
      CardView cvSelectTheme = rootView.findViewById(id);
      if (cvSelectTheme == null) {
        break missingId;
      }

      id = R.id.cvSignIn;
      CardView cvSignIn = rootView.findViewById(id);
      if (cvSignIn == null) {
        break missingId;
      }

      id = R.id.cvSocialMedia;
      CardView cvSocialMedia = rootView.findViewById(id);
      if (cvSocialMedia == null) {
        break missingId;
      }

      id = R.id.cvUserGuide;
      CardView cvUserGuide = rootView.findViewById(id);
      if (cvUserGuide == null) {
        break missingId;
      }

      id = R.id.ivFacebook;
      AppCompatImageView ivFacebook = rootView.findViewById(id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      AppCompatImageView ivFlag = rootView.findViewById(id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.ivInstagram;
      AppCompatImageView ivInstagram = rootView.findViewById(id);
      if (ivInstagram == null) {
        break missingId;
      }

      id = R.id.ivProfilePic;
      CircleImageView ivProfilePic = rootView.findViewById(id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.ivProgressPanicModeEnabledInfo;
      AppCompatImageView ivProgressPanicModeEnabledInfo = rootView.findViewById(id);
      if (ivProgressPanicModeEnabledInfo == null) {
        break missingId;
      }

      id = R.id.ivProgressPanicModeStartedInfo;
      AppCompatImageView ivProgressPanicModeStartedInfo = rootView.findViewById(id);
      if (ivProgressPanicModeStartedInfo == null) {
        break missingId;
      }

      id = R.id.ivTwitter;
      AppCompatImageView ivTwitter = rootView.findViewById(id);
      if (ivTwitter == null) {
        break missingId;
      }

      id = R.id.ivYoutube;
      AppCompatImageView ivYoutube = rootView.findViewById(id);
      if (ivYoutube == null) {
        break missingId;
      }

      id = R.id.llPanic;
      LinearLayout llPanic = rootView.findViewById(id);
      if (llPanic == null) {
        break missingId;
      }

      id = R.id.llPanicModeEnabledInfo;
      LinearLayout llPanicModeEnabledInfo = rootView.findViewById(id);
      if (llPanicModeEnabledInfo == null) {
        break missingId;
      }

      id = R.id.llPanicModeStartedInfo;
      LinearLayout llPanicModeStartedInfo = rootView.findViewById(id);
      if (llPanicModeStartedInfo == null) {
        break missingId;
      }

      // Taken from the root by cast instead of by lookup, so it needs no null check. A root that
      // is not a NestedScrollView throws a ClassCastException here, after the lookups above have
      // already succeeded.
      NestedScrollView llSettings = (NestedScrollView) rootView;

      id = R.id.rlProfilePic;
      RelativeLayout rlProfilePic = rootView.findViewById(id);
      if (rlProfilePic == null) {
        break missingId;
      }

      id = R.id.swBiometric;
      SwitchCompat swBiometric = rootView.findViewById(id);
      if (swBiometric == null) {
        break missingId;
      }

      id = R.id.tvBiomeric;
      AppCompatTextView tvBiomeric = rootView.findViewById(id);
      if (tvBiomeric == null) {
        break missingId;
      }

      id = R.id.tvChangePassword;
      AppCompatTextView tvChangePassword = rootView.findViewById(id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      AppCompatTextView tvFullName = rootView.findViewById(id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tvImei;
      AppCompatTextView tvImei = rootView.findViewById(id);
      if (tvImei == null) {
        break missingId;
      }

      id = R.id.tvSelectTheme;
      AppCompatTextView tvSelectTheme = rootView.findViewById(id);
      if (tvSelectTheme == null) {
        break missingId;
      }

      id = R.id.tvSelectedLanguage;
      AppCompatTextView tvSelectedLanguage = rootView.findViewById(id);
      if (tvSelectedLanguage == null) {
        break missingId;
      }

      id = R.id.tvSelectedLanguageTitle;
      AppCompatTextView tvSelectedLanguageTitle = rootView.findViewById(id);
      if (tvSelectedLanguageTitle == null) {
        break missingId;
      }

      id = R.id.tvSelectedTheme;
      AppCompatTextView tvSelectedTheme = rootView.findViewById(id);
      if (tvSelectedTheme == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      AppCompatTextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the root field, so
      // rootView and llSettings end up as the same object.
      return new SettingsLayoutNewBinding((NestedScrollView) rootView, btnPanicDisabled,
          btnPanicEnabled, cvBiometric, cvChangePassword, cvEdit, cvFAQ, cvFeeback,
          cvLanguageSelection, cvLogout, cvNotifications, cvPanicMode, cvRegister, cvSelectTheme,
          cvSignIn, cvSocialMedia, cvUserGuide, ivFacebook, ivFlag, ivInstagram, ivProfilePic,
          ivProgressPanicModeEnabledInfo, ivProgressPanicModeStartedInfo, ivTwitter, ivYoutube,
          llPanic, llPanicModeEnabledInfo, llPanicModeStartedInfo, llSettings, rlProfilePic,
          swBiometric, tvBiomeric, tvChangePassword, tvFullName, tvImei, tvSelectTheme,
          tvSelectedLanguage, tvSelectedLanguageTitle, tvSelectedTheme, tvVersion);
    }
    // For example, if cvLogout is absent, the lookups before it succeed and id equals
    // R.id.cvLogout. The message is then the fixed prefix followed by the full resource name,
    // which is the package name followed by :id/cvLogout.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means callers see a missing view at bind time, rather than meeting a null field
    // later on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

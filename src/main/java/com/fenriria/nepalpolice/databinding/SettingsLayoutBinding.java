/*
 * Binds the settings_layout layout to typed fields so callers get its toolbar, change-password
 * card and text views without lookups. As in the other binding, inflate hands the new root to
 * bind, which checks each required view in order and throws on the first absent one before calling
 * the private constructor. Here the root view also serves as the llSettings field, so it is cast
 * rather than looked up.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class SettingsLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cvChangePassword;

    /**
     * Same object as rootView, exposed under its own name as well as through getRoot.
     */
    @NonNull
    public final LinearLayout llSettings;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView tvChangePassword;

    @NonNull
    public final AppCompatTextView tvImei;

    @NonNull
    public final AppCompatTextView tvVersion;

    private SettingsLayoutBinding(@NonNull LinearLayout rootView, @NonNull CardView cvChangePassword,
            @NonNull LinearLayout llSettings, @NonNull Toolbar toolbar,
            @NonNull AppCompatTextView tvChangePassword, @NonNull AppCompatTextView tvImei,
            @NonNull AppCompatTextView tvVersion) {
        this.rootView = rootView;
        this.cvChangePassword = cvChangePassword;
        this.llSettings = llSettings;
        this.toolbar = toolbar;
        this.tvChangePassword = tvChangePassword;
        this.tvImei = tvImei;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflater from attaching, so the root rather than parent is what bind
        // receives; the attaching that follows needs a non-null parent.
        View root = inflater.inflate(R.layout.settings_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be reported after the block.
        int id;
        missingId: {
            id = R.id.cvChangePassword;
            CardView cvChangePassword = rootView.findViewById(id);
            if (cvChangePassword == null) {
                break missingId;
            }

            // No lookup or null check: the root itself serves as this view. A root that is not a
            // LinearLayout throws ClassCastException here rather than reaching the missing-view
            // throw.
            LinearLayout llSettings = (LinearLayout) rootView;

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvChangePassword;
            AppCompatTextView tvChangePassword = rootView.findViewById(id);
            if (tvChangePassword == null) {
                break missingId;
            }

            id = R.id.tvImei;
            AppCompatTextView tvImei = rootView.findViewById(id);
            if (tvImei == null) {
                break missingId;
            }

            id = R.id.tvVersion;
            AppCompatTextView tvVersion = rootView.findViewById(id);
            if (tvVersion == null) {
                break missingId;
            }

            return new SettingsLayoutBinding((LinearLayout) rootView, cvChangePassword, llSettings, toolbar,
                    tvChangePassword, tvImei, tvVersion);
        }
        // Reached only through a break, with id naming the first absent view in the order above.
        // llSettings can never be the one reported, since it has no check.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

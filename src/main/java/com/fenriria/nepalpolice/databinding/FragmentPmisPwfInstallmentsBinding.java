/*
 * Holds typed references to the required views of one inflated layout whose root is a
 * SwipeRefreshLayout: an empty-state include, two horizontal scroll views, a linear layout, a
 * progress-bar include and a RecyclerView. Both inflate overloads lead into bind. bind looks each
 * view up once and stops at the first absent one, throwing with that id's resource name. Otherwise
 * it builds the holder through the private constructor, so callers only read final fields tied to
 * the single view tree given to bind.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;
import com.fenriria.nepalpolice.framework.custom_views.ObservableHorizontalScrollView;

/**
 * The constructor is private, so every instance comes from bind, and every field is already
 * non-null when a caller receives it.
 */
public final class FragmentPmisPwfInstallmentsBinding implements ViewBinding {
    /**
     * This is the same object as swipeRefreshLayout; getRoot returns it with the narrower
     * SwipeRefreshLayout type instead of plain View.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    /**
     * This is a wrapper over the included layout, made by EmptyStateBinding.bind on the view under
     * R.id.emptyState, not the raw view itself.
     */
    @NonNull
    public final EmptyStateBinding emptyState;

    @NonNull
    public final ObservableHorizontalScrollView hsvPwfInstallmentsTableContent;

    @NonNull
    public final ObservableHorizontalScrollView hsvPwfInstallmentsTableTitle;

    @NonNull
    public final LinearLayout llPwfInstallments;

    /**
     * Like emptyState, this is a wrapper built by ProgressBarBinding.bind, so the include's own
     * children are reached through it.
     */
    @NonNull
    public final ProgressBarBinding progressBar;

    @NonNull
    public final RecyclerView rvPwfInstallments;

    /**
     * This is the root itself, not a child, because bind fills it by casting rootView.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private FragmentPmisPwfInstallmentsBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull EmptyStateBinding emptyState,
            @NonNull ObservableHorizontalScrollView hsvPwfInstallmentsTableContent,
            @NonNull ObservableHorizontalScrollView hsvPwfInstallmentsTableTitle,
            @NonNull LinearLayout llPwfInstallments, @NonNull ProgressBarBinding progressBar,
            @NonNull RecyclerView rvPwfInstallments,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.emptyState = emptyState;
        this.hsvPwfInstallmentsTableContent = hsvPwfInstallmentsTableContent;
        this.hsvPwfInstallmentsTableTitle = hsvPwfInstallmentsTableTitle;
        this.llPwfInstallments = llPwfInstallments;
        this.progressBar = progressBar;
        this.rvPwfInstallments = rvPwfInstallments;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPmisPwfInstallmentsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes have no container from which to build
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPmisPwfInstallmentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root rather than parent.
        // parent still supplies layout params, and the addView below attaches the root only when
        // asked.
        View root = inflater.inflate(R.layout.fragment_pmis_pwf_installments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If any required view is absent, bind throws here, so an unusable layout never yields a
        // binding.
        return bind(root);
    }

    @NonNull
    public static FragmentPmisPwfInstallmentsBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one leaves the block with its id.
        int id;
        // After a break, id still holds the id of the lookup that failed, and the code after the
        // block reports that id.
        missingId: {
            id = R.id.emptyState;
            View emptyState = rootView.findViewById(id);
            if (emptyState == null) {
                break missingId;
            }
            EmptyStateBinding binding_emptyState = EmptyStateBinding.bind(emptyState);

            id = R.id.hsvPwfInstallmentsTableContent;
            ObservableHorizontalScrollView hsvPwfInstallmentsTableContent = rootView.findViewById(id);
            if (hsvPwfInstallmentsTableContent == null) {
                break missingId;
            }

            id = R.id.hsvPwfInstallmentsTableTitle;
            ObservableHorizontalScrollView hsvPwfInstallmentsTableTitle = rootView.findViewById(id);
            if (hsvPwfInstallmentsTableTitle == null) {
                break missingId;
            }

            id = R.id.llPwfInstallments;
            LinearLayout llPwfInstallments = rootView.findViewById(id);
            if (llPwfInstallments == null) {
                break missingId;
            }

            id = R.id.progressBar;
            View progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

            id = R.id.rvPwfInstallments;
            RecyclerView rvPwfInstallments = rootView.findViewById(id);
            if (rvPwfInstallments == null) {
                break missingId;
            }

            // The root is taken by cast, not looked up. A root of any other view type throws
            // ClassCastException here, before the binding is built.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            return new FragmentPmisPwfInstallmentsBinding((SwipeRefreshLayout) rootView, binding_emptyState,
                    hsvPwfInstallmentsTableContent, hsvPwfInstallmentsTableTitle, llPwfInstallments,
                    binding_progressBar, rvPwfInstallments, swipeRefreshLayout);
        }
        // For example, if the title scroller is absent, id was last set to
        // R.id.hsvPwfInstallmentsTableTitle. The break then skips the return, and the message ends
        // with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

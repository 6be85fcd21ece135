/*
 * Ties the service layout's required views to final fields after one pass of lookups. The layout's
 * root is a SwipeRefreshLayout, and its children are an empty-state include, two
 * ObservableHorizontalScrollViews, a LinearLayout, a progress-bar include and a RecyclerView. Both
 * inflate overloads end in bind, which checks the children in order and throws for the first one
 * missing. The root doubles as the swipeRefreshLayout field, and the two includes are exposed as
 * their own binding objects.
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
 * Creation goes only through bind, which passes nothing null to the private constructor.
 */
public final class FragmentPmisServiceBinding implements ViewBinding {
    /**
     * getRoot returns this object, and the public swipeRefreshLayout field holds the same one.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    /**
     * This is the wrapper made by EmptyStateBinding.bind over the view under R.id.emptyState.
     */
    @NonNull
    public final EmptyStateBinding emptyState;

    @NonNull
    public final ObservableHorizontalScrollView hsvServiceTableContent;

    @NonNull
    public final ObservableHorizontalScrollView hsvServiceTableTitle;

    @NonNull
    public final LinearLayout llServiceDetails;

    /**
     * This is the wrapper made by ProgressBarBinding.bind over the view under R.id.progressBar.
     */
    @NonNull
    public final ProgressBarBinding progressBar;

    @NonNull
    public final RecyclerView rvServiceDetails;

    /**
     * This is set from the cast root view in bind, not from a findViewById result.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private FragmentPmisServiceBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull EmptyStateBinding emptyState,
            @NonNull ObservableHorizontalScrollView hsvServiceTableContent,
            @NonNull ObservableHorizontalScrollView hsvServiceTableTitle,
            @NonNull LinearLayout llServiceDetails, @NonNull ProgressBarBinding progressBar,
            @NonNull RecyclerView rvServiceDetails, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.emptyState = emptyState;
        this.hsvServiceTableContent = hsvServiceTableContent;
        this.hsvServiceTableTitle = hsvServiceTableTitle;
        this.llServiceDetails = llServiceDetails;
        this.progressBar = progressBar;
        this.rvServiceDetails = rvServiceDetails;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPmisServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout attributes have no container from which to build
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPmisServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout root rather than parent, yet parent still
        // supplies layout params. The following addView is what attaches the root, and only when
        // asked.
        View root = inflater.inflate(R.layout.fragment_pmis_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A layout missing any required view fails inside bind, so no binding is returned for it.
        return bind(root);
    }

    @NonNull
    public static FragmentPmisServiceBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one leaves the block with its id.
        int id;
        // After a break, id is the last value assigned, which is the id whose lookup came back
        // null.
        missingId: {
            id = R.id.emptyState;
            View emptyState = rootView.findViewById(id);
            if (emptyState == null) {
                break missingId;
            }
            EmptyStateBinding binding_emptyState = EmptyStateBinding.bind(emptyState);

            id = R.id.hsvServiceTableContent;
            ObservableHorizontalScrollView hsvServiceTableContent = rootView.findViewById(id);
            if (hsvServiceTableContent == null) {
                break missingId;
            }

            id = R.id.hsvServiceTableTitle;
            ObservableHorizontalScrollView hsvServiceTableTitle = rootView.findViewById(id);
            if (hsvServiceTableTitle == null) {
                break missingId;
            }

            id = R.id.llServiceDetails;
            LinearLayout llServiceDetails = rootView.findViewById(id);
            if (llServiceDetails == null) {
                break missingId;
            }

            id = R.id.progressBar;
            View progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            // The include is wrapped as soon as it is found, before the remaining lookups run.
            ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

            id = R.id.rvServiceDetails;
            RecyclerView rvServiceDetails = rootView.findViewById(id);
            if (rvServiceDetails == null) {
                break missingId;
            }

            // The root is cast rather than searched for. A root of another type throws
            // ClassCastException at this point.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            return new FragmentPmisServiceBinding((SwipeRefreshLayout) rootView, binding_emptyState,
                    hsvServiceTableContent, hsvServiceTableTitle, llServiceDetails,
                    binding_progressBar, rvServiceDetails, swipeRefreshLayout);
        }
        // For example, if llServiceDetails is absent, id was last set to R.id.llServiceDetails,
        // the break skips the return, and its full resource name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

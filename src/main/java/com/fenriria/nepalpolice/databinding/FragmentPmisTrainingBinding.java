/*
 * Binds the training layout, whose root is a SwipeRefreshLayout, to typed final fields covering an
 * empty-state include, two horizontal scroll views, a linear layout, a progress-bar include and a
 * RecyclerView. Both inflate overloads end in bind. bind checks the six children one after another
 * and aborts at the first missing one with a NullPointerException naming it. When all are present,
 * it wraps the includes in their own bindings and builds the holder through the private
 * constructor.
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
 * Because the constructor is private, a caller can obtain an instance only from bind, fully
 * populated.
 */
public final class FragmentPmisTrainingBinding implements ViewBinding {
    /**
     * This is the same object as swipeRefreshLayout, returned by getRoot typed as
     * SwipeRefreshLayout.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    /**
     * This holds the result of EmptyStateBinding.bind on the view under R.id.emptyState.
     */
    @NonNull
    public final EmptyStateBinding emptyState;

    @NonNull
    public final ObservableHorizontalScrollView hsvTrainingTableContent;

    @NonNull
    public final ObservableHorizontalScrollView hsvTrainingTableTitle;

    @NonNull
    public final LinearLayout llTrainingDetails;

    /**
     * This holds the result of ProgressBarBinding.bind on the view under R.id.progressBar.
     */
    @NonNull
    public final ProgressBarBinding progressBar;

    @NonNull
    public final RecyclerView rvTrainingDetails;

    /**
     * This is filled from the cast root in bind, never from a child lookup.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private FragmentPmisTrainingBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull EmptyStateBinding emptyState,
            @NonNull ObservableHorizontalScrollView hsvTrainingTableContent,
            @NonNull ObservableHorizontalScrollView hsvTrainingTableTitle,
            @NonNull LinearLayout llTrainingDetails, @NonNull ProgressBarBinding progressBar,
            @NonNull RecyclerView rvTrainingDetails,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.emptyState = emptyState;
        this.hsvTrainingTableContent = hsvTrainingTableContent;
        this.hsvTrainingTableTitle = hsvTrainingTableTitle;
        this.llTrainingDetails = llTrainingDetails;
        this.progressBar = progressBar;
        this.rvTrainingDetails = rvTrainingDetails;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPmisTrainingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's layout attributes cannot be turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPmisTrainingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated root as the return value instead of parent, while parent still
        // supplies layout params. Attaching is left to addView below.
        View root = inflater.inflate(R.layout.fragment_pmis_training, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A layout missing any required view makes bind throw, so nothing is returned for it.
        return bind(root);
    }

    @NonNull
    public static FragmentPmisTrainingBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one leaves the block with its id.
        int id;
        // Once a break happens, id keeps the value of the failed lookup, which the lines after the
        // block report.
        missingId: {
            id = R.id.emptyState;
            View emptyState = rootView.findViewById(id);
            if (emptyState == null) {
                break missingId;
            }
            EmptyStateBinding binding_emptyState = EmptyStateBinding.bind(emptyState);

            id = R.id.hsvTrainingTableContent;
            ObservableHorizontalScrollView hsvTrainingTableContent = rootView.findViewById(id);
            if (hsvTrainingTableContent == null) {
                break missingId;
            }

            id = R.id.hsvTrainingTableTitle;
            ObservableHorizontalScrollView hsvTrainingTableTitle = rootView.findViewById(id);
            if (hsvTrainingTableTitle == null) {
                break missingId;
            }

            id = R.id.llTrainingDetails;
            LinearLayout llTrainingDetails = rootView.findViewById(id);
            if (llTrainingDetails == null) {
                break missingId;
            }

            id = R.id.progressBar;
            View progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            // The progress-bar include is wrapped right away, before the RecyclerView lookup.
            ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

            id = R.id.rvTrainingDetails;
            RecyclerView rvTrainingDetails = rootView.findViewById(id);
            if (rvTrainingDetails == null) {
                break missingId;
            }

            // The root is obtained by cast, so a root of any other type throws ClassCastException
            // here.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            return new FragmentPmisTrainingBinding((SwipeRefreshLayout) rootView, binding_emptyState,
                    hsvTrainingTableContent, hsvTrainingTableTitle, llTrainingDetails,
                    binding_progressBar, rvTrainingDetails, swipeRefreshLayout);
        }
        // For example, if hsvTrainingTableContent is absent, id was last set to
        // R.id.hsvTrainingTableContent. The break skips every later lookup, and that id's full
        // resource name completes the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

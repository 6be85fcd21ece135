/*
 * Binds the relatives layout, whose root is a SwipeRefreshLayout, to typed fields: the empty-state
 * and progress-bar includes as their own bindings, a pair of horizontal scroll views, a linear
 * layout and a RecyclerView. inflate creates the view tree and passes it to bind. bind resolves
 * the six child lookups in a fixed order and gives up at the first null. Callers get either a
 * fully populated immutable holder or a NullPointerException naming the missing id.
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
 * Only bind creates instances, so a caller never sees a partly filled binding.
 */
public final class FragmentPmisRelativesBinding implements ViewBinding {
    /**
     * This shares its object with swipeRefreshLayout, and getRoot returns it typed as
     * SwipeRefreshLayout.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    /**
     * This holds EmptyStateBinding.bind applied to the view found under R.id.emptyState, so the
     * include's children are reached through this wrapper.
     */
    @NonNull
    public final EmptyStateBinding emptyState;

    @NonNull
    public final ObservableHorizontalScrollView hsvRelativesTableContent;

    @NonNull
    public final ObservableHorizontalScrollView hsvRelativesTableTitle;

    @NonNull
    public final LinearLayout llRelativesDetails;

    /**
     * This is a wrapper over the progress-bar include, built the same way as emptyState.
     */
    @NonNull
    public final ProgressBarBinding progressBar;

    @NonNull
    public final RecyclerView rvRelatives;

    /**
     * bind fills this from the root view, not from a child lookup.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private FragmentPmisRelativesBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull EmptyStateBinding emptyState,
            @NonNull ObservableHorizontalScrollView hsvRelativesTableContent,
            @NonNull ObservableHorizontalScrollView hsvRelativesTableTitle,
            @NonNull LinearLayout llRelativesDetails, @NonNull ProgressBarBinding progressBar,
            @NonNull RecyclerView rvRelatives, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.emptyState = emptyState;
        this.hsvRelativesTableContent = hsvRelativesTableContent;
        this.hsvRelativesTableTitle = hsvRelativesTableTitle;
        this.llRelativesDetails = llRelativesDetails;
        this.progressBar = progressBar;
        this.rvRelatives = rvRelatives;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPmisRelativesBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout attributes get no container to produce layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPmisRelativesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the inflated root instead of parent, while
        // parent still shapes the layout params. Attaching happens only through addView below.
        View root = inflater.inflate(R.layout.fragment_pmis_relatives, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind throws on the first required view it cannot find.
        return bind(root);
    }

    @NonNull
    public static FragmentPmisRelativesBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one leaves the block with its id.
        int id;
        // Each break leaves id set to the lookup that just failed, which the lines after the block
        // turn into the message.
        missingId: {
            id = R.id.emptyState;
            View emptyState = rootView.findViewById(id);
            if (emptyState == null) {
                break missingId;
            }
            // The raw include view is wrapped immediately, and only the wrapper reaches the
            // constructor.
            EmptyStateBinding binding_emptyState = EmptyStateBinding.bind(emptyState);

            id = R.id.hsvRelativesTableContent;
            ObservableHorizontalScrollView hsvRelativesTableContent = rootView.findViewById(id);
            if (hsvRelativesTableContent == null) {
                break missingId;
            }

            id = R.id.hsvRelativesTableTitle;
            ObservableHorizontalScrollView hsvRelativesTableTitle = rootView.findViewById(id);
            if (hsvRelativesTableTitle == null) {
                break missingId;
            }

            id = R.id.llRelativesDetails;
            LinearLayout llRelativesDetails = rootView.findViewById(id);
            if (llRelativesDetails == null) {
                break missingId;
            }

            id = R.id.progressBar;
            View progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

            id = R.id.rvRelatives;
            RecyclerView rvRelatives = rootView.findViewById(id);
            if (rvRelatives == null) {
                break missingId;
            }

            // A root that is not a SwipeRefreshLayout makes this cast throw ClassCastException
            // instead of the missing-view error.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            return new FragmentPmisRelativesBinding((SwipeRefreshLayout) rootView, binding_emptyState,
                    hsvRelativesTableContent, hsvRelativesTableTitle, llRelativesDetails,
                    binding_progressBar, rvRelatives, swipeRefreshLayout);
        }
        // For example, if the RecyclerView is absent, every earlier lookup succeeds and id ends as
        // R.id.rvRelatives. getResourceName then expands it to its full resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

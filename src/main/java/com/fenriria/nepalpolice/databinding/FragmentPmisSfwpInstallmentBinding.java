/*
 * Exposes the required views of a layout rooted in a SwipeRefreshLayout as final fields, resolved
 * once. Besides the empty-state and progress-bar includes, two ObservableHorizontalScrollViews, a
 * LinearLayout and a RecyclerView, this layout also needs a NestedScrollView. inflate builds the
 * tree and hands it to bind. bind runs seven child lookups in order, then either throws for the
 * first missing id or fills the holder through the private constructor.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;
import com.fenriria.nepalpolice.framework.custom_views.ObservableHorizontalScrollView;

/**
 * With the constructor private, bind is the only entry point, and it never produces a binding with
 * a null field.
 */
public final class FragmentPmisSfwpInstallmentBinding implements ViewBinding {
    /**
     * This is the same object as swipeRefreshLayout, returned by getRoot with the
     * SwipeRefreshLayout type.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    /**
     * This wraps the include found under R.id.emptyState through EmptyStateBinding.bind. It is a
     * separate required view from nsvEmptyState.
     */
    @NonNull
    public final EmptyStateBinding emptyState;

    @NonNull
    public final ObservableHorizontalScrollView hsvSfwpInstallmentsTableContent;

    @NonNull
    public final ObservableHorizontalScrollView hsvSfwpInstallmentsTableTitle;

    @NonNull
    public final LinearLayout llSfwpInstallments;

    /**
     * This is the one required view of this binding that the other layouts here do not have. bind
     * looks it up after llSfwpInstallments and before the progress-bar include.
     */
    @NonNull
    public final NestedScrollView nsvEmptyState;

    /**
     * This is a wrapper made by ProgressBarBinding.bind, so it is not the raw view.
     */
    @NonNull
    public final ProgressBarBinding progressBar;

    @NonNull
    public final RecyclerView rvSfwpInstallments;

    /**
     * bind fills this by casting the root, so it always equals getRoot.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The parameter order matches the field order, with nsvEmptyState placed between
     * llSfwpInstallments and progressBar, and the call in bind passes its arguments in that same
     * order.
     */
    private FragmentPmisSfwpInstallmentBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull EmptyStateBinding emptyState,
            @NonNull ObservableHorizontalScrollView hsvSfwpInstallmentsTableContent,
            @NonNull ObservableHorizontalScrollView hsvSfwpInstallmentsTableTitle,
            @NonNull LinearLayout llSfwpInstallments, @NonNull NestedScrollView nsvEmptyState,
            @NonNull ProgressBarBinding progressBar, @NonNull RecyclerView rvSfwpInstallments,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.emptyState = emptyState;
        this.hsvSfwpInstallmentsTableContent = hsvSfwpInstallmentsTableContent;
        this.hsvSfwpInstallmentsTableTitle = hsvSfwpInstallmentsTableTitle;
        this.llSfwpInstallments = llSfwpInstallments;
        this.nsvEmptyState = nsvEmptyState;
        this.progressBar = progressBar;
        this.rvSfwpInstallments = rvSfwpInstallments;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPmisSfwpInstallmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout attributes have no container to produce layout
        // params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPmisSfwpInstallmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the inflated root itself rather than parent. parent still
        // decides the layout params, and addView below does the attaching only when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.fragment_pmis_sfwp_installment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind throws if any of the seven child views is absent.
        return bind(root);
    }

    @NonNull
    public static FragmentPmisSfwpInstallmentBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one leaves the block with its id.
        int id;
        // A break leaves id at the value assigned just before the failed lookup, and the code
        // after the block reports it.
        missingId: {
            id = R.id.emptyState;
            View emptyState = rootView.findViewById(id);
            if (emptyState == null) {
                break missingId;
            }
            EmptyStateBinding binding_emptyState = EmptyStateBinding.bind(emptyState);

            id = R.id.hsvSfwpInstallmentsTableContent;
            ObservableHorizontalScrollView hsvSfwpInstallmentsTableContent = rootView.findViewById(id);
            if (hsvSfwpInstallmentsTableContent == null) {
                break missingId;
            }

            id = R.id.hsvSfwpInstallmentsTableTitle;
            ObservableHorizontalScrollView hsvSfwpInstallmentsTableTitle = rootView.findViewById(id);
            if (hsvSfwpInstallmentsTableTitle == null) {
                break missingId;
            }

            id = R.id.llSfwpInstallments;
            LinearLayout llSfwpInstallments = rootView.findViewById(id);
            if (llSfwpInstallments == null) {
                break missingId;
            }

            // An absent NestedScrollView stops binding with its own id, even though the emptyState
            // include before it was found.
            id = R.id.nsvEmptyState;
            NestedScrollView nsvEmptyState = rootView.findViewById(id);
            if (nsvEmptyState == null) {
                break missingId;
            }

            id = R.id.progressBar;
            View progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

            id = R.id.rvSfwpInstallments;
            RecyclerView rvSfwpInstallments = rootView.findViewById(id);
            if (rvSfwpInstallments == null) {
                break missingId;
            }

            // The root is cast instead of looked up. A root of another type throws
            // ClassCastException here.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            return new FragmentPmisSfwpInstallmentBinding((SwipeRefreshLayout) rootView, binding_emptyState,
                    hsvSfwpInstallmentsTableContent, hsvSfwpInstallmentsTableTitle, llSfwpInstallments,
                    nsvEmptyState, binding_progressBar, rvSfwpInstallments, swipeRefreshLayout);
        }
        // For example, if nsvEmptyState is absent, the earlier lookups pass and id ends as
        // R.id.nsvEmptyState. getResourceName gives its full name for the message, and the
        // progress-bar and RecyclerView lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

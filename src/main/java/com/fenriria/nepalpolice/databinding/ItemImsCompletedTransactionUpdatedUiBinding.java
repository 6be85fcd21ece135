/*
 * Holds references to the views of an expandable completed-transaction card: a CardView root with
 * a summary ConstraintLayout, an arrow icon, title and body text pairs for code, date and office,
 * and a horizontally scrollable RecyclerView with an empty-state text. Both inflate methods build
 * the tree from R.layout.item_ims_completed_transaction_updated_ui and pass its root to bind. bind
 * also accepts an existing card view. It finds all eleven children in a fixed order before calling
 * the private constructor, so a returned binding has no null field; the first missing child makes
 * it throw with that child's resource name.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class ItemImsCompletedTransactionUpdatedUiBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Container of the basic detail rows; a lookup target of its own, separate from the text views
     * it may hold.
     */
    @NonNull
    public final ConstraintLayout clBasicDetails;

    /**
     * Found separately from rvTransactionItems, so callers can address the scroll container and
     * the list independently.
     */
    @NonNull
    public final HorizontalScrollView hsvTransactionItems;

    @NonNull
    public final ImageView ivArrow;

    /**
     * Right after inflation this list has no item views; its adapter and layout manager are left
     * to the caller.
     */
    @NonNull
    public final RecyclerView rvTransactionItems;

    /**
     * Bound separately from rvTransactionItems so callers can switch between the list and this
     * text when there are no items.
     */
    @NonNull
    public final TextView tvEmptyState;

    /**
     * Body and title views come in pairs (office, code, date); each pair is two separate IDs, and
     * both must be present in the layout.
     */
    @NonNull
    public final TextView tvFromOfficeBody;

    @NonNull
    public final TextView tvFromOfficeTitle;

    @NonNull
    public final TextView tvTransactionCodeBody;

    @NonNull
    public final TextView tvTransactionCodeTitle;

    @NonNull
    public final TextView tvTransactionDateBody;

    @NonNull
    public final TextView tvTransactionDateTitle;

    private ItemImsCompletedTransactionUpdatedUiBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clBasicDetails, @NonNull HorizontalScrollView hsvTransactionItems, @NonNull ImageView ivArrow, @NonNull RecyclerView rvTransactionItems, @NonNull TextView tvEmptyState, @NonNull TextView tvFromOfficeBody, @NonNull TextView tvFromOfficeTitle, @NonNull TextView tvTransactionCodeBody, @NonNull TextView tvTransactionCodeTitle, @NonNull TextView tvTransactionDateBody, @NonNull TextView tvTransactionDateTitle) {
        this.rootView = rootView;
        this.clBasicDetails = clBasicDetails;
        this.hsvTransactionItems = hsvTransactionItems;
        this.ivArrow = ivArrow;
        this.rvTransactionItems = rvTransactionItems;
        this.tvEmptyState = tvEmptyState;
        this.tvFromOfficeBody = tvFromOfficeBody;
        this.tvFromOfficeTitle = tvFromOfficeTitle;
        this.tvTransactionCodeBody = tvTransactionCodeBody;
        this.tvTransactionCodeTitle = tvTransactionCodeTitle;
        this.tvTransactionDateBody = tvTransactionDateBody;
        this.tvTransactionDateTitle = tvTransactionDateTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImsCompletedTransactionUpdatedUiBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the card gets no layout params from a container until it
        // is added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImsCompletedTransactionUpdatedUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the card, not parent. addView then runs
        // only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_ims_completed_transaction_updated_ui, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImsCompletedTransactionUpdatedUiBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by resource name.
        int id;
        missingId: {
            id = R.id.clBasicDetails;
            // findViewById casts its result to the declared type on assignment. A view found under
            // this ID that is not a ConstraintLayout therefore throws ClassCastException rather
            // than reaching the null check.
            ConstraintLayout clBasicDetails = rootView.findViewById(id);
            if (clBasicDetails == null) {
                break missingId;
            }

            id = R.id.hsvTransactionItems;
            HorizontalScrollView hsvTransactionItems = rootView.findViewById(id);
            if (hsvTransactionItems == null) {
                break missingId;
            }

            // Uses the underscore ID iv_arrow while the other IDs here are camelCase; the layout
            // must use this exact name.
            id = R.id.iv_arrow;
            ImageView ivArrow = rootView.findViewById(id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.rvTransactionItems;
            // findViewById also searches the root itself and all descendants, so this finds the
            // list wherever it sits inside the card.
            RecyclerView rvTransactionItems = rootView.findViewById(id);
            if (rvTransactionItems == null) {
                break missingId;
            }

            id = R.id.tvEmptyState;
            TextView tvEmptyState = rootView.findViewById(id);
            if (tvEmptyState == null) {
                break missingId;
            }

            id = R.id.tvFromOfficeBody;
            TextView tvFromOfficeBody = rootView.findViewById(id);
            if (tvFromOfficeBody == null) {
                break missingId;
            }

            id = R.id.tvFromOfficeTitle;
            TextView tvFromOfficeTitle = rootView.findViewById(id);
            if (tvFromOfficeTitle == null) {
                break missingId;
            }

            id = R.id.tvTransactionCodeBody;
            TextView tvTransactionCodeBody = rootView.findViewById(id);
            if (tvTransactionCodeBody == null) {
                break missingId;
            }

            id = R.id.tvTransactionCodeTitle;
            TextView tvTransactionCodeTitle = rootView.findViewById(id);
            if (tvTransactionCodeTitle == null) {
                break missingId;
            }

            id = R.id.tvTransactionDateBody;
            TextView tvTransactionDateBody = rootView.findViewById(id);
            if (tvTransactionDateBody == null) {
                break missingId;
            }

            id = R.id.tvTransactionDateTitle;
            TextView tvTransactionDateTitle = rootView.findViewById(id);
            // Eleventh and last check; reaching the constructor means all eleven lookups returned
            // non-null views.
            if (tvTransactionDateTitle == null) {
                break missingId;
            }

            // The cast of the root to CardView happens only here, after all lookups, so a root of
            // another type surfaces as ClassCastException rather than a missing-view error.
            return new ItemImsCompletedTransactionUpdatedUiBinding((CardView) rootView, clBasicDetails, hsvTransactionItems, ivArrow, rvTransactionItems, tvEmptyState, tvFromOfficeBody, tvFromOfficeTitle, tvTransactionCodeBody, tvTransactionCodeTitle, tvTransactionDateBody, tvTransactionDateTitle);
        }
        // id holds whichever of the eleven IDs failed. For example, if tvEmptyState is absent, id
        // is R.id.tvEmptyState and the later lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds references to the five text views of one content row in a completed transaction's item
 * list, under a LinearLayout root. Both inflate methods build the tree from
 * R.layout.item_ims_completed_transaction_items_content and pass its root to bind, which also
 * accepts an existing view. bind checks the five IDs in a fixed order and constructs the binding
 * only when all are found, so no field of a returned instance is null.
 * ItemImsCompletedTransactionItemsHeaderBinding uses the same IDs and field names on another
 * layout.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class ItemImsCompletedTransactionItemsContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each field points into the tree under rootView; the binding keeps only references, so all
     * text changes go straight to the displayed views.
     */
    @NonNull
    public final AppCompatTextView tvInventorySubCategory;

    @NonNull
    public final AppCompatTextView tvReceivedNumber;

    @NonNull
    public final AppCompatTextView tvSerialNumber;

    @NonNull
    public final AppCompatTextView tvSuppliedNumber;

    @NonNull
    public final AppCompatTextView tvUniqueNumber;

    private ItemImsCompletedTransactionItemsContentBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvInventorySubCategory, @NonNull AppCompatTextView tvReceivedNumber, @NonNull AppCompatTextView tvSerialNumber, @NonNull AppCompatTextView tvSuppliedNumber, @NonNull AppCompatTextView tvUniqueNumber) {
        this.rootView = rootView;
        this.tvInventorySubCategory = tvInventorySubCategory;
        this.tvReceivedNumber = tvReceivedNumber;
        this.tvSerialNumber = tvSerialNumber;
        this.tvSuppliedNumber = tvSuppliedNumber;
        this.tvUniqueNumber = tvUniqueNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImsCompletedTransactionItemsContentBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the row without layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImsCompletedTransactionItemsContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the row itself, not parent. When
        // attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.item_ims_completed_transaction_items_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImsCompletedTransactionItemsContentBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by resource name.
        int id;
        missingId: {
            // Lookups run in this order, so if both tvInventorySubCategory and tvSerialNumber are
            // absent, only tvInventorySubCategory is reported.
            id = R.id.tvInventorySubCategory;
            AppCompatTextView tvInventorySubCategory = rootView.findViewById(id);
            if (tvInventorySubCategory == null) {
                break missingId;
            }

            id = R.id.tvReceivedNumber;
            AppCompatTextView tvReceivedNumber = rootView.findViewById(id);
            if (tvReceivedNumber == null) {
                break missingId;
            }

            id = R.id.tvSerialNumber;
            AppCompatTextView tvSerialNumber = rootView.findViewById(id);
            if (tvSerialNumber == null) {
                break missingId;
            }

            id = R.id.tvSuppliedNumber;
            AppCompatTextView tvSuppliedNumber = rootView.findViewById(id);
            if (tvSuppliedNumber == null) {
                break missingId;
            }

            id = R.id.tvUniqueNumber;
            AppCompatTextView tvUniqueNumber = rootView.findViewById(id);
            if (tvUniqueNumber == null) {
                break missingId;
            }

            // The LinearLayout cast happens only after all five lookups succeed. A root of another
            // type therefore throws ClassCastException here rather than the missing-view error.
            return new ItemImsCompletedTransactionItemsContentBinding((LinearLayout) rootView, tvInventorySubCategory, tvReceivedNumber, tvSerialNumber, tvSuppliedNumber, tvUniqueNumber);
        }
        // id holds the ID of the lookup that broke out, and getResourceName turns it into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

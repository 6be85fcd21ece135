/*
 * Holds references to the five text views of the header row for a completed transaction's item
 * list, under a LinearLayout root. It reads R.layout.item_ims_completed_transaction_items_header
 * but finds the same IDs and exposes the same fields as
 * ItemImsCompletedTransactionItemsContentBinding. Both inflate methods end in bind, which can also
 * wrap an existing view. bind searches for each ID in order and calls the private constructor only
 * after all five are found; otherwise it throws.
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

public final class ItemImsCompletedTransactionItemsHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same ID and field name as in the content row binding, so code setting header and content
     * text reaches the columns by the same names.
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

    private ItemImsCompletedTransactionItemsHeaderBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvInventorySubCategory, @NonNull AppCompatTextView tvReceivedNumber, @NonNull AppCompatTextView tvSerialNumber, @NonNull AppCompatTextView tvSuppliedNumber, @NonNull AppCompatTextView tvUniqueNumber) {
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
    public static ItemImsCompletedTransactionItemsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the header root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImsCompletedTransactionItemsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the header view itself comes back, not parent. attachToParent
        // true requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_ims_completed_transaction_items_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImsCompletedTransactionItemsHeaderBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by resource name.
        int id;
        missingId: {
            id = R.id.tvInventorySubCategory;
            // findViewById casts to AppCompatTextView on assignment, so a view with this ID of
            // another type throws ClassCastException instead of reaching the null check.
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

            // Last lookup: if only tvUniqueNumber is absent, the four earlier finds are discarded
            // and the error names tvUniqueNumber.
            id = R.id.tvUniqueNumber;
            AppCompatTextView tvUniqueNumber = rootView.findViewById(id);
            if (tvUniqueNumber == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only now, after every child has been found.
            return new ItemImsCompletedTransactionItemsHeaderBinding((LinearLayout) rootView, tvInventorySubCategory, tvReceivedNumber, tvSerialNumber, tvSuppliedNumber, tvUniqueNumber);
        }
        // id is the ID whose lookup returned null, since each step sets id before searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

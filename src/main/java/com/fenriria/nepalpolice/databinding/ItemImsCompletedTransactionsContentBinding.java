/*
 * Holds references to the five text views of one row in the completed-transactions list, under a
 * LinearLayout root. Both inflate methods build the tree from
 * R.layout.item_ims_completed_transactions_content and hand the root to bind, which can also wrap
 * an existing row. bind looks up the five IDs in order and calls the private constructor only
 * after all are found, so returned bindings have no null fields. A missing view makes bind throw,
 * naming that view's ID.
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

public final class ItemImsCompletedTransactionsContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field is a direct reference into the tree under rootView, fixed at bind time and
     * never reassigned.
     */
    @NonNull
    public final AppCompatTextView tvCode;

    @NonNull
    public final AppCompatTextView tvDate;

    @NonNull
    public final AppCompatTextView tvFromOffice;

    @NonNull
    public final AppCompatTextView tvFromOfficeDepartment;

    @NonNull
    public final AppCompatTextView tvSerialNumber;

    private ItemImsCompletedTransactionsContentBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvCode, @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvFromOffice, @NonNull AppCompatTextView tvFromOfficeDepartment, @NonNull AppCompatTextView tvSerialNumber) {
        this.rootView = rootView;
        this.tvCode = tvCode;
        this.tvDate = tvDate;
        this.tvFromOffice = tvFromOffice;
        this.tvFromOfficeDepartment = tvFromOfficeDepartment;
        this.tvSerialNumber = tvSerialNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImsCompletedTransactionsContentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the row gets no layout params from a container until added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImsCompletedTransactionsContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the row itself is returned rather than parent. attachToParent
        // true requires parent to be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.item_ims_completed_transactions_content, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImsCompletedTransactionsContentBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by resource name.
        int id;
        missingId: {
            id = R.id.tvCode;
            // The found view is cast to AppCompatTextView on assignment, so a view of another type
            // under tvCode throws ClassCastException before the null check.
            AppCompatTextView tvCode = rootView.findViewById(id);
            if (tvCode == null) {
                break missingId;
            }

            id = R.id.tvDate;
            AppCompatTextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvFromOffice;
            AppCompatTextView tvFromOffice = rootView.findViewById(id);
            if (tvFromOffice == null) {
                break missingId;
            }

            // Checked after tvFromOffice: if both are absent, only tvFromOffice is named in the
            // error.
            id = R.id.tvFromOfficeDepartment;
            AppCompatTextView tvFromOfficeDepartment = rootView.findViewById(id);
            if (tvFromOfficeDepartment == null) {
                break missingId;
            }

            id = R.id.tvSerialNumber;
            AppCompatTextView tvSerialNumber = rootView.findViewById(id);
            if (tvSerialNumber == null) {
                break missingId;
            }

            // The LinearLayout cast happens only after all five lookups succeed, so a root of
            // another type throws ClassCastException here.
            return new ItemImsCompletedTransactionsContentBinding((LinearLayout) rootView, tvCode, tvDate, tvFromOffice, tvFromOfficeDepartment, tvSerialNumber);
        }
        // id was set just before the failing lookup, so getResourceName resolves the ID of the
        // first missing view in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

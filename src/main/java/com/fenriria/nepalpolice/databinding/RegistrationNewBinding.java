/*
 * Holds typed references to the views of the registration_new layout, so callers can reach its
 * buttons, text fields, cards, containers and labels without searching the view tree themselves.
 * Callers either inflate the layout with one of the two inflate methods, both of which end in
 * bind, or call bind on a view tree they already have. bind looks up each view by id in a fixed
 * order and throws at the first id it cannot find, so a binding object exists only when every
 * reference was found. The root is kept both as rootView and as rlRegistration, and getRoot hands
 * it back to whoever must place it on screen.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenriria.nepalpolice.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implementing ViewBinding lets callers treat this like any other binding through getRoot; every
 * field is final and set once in the private constructor, so the references never change after
 * bind returns.
 */
public final class RegistrationNewBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppCompatButton btnRegister;

    @NonNull
    public final CardView cvDistrict;

    @NonNull
    public final CardView cvIncidentCategory;

    @NonNull
    public final CardView cvMunicipality;

    @NonNull
    public final CardView cvProvince;

    @NonNull
    public final TextInputEditText etConfirmPassword;

    @NonNull
    public final TextInputEditText etEmail;

    @NonNull
    public final TextInputEditText etFirstName;

    @NonNull
    public final TextInputEditText etLastName;

    @NonNull
    public final TextInputEditText etMobileNumber;

    @NonNull
    public final TextInputEditText etPassword;

    @NonNull
    public final CircleImageView ivProfilePic;

    @NonNull
    public final LinearLayout llConfirmPassword;

    @NonNull
    public final LinearLayout llEmail;

    @NonNull
    public final LinearLayout llFirstName;

    @NonNull
    public final LinearLayout llLastName;

    @NonNull
    public final LinearLayout llMobileNumber;

    @NonNull
    public final LinearLayout llPassword;

    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final RelativeLayout rlLoginDetails;

    @NonNull
    public final RelativeLayout rlProfilePic;

    /**
     * Unlike the other fields this one is never looked up by id: bind stores the root view itself
     * here.
     */
    @NonNull
    public final CoordinatorLayout rlRegistration;

    @NonNull
    public final TextInputLayout tilConfirmPassword;

    @NonNull
    public final TextInputLayout tilEmail;

    @NonNull
    public final TextInputLayout tilEtPassword;

    @NonNull
    public final TextInputLayout tilFirstName;

    @NonNull
    public final TextInputLayout tilLastName;

    @NonNull
    public final TextInputLayout tilMobileNumber;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView tvDistrict;

    @NonNull
    public final AppCompatTextView tvMunicipality;

    @NonNull
    public final AppCompatTextView tvProvince;

    /**
     * Private so that the only way in is bind, which has already confirmed that every argument is
     * non-null before calling this.
     */
    private RegistrationNewBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppCompatButton btnRegister, @NonNull CardView cvDistrict,
            @NonNull CardView cvIncidentCategory, @NonNull CardView cvMunicipality,
            @NonNull CardView cvProvince, @NonNull TextInputEditText etConfirmPassword,
            @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etFirstName,
            @NonNull TextInputEditText etLastName, @NonNull TextInputEditText etMobileNumber,
            @NonNull TextInputEditText etPassword, @NonNull CircleImageView ivProfilePic,
            @NonNull LinearLayout llConfirmPassword, @NonNull LinearLayout llEmail,
            @NonNull LinearLayout llFirstName, @NonNull LinearLayout llLastName,
            @NonNull LinearLayout llMobileNumber, @NonNull LinearLayout llPassword,
            @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlLoginDetails,
            @NonNull RelativeLayout rlProfilePic, @NonNull CoordinatorLayout rlRegistration,
            @NonNull TextInputLayout tilConfirmPassword, @NonNull TextInputLayout tilEmail,
            @NonNull TextInputLayout tilEtPassword, @NonNull TextInputLayout tilFirstName,
            @NonNull TextInputLayout tilLastName, @NonNull TextInputLayout tilMobileNumber,
            @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvDistrict,
            @NonNull AppCompatTextView tvMunicipality, @NonNull AppCompatTextView tvProvince) {
        this.rootView = rootView;
        this.btnRegister = btnRegister;
        this.cvDistrict = cvDistrict;
        this.cvIncidentCategory = cvIncidentCategory;
        this.cvMunicipality = cvMunicipality;
        this.cvProvince = cvProvince;
        this.etConfirmPassword = etConfirmPassword;
        this.etEmail = etEmail;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.etMobileNumber = etMobileNumber;
        this.etPassword = etPassword;
        this.ivProfilePic = ivProfilePic;
        this.llConfirmPassword = llConfirmPassword;
        this.llEmail = llEmail;
        this.llFirstName = llFirstName;
        this.llLastName = llLastName;
        this.llMobileNumber = llMobileNumber;
        this.llPassword = llPassword;
        this.rlBottom = rlBottom;
        this.rlLoginDetails = rlLoginDetails;
        this.rlProfilePic = rlProfilePic;
        this.rlRegistration = rlRegistration;
        this.tilConfirmPassword = tilConfirmPassword;
        this.tilEmail = tilEmail;
        this.tilEtPassword = tilEtPassword;
        this.tilFirstName = tilFirstName;
        this.tilLastName = tilLastName;
        this.tilMobileNumber = tilMobileNumber;
        this.toolbar = toolbar;
        this.tvDistrict = tvDistrict;
        this.tvMunicipality = tvMunicipality;
        this.tvProvince = tvProvince;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RegistrationNewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the root is created with no layout params from a parent
        // and is attached to nothing; the caller must add getRoot to a tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RegistrationNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false even when attachToParent is true makes LayoutInflater return the layout's
        // own root rather than parent, while still using parent, if given, to build the root's
        // layout params; bind needs that root, since with true it would get and cast the parent
        // instead.
        View root = inflater.inflate(R.layout.registration_new, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflation, which requires parent to be non-null
            // whenever attachToParent is true, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RegistrationNewBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Any break jumps past the return to the error code after the block, and id still holds
        // the last id tried, which is how the thrown message names the view that was absent.
        missingId: {
            // Worked case: if btnRegister is present but cvDistrict is not, the first check
            // passes, id becomes R.id.cvDistrict, the lookup returns null, the block is left and
            // the message names cvDistrict; views later in the order are not checked at all.
            id = R.id.btnRegister;
            // findViewById searches the root and its descendants and returns null when nothing
            // matches; if two views share an id, whichever the search meets first is bound.
            AppCompatButton btnRegister = rootView.findViewById(id);
            if (btnRegister == null) {
                break missingId;
            }

            id = R.id.cvDistrict;
            CardView cvDistrict = rootView.findViewById(id);
            if (cvDistrict == null) {
                break missingId;
            }

            id = R.id.cvIncidentCategory;
            CardView cvIncidentCategory = rootView.findViewById(id);
            if (cvIncidentCategory == null) {
                break missingId;
            }

            id = R.id.cvMunicipality;
            CardView cvMunicipality = rootView.findViewById(id);
            if (cvMunicipality == null) {
                break missingId;
            }

            id = R.id.cvProvince;
            CardView cvProvince = rootView.findViewById(id);
            if (cvProvince == null) {
                break missingId;
            }

            id = R.id.etConfirmPassword;
            TextInputEditText etConfirmPassword = rootView.findViewById(id);
            if (etConfirmPassword == null) {
                break missingId;
            }

            id = R.id.etEmail;
            TextInputEditText etEmail = rootView.findViewById(id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.etFirstName;
            TextInputEditText etFirstName = rootView.findViewById(id);
            if (etFirstName == null) {
                break missingId;
            }

            id = R.id.etLastName;
            TextInputEditText etLastName = rootView.findViewById(id);
            if (etLastName == null) {
                break missingId;
            }

            id = R.id.etMobileNumber;
            TextInputEditText etMobileNumber = rootView.findViewById(id);
            if (etMobileNumber == null) {
                break missingId;
            }

            id = R.id.etPassword;
            TextInputEditText etPassword = rootView.findViewById(id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.ivProfilePic;
            CircleImageView ivProfilePic = rootView.findViewById(id);
            if (ivProfilePic == null) {
                break missingId;
            }

            id = R.id.llConfirmPassword;
            LinearLayout llConfirmPassword = rootView.findViewById(id);
            if (llConfirmPassword == null) {
                break missingId;
            }

            id = R.id.llEmail;
            LinearLayout llEmail = rootView.findViewById(id);
            if (llEmail == null) {
                break missingId;
            }

            id = R.id.llFirstName;
            LinearLayout llFirstName = rootView.findViewById(id);
            if (llFirstName == null) {
                break missingId;
            }

            id = R.id.llLastName;
            LinearLayout llLastName = rootView.findViewById(id);
            if (llLastName == null) {
                break missingId;
            }

            id = R.id.llMobileNumber;
            LinearLayout llMobileNumber = rootView.findViewById(id);
            if (llMobileNumber == null) {
                break missingId;
            }

            id = R.id.llPassword;
            LinearLayout llPassword = rootView.findViewById(id);
            if (llPassword == null) {
                break missingId;
            }

            id = R.id.rlBottom;
            RelativeLayout rlBottom = rootView.findViewById(id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.rlLoginDetails;
            RelativeLayout rlLoginDetails = rootView.findViewById(id);
            if (rlLoginDetails == null) {
                break missingId;
            }

            id = R.id.rlProfilePic;
            RelativeLayout rlProfilePic = rootView.findViewById(id);
            if (rlProfilePic == null) {
                break missingId;
            }

            // The root has no lookup and no null check because it is already in hand; if it is
            // some other type the cast throws ClassCastException instead of the missing-view
            // error.
            CoordinatorLayout rlRegistration = (CoordinatorLayout) rootView;

            // The lookups resume after the root step, so the order of ids in the error path still
            // follows this listing.
            id = R.id.tilConfirmPassword;
            TextInputLayout tilConfirmPassword = rootView.findViewById(id);
            if (tilConfirmPassword == null) {
                break missingId;
            }

            id = R.id.tilEmail;
            TextInputLayout tilEmail = rootView.findViewById(id);
            if (tilEmail == null) {
                break missingId;
            }

            id = R.id.tilEtPassword;
            TextInputLayout tilEtPassword = rootView.findViewById(id);
            if (tilEtPassword == null) {
                break missingId;
            }

            id = R.id.tilFirstName;
            TextInputLayout tilFirstName = rootView.findViewById(id);
            if (tilFirstName == null) {
                break missingId;
            }

            id = R.id.tilLastName;
            TextInputLayout tilLastName = rootView.findViewById(id);
            if (tilLastName == null) {
                break missingId;
            }

            id = R.id.tilMobileNumber;
            TextInputLayout tilMobileNumber = rootView.findViewById(id);
            if (tilMobileNumber == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvDistrict;
            AppCompatTextView tvDistrict = rootView.findViewById(id);
            if (tvDistrict == null) {
                break missingId;
            }

            id = R.id.tvMunicipality;
            AppCompatTextView tvMunicipality = rootView.findViewById(id);
            if (tvMunicipality == null) {
                break missingId;
            }

            id = R.id.tvProvince;
            AppCompatTextView tvProvince = rootView.findViewById(id);
            if (tvProvince == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the root appears twice in the arguments,
            // once as rootView and once as rlRegistration.
            return new RegistrationNewBinding((CoordinatorLayout) rootView, btnRegister, cvDistrict,
                    cvIncidentCategory, cvMunicipality, cvProvince, etConfirmPassword, etEmail,
                    etFirstName, etLastName, etMobileNumber, etPassword, ivProfilePic,
                    llConfirmPassword, llEmail, llFirstName, llLastName, llMobileNumber, llPassword,
                    rlBottom, rlLoginDetails, rlProfilePic, rlRegistration, tilConfirmPassword,
                    tilEmail, tilEtPassword, tilFirstName, tilLastName, tilMobileNumber, toolbar,
                    tvDistrict, tvMunicipality, tvProvince);
        }
        // Reached only through a break. getResourceName gives the full package:type/entry form, so
        // a missing tvProvince would be reported as com.fenriria.nepalpolice:id/tvProvince.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null is what lets bind keep its @NonNull return type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

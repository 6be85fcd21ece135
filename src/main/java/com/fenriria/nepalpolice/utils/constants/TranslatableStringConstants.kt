/*
 * Exposes localized user-facing messages as properties read through a stored Android Context. init
 * must run with a Context before any property is read; each property then calls getString on that
 * context at every access, so no text is cached.
 */
package com.fenriria.nepalpolice.utils.constants

import android.content.Context
import com.fenriria.nepalpolice.R
import timber.log.Timber

object TranslatableStringConstants {

    /**
     * Null until init is called; the object holds whatever Context it is given for as long as the
     * object itself lives.
     */
    private var context: Context? = null

    /**
     * A later call replaces the stored context, so messages come from whichever context was passed
     * last.
     */
    fun init(context: Context) {
        Timber.v("Initializing ${this.javaClass}")
        this.context = context
    }

    /**
     * If init has not run, context?. yields null and !! throws NullPointerException instead of
     * returning text; every property below follows this same pattern.
     */
    val NO_RECORDS_FOUND get() = context?.getString(R.string.no_records_found)!!

    val PERMISSIONS_ARE_REQUIRED_TO_USE_EMERGENCY_NUMBERS get() = context?.getString(R.string.permissions_are_required_to_use_emergency_numbers)!!
    val PERMISSIONS_ARE_REQUIRED_FOR_USING_REPORT_INCIDENT get() = context?.getString(R.string.permissions_are_required_for_using_report_incident)!!
    val PERMISSIONS_ARE_REQUIRED_FOR_USING_REPORT_COVID get() = context?.getString(R.string.permissions_are_required_for_using_report_covid)!!
    val PERMISSIONS_ARE_REQUIRED_FOR_VIEWING_ASSIGNED_INCIDENT_DETAILS get() = context?.getString(R.string.permissions_are_required_for_viewing_assigned_incident_details)!!
    val PERMISSIONS_ARE_REQUIRED_FOR_VIEWING_THE_EVENT_DETAILS get() = context?.getString(R.string.permissions_are_required_for_viewing_the_event_details)!!
    val PERMISSIONS_ARE_REQUIRED_FOR_USING_GPS_TRACKER get() = context?.getString(R.string.permissions_are_required_for_viewing_the_event_details)!!
    val PERMISSIONS_ARE_REQUIRED_TO_USE_NEARBY_POLICE_STATIONS get() = context?.getString(R.string.permissions_are_required_to_use_nearby_police_stations)!!
    val PERMISSIONS_ARE_REQUIRED_TO_START_PATROLLING_SERVICE get() = context?.getString(R.string.permissions_are_required_to_start_patrolling_service)!!
    val PERMISSIONS_ARE_REQUIRED_TO_USE_E_COMPLAINT get() = context?.getString(R.string.permissions_are_required_to_use_e_complaint)!!

    /**
     * Network and loading failure messages, resolved the same way as the permission messages
     * above.
     */
    val REQUEST_DID_NOT_SUCCEED get() = context?.getString(R.string.request_didnt_succeed)!!
    val NO_INTERNET_CONNECTION_FOUND get() = context?.getString(R.string.no_internet_connection_found)!!
    val CONNECTION_TIMED_OUT get() = context?.getString(R.string.connection_timed_out)!!
    val AN_ERROR_HAS_OCCURRED get() = context?.getString(R.string.an_error_has_occurred)!!
    val NO_DATA_FOUND_IN_SERVER get() = context?.getString(R.string.no_data_found_in_server)!!
    val COULD_NOT_LOAD_PDF get() = context?.getString(R.string.could_not_load_pdf)!!

}

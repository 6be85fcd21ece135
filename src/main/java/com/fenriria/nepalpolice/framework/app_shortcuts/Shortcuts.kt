/*
 * Registers four dynamic launcher shortcuts that open the emergency numbers, public eye, nearby
 * police stations and incident reporting screens. setupDynamicShortcuts asks each private builder
 * for a ShortcutInfo and then hands all four to the ShortcutManager in one assignment. Every
 * builder follows the same pattern: a fixed id, an explicit ACTION_VIEW intent aimed at one
 * activity, one string resource used as both the short and the long label, and the round launcher
 * icon. Nothing is kept between calls, so the method can run again at any time to republish the
 * same set.
 */
package com.fenriria.nepalpolice.framework.app_shortcuts

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon

import androidx.core.content.ContextCompat

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.generalpublic.emergency.view.emergency_category.EmergencyActivity
import com.fenriria.nepalpolice.features.generalpublic.incident.IncidentTabActivity
import com.fenriria.nepalpolice.features.generalpublic.policestationnew.NearbyPoliceStationActivity
import com.fenriria.nepalpolice.features.generalpublic.public_eye.view.PublicEyeTabActivity

object Shortcuts {
    /**
     * Shortcut ids must stay distinct. The ShortcutManager identifies shortcuts by id, so renaming
     * one makes the system see it as a different shortcut.
     */
    private const val REPORT_INCIDENT_ID = "report_incident_id"

    private const val NEARBY_POLICE_STATIONS_ID = "nearby_police_stations_id"

    private const val PUBLIC_EYE_ID = "public_eye_id"

    private const val EMERGENCY_NUMBERS_ID = "emergency_numbers_id"

    fun setupDynamicShortcuts(context: Context) {
        // This can return null when the service is unavailable. The safe call below then skips
        // publishing without failing.
        val shortcutManager = ContextCompat.getSystemService(
            context,
            ShortcutManager::class.java
        )
        val reportIncidentShortcut = getReportIncidentShortcut(context)
        val nearbyPoliceStationsShortcut = getNearbyPoliceStationsShortcut(context)
        val publicEyeShortcut = getPublicEyeShortcut(context)
        val emergencyNumbersShortcut = getEmergencyNumbersShortcut(context)
        // Assigning dynamicShortcuts replaces every existing dynamic shortcut, so repeated calls
        // never pile up duplicates. The list runs in the reverse of the order the shortcuts are
        // built above.
        shortcutManager?.dynamicShortcuts = listOf(
            emergencyNumbersShortcut,
            publicEyeShortcut,
            nearbyPoliceStationsShortcut,
            reportIncidentShortcut
        )
    }

    private fun getReportIncidentShortcut(context: Context): ShortcutInfo {
        // ShortcutInfo rejects an intent with no action, which is why ACTION_VIEW is set even
        // though the data is null. The class reference makes the intent explicit to
        // IncidentTabActivity.
        val action = Intent(Intent.ACTION_VIEW, null, context, IncidentTabActivity::class.java)
        // build() throws if no short label has been set, so the setShortLabel call has to stay in
        // the chain.
        return ShortcutInfo.Builder(context, REPORT_INCIDENT_ID)
            .setShortLabel(context.getString(R.string.report_incident))
            .setLongLabel(context.getString(R.string.report_incident))
            .setIcon(Icon.createWithResource(context, R.mipmap.ic_launcher_round))
            .setIntent(action)
            .build()
    }

    private fun getNearbyPoliceStationsShortcut(context: Context): ShortcutInfo {
        // Same pattern as the incident shortcut, aimed at NearbyPoliceStationActivity. Only the
        // id, the string and the target activity differ.
        val action = Intent(Intent.ACTION_VIEW, null, context, NearbyPoliceStationActivity::class.java)
        return ShortcutInfo.Builder(context, NEARBY_POLICE_STATIONS_ID)
            .setShortLabel(context.getString(R.string.nearest_stations))
            .setLongLabel(context.getString(R.string.nearest_stations))
            .setIcon(Icon.createWithResource(context, R.mipmap.ic_launcher_round))
            .setIntent(action)
            .build()
    }

    private fun getPublicEyeShortcut(context: Context): ShortcutInfo {
        // Same pattern, opening PublicEyeTabActivity.
        val action = Intent(Intent.ACTION_VIEW, null, context, PublicEyeTabActivity::class.java)
        return ShortcutInfo.Builder(context, PUBLIC_EYE_ID)
            .setShortLabel(context.getString(R.string.public_eye))
            .setLongLabel(context.getString(R.string.public_eye))
            .setIcon(Icon.createWithResource(context, R.mipmap.ic_launcher_round))
            .setIntent(action)
            .build()
    }

    private fun getEmergencyNumbersShortcut(context: Context): ShortcutInfo {
        // Same pattern, opening EmergencyActivity. The short-form string is used for both labels.
        val action = Intent(Intent.ACTION_VIEW, null, context, EmergencyActivity::class.java)
        return ShortcutInfo.Builder(context, EMERGENCY_NUMBERS_ID)
            .setShortLabel(context.getString(R.string.emergency_numbers_short_form))
            .setLongLabel(context.getString(R.string.emergency_numbers_short_form))
            .setIcon(Icon.createWithResource(context, R.mipmap.ic_launcher_round))
            .setIntent(action)
            .build()
    }
}

/*
 * Bundles an optional PWF history summary with an optional list of history entries, so both travel
 * together as one value.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.pwf_installments.pwf_history.dto

import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisPwfHistory
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisPwfHistorySummary

data class PwfHistoryDetails (
    val summary: PmisPwfHistorySummary?,
    val histories: List<PmisPwfHistory>?
)

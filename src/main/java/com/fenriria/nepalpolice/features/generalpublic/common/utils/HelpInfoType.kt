package com.fenriria.nepalpolice.features.generalpublic.common.utils

/**
 * The help page to show; HelpInfoUtils sends the constant's name as the type parameter.
 */
enum class HelpInfoType {
    COVID_19,
    INCIDENT,
    E_COMPLAINT,
    NEWS,
    NOTICES
}

/*
 * Sends app log messages to Timber at verbose level; v simply forwards to log.
 */
package com.fenriria.nepalpolice.utils

import org.jetbrains.anko.AnkoLogger

import timber.log.Timber

class Logger {
    companion object {
        val logWithASpecificTag: AnkoLogger = AnkoLogger("test")

        fun v(message: String) = log(message)

        fun log(message: String) {
            Timber.v(message)
        }
    }
}

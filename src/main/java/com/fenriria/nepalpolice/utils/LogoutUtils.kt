/*
 * Handles user logout in two steps that the caller links together. The first `logout` shows a
 * Yes/No confirmation dialog and reports a Yes through `LogoutListener`. The second `logout` does
 * the teardown: it reads the stored session, stops any patrolling or panic-mode foreground
 * service, deletes the session, and wipes the PMIS tables in the background for non-public users.
 * It then opens `LoginActivity`.
 */
package com.fenriria.nepalpolice.utils

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.application.MainApplication
import com.fenriria.nepalpolice.features.common.login.view.LoginActivity
import com.fenriria.nepalpolice.features.generalpublic.panicmode.service.PanicModeService
import com.fenriria.nepalpolice.features.police.patrolling.service.PatrollingService
import com.fenriria.nepalpolice.sharedpreferences.SessionManager
import org.jetbrains.anko.doAsync

class LogoutUtils {
    
    companion object {
        /**
         * Does no teardown itself. The listener decides what to do when Yes is pressed, typically
         * calling the context-only `logout`.
         */
        fun logout(context: Context, logoutListener: LogoutListener) {
            val alertDialog = AlertDialog.Builder(context)
                .setMessage(context.getString(R.string.are_you_sure_you_want_to_logout))
            alertDialog.setPositiveButton(context.getString(R.string.yes)) { _, _ ->
                logoutListener.onLogout()
            }
            // A null click listener means No simply dismisses the dialog without notifying the
            // listener.
            alertDialog.setNegativeButton(R.string.no, null)
            alertDialog.create().show()
        }
        
        fun logout(context: Context) {
            val sessionManager = SessionManager.getInstance(context)
            val sessionEntity = sessionManager.findOne()
            // With no stored session nothing happens at all, including no navigation to the login
            // screen.
            sessionEntity?.let { loginSession ->
                if (loginSession.isPatrollingStarted) {
                    val intent = Intent(context, PatrollingService::class.java)
                    intent.putExtra(
                        "action",
                        "ACTION_STOP_FOREGROUND_SERVICE"
                    )
                    PatrollingService.stopWork(context, intent)
                }
                if (loginSession.isPanicModeEnabled) {
                    val intent = Intent(context, PanicModeService::class.java)
                    intent.putExtra(
                        "action",
                        PanicModeService.ACTION_STOP_FOREGROUND_SERVICE
                    )
                    PanicModeService.stopWork(context, intent)
                }
                // The flags checked here and below come from `loginSession`, which was read before
                // this delete, so they remain usable afterwards.
                sessionManager.deleteAll()
                if (!loginSession.isPublicUser) {
                    // The database wipe runs off the calling thread, so `LoginActivity` may start
                    // before the tables are cleared.
                    doAsync {
                        clearPmisData()
                    }
                }
                context.startActivity(Intent(context, LoginActivity::class.java))
            }
        }
        
        /**
         * Empties each PMIS DAO's table through the app's single `db` instance. It throws if
         * `MainApplication.instance` is null.
         */
        private fun clearPmisData() {
            with(MainApplication.instance!!.db) {
                pmisRelativeDao().deleteAll()
                pmisEducationDao().deleteAll()
                pmisTrainingDao().deleteAll()
                pmisAwardDao().deleteAll()
                pmisServiceDao().deleteAll()
                pmisPunishmentDao().deleteAll()
                pmisPwfInstallmentDao().deleteAll()
                pmisLoanInstallmentDao().deleteAll()
                pmisLoanSummaryDao().deleteAll()
                pmisSfwpInstallmentDao().deleteAll()
                pmisJobDao().deleteAll()
                pmisPersonalDetailsDao().deleteAll()
                pmisPmisPwfHistoryDao().deleteAll()
                pmisPmisPwfHistorySummaryDao().deleteAll()
            }
        }
    }
    
    interface LogoutListener {
        fun onLogout()
    }
}

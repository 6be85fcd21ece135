/*
 * Saves one Session as a JSON string in the private file PREFERENCE_SESSION and reads it back
 * through Gson. persist and update write the same key the same way, so either one replaces the
 * stored session. findOne and checkSessionActiveOrNot parse it back. A single editor, created at
 * construction, serves every write, and each write commits synchronously.
 */
package com.fenriria.nepalpolice.sharedpreferences

import android.content.Context
import android.content.SharedPreferences

import com.fenriria.nepalpolice.arc_component.Repository
import com.fenriria.nepalpolice.utils.GsonUtils

import timber.log.Timber

class SessionManager private constructor(private val context: Context) : Repository<Session> {
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor

    init {
        initSharedPreferences()
    }

    private fun initSharedPreferences() {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        editor = sharedPreferences.edit()
    }

    /**
     * A null session is logged and ignored, leaving any stored session unchanged.
     */
    override fun persist(entity: Session?) {
        if (entity == null) {
            Timber.v(" cant persist")
            return
        }
        editor.putString(Session.TAG, GsonUtils.toString(entity))
        editor.commit()
    }

    override fun update(entity: Session?) {
        if (entity == null) {
            Timber.v(" cant update")
            return
        }
        editor.putString(Session.TAG, GsonUtils.toString(entity))
        editor.commit()
    }

    /**
     * Clears the file when a stored session has sessionActive false; with nothing stored it does
     * nothing.
     */
    fun checkSessionActiveOrNot() {
        val session = sharedPreferences.getString(Session.TAG, null)
        if (session != null) {
            val sessionObj = GsonUtils.toObject(session, Session::class.java)
            if (!sessionObj.sessionActive) {
                deleteAll()
            }
        }
    }

    /**
     * Returns null, after a log line, when no session has been stored or after deleteAll has run.
     */
    override fun findOne(): Session? {
        val session = sharedPreferences.getString(Session.TAG, null)
        if (session != null) {
            return GsonUtils.toObject(session, Session::class.java)
        } else {
            Timber.v("Session is inactive")
        }
        return null
    }

    override fun findById(id: Any): Session? {
        return null
    }

    override fun findAll(): List<Session>? {
        return null
    }

    /**
     * Removes every key in PREFERENCE_SESSION, so findOne returns null afterwards.
     */
    override fun deleteAll() {
        editor.clear()
        editor.commit()
    }

    override fun delete(entity: Session) {
    }

    companion object {
        val TAG: String = SessionManager::class.java.simpleName
        var sessionManager: SessionManager? = null
        val PREF_NAME = "PREFERENCE_SESSION"

        fun getInstance(context: Context): SessionManager {
            if (sessionManager == null) sessionManager = SessionManager(context)
            return sessionManager!!
        }
    }
}

/*
 * Keeps at most one FM object in the "PREFERENCE_FM" preferences file, as a string made by
 * GsonUtils under the key FM.TAG, and exposes it through the Repository interface. persist and
 * update both overwrite that entry, findOne turns it back into an FM and deleteAll empties the
 * file. One instance, created on the first getInstance call, owns a single editor that is reused
 * for every write.
 */
package com.fenriria.nepalpolice.sharedpreferences

import android.content.Context
import android.content.SharedPreferences
import com.fenriria.nepalpolice.arc_component.Repository
import com.fenriria.nepalpolice.features.generalpublic.fm.dto.FM
import com.fenriria.nepalpolice.utils.GsonUtils
import timber.log.Timber

class FMManager private constructor(private val context: Context) :
    Repository<FM> {

    companion object {
        /**
         * Public and mutable, so other code can swap or clear the instance; getInstance recreates
         * it whenever it is null.
         */
        var fmManager: FMManager? = null
        val PREF_NAME: String = "PREFERENCE_FM"
        val TAG: String = FMManager::class.java.simpleName

        fun getInstance(context: Context): FMManager {
            if (fmManager == null) {
                fmManager = FMManager(context)
            }
            return fmManager!!
        }
    }

    private lateinit var sharedPreferences : SharedPreferences
    private lateinit var editor : SharedPreferences.Editor

    init {
        initSharedPreferences()
    }

    private fun initSharedPreferences() {
        // Mode 0 is the value of Context.MODE_PRIVATE.
        sharedPreferences = context.getSharedPreferences(PREF_NAME, 0)
        editor = sharedPreferences.edit()
    }

    override fun persist(entity: FM?) {
        if(entity == null) {
            Timber.v(" cant persist")
            return
        }
        editor.putString(FM.TAG, GsonUtils.toString(entity))
        editor.commit()
    }

    /**
     * Behaves exactly as persist: null is logged and ignored, otherwise the one stored entry is
     * replaced.
     */
    override fun update(entity: FM?) {
        if(entity == null) {
            Timber.v(" cant update")
            return
        }
        editor.putString(FM.TAG, GsonUtils.toString(entity))
        editor.commit()
    }

    override fun delete(entity: FM) {

    }

    override fun findById(id: Any): FM? {
        return null
    }

    override fun findOne(): FM? {
        // Absent before the first persist or after deleteAll, in which case null is returned.
        val session = sharedPreferences.getString(FM.TAG, null)
        if(session != null) {
            return GsonUtils.toObject(session!!, FM::class.java)
        }
        Timber.v("Session is inactive")
        return null
    }

    override fun findAll(): List<FM>? {
        return null
    }

    override fun deleteAll() {
        editor.clear()
        editor.commit()
    }
}

/*
 * Keeps at most one Biometric object in the "PREFERENCE_BIOMETRIC" preferences file, as a string
 * made by GsonUtils under the key Biometric.TAG, and exposes it through the Repository interface.
 * persist and update both overwrite that one entry, findOne reads it back and deleteAll empties
 * the file. A single instance, created on the first getInstance call, owns one editor that is
 * reused for every write.
 */
package com.fenriria.nepalpolice.sharedpreferences

import android.content.Context
import android.content.SharedPreferences
import com.fenriria.nepalpolice.arc_component.Repository
import com.fenriria.nepalpolice.utils.GsonUtils
import timber.log.Timber

class BiometricManager private constructor(private val context: Context) :
    Repository<Biometric> {

    companion object {
        /**
         * Public and mutable, so code outside the class can replace or clear the held instance;
         * getInstance builds a new one whenever it is null.
         */
        var manager: BiometricManager? = null
        val PREF_NAME: String = "PREFERENCE_BIOMETRIC"
        val TAG: String = BiometricManager::class.java.simpleName

        fun getInstance(context: Context): BiometricManager {
            if (manager == null) {
                manager = BiometricManager(context)
            }
            return manager!!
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

    /**
     * A null entity is only logged, leaving any stored entry as it was.
     */
    override fun persist(entity: Biometric?) {
        if(entity == null) {
            Timber.v(" cant persist")
            return
        }
        editor.putString(Biometric.TAG, GsonUtils.toString(entity))
        editor.commit()
    }

    override fun update(entity: Biometric?) {
        if(entity == null) {
            Timber.v(" cant update")
            return
        }
        editor.putString(Biometric.TAG, GsonUtils.toString(entity))
        editor.commit()
    }

    override fun delete(entity: Biometric) {

    }

    override fun findById(id: Any): Biometric? {
        return null
    }

    override fun findOne(): Biometric? {
        // A missing key gives null, which is what findOne returns before the first persist or
        // after deleteAll.
        val session = sharedPreferences.getString(Biometric.TAG, null)
        if(session != null) {
            return GsonUtils.toObject(session!!, Biometric::class.java)
        }
        Timber.v("Session is inactive")
        return null
    }

    override fun findAll(): List<Biometric>? {
        return null
    }

    override fun deleteAll() {
        editor.clear()
        editor.commit()
    }
}

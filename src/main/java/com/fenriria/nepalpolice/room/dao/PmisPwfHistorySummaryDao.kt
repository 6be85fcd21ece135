/*
 * Stores one PWF history summary at a time, since clearAndInsert wipes the table before each
 * insert.
 */
package com.fenriria.nepalpolice.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisPwfHistorySummary

@Dao
interface PmisPwfHistorySummaryDao {
    @Transaction
    fun clearAndInsert(updatedData: PmisPwfHistorySummary) {
        deleteAll()
        insert(updatedData)
    }

    /**
     * Returns null when no row has this id. After a summary for another installment is stored,
     * asking for the earlier one therefore yields null.
     */
    @Query("SELECT * FROM pmis_pwf_history_summary WHERE id=:installmentNumber ORDER BY id DESC LIMIT 1")
    fun get(installmentNumber: String?): PmisPwfHistorySummary?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(cacheEntity: PmisPwfHistorySummary)

    @Query("DELETE FROM pmis_pwf_history_summary")
    fun deleteAll()
}

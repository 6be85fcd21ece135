/*
 * Caches PWF history rows for all installment numbers together. clearAndInsert replaces every row
 * at once, while getAll reads only the rows of one installment.
 */
package com.fenriria.nepalpolice.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisPwfHistory

@Dao
interface PmisPwfHistoryDao {
    @Transaction
    fun clearAndInsert(updatedData: List<PmisPwfHistory>) {
        deleteAll()
        insertAll(updatedData)
    }

    /**
     * Matches ins_no_str as text and orders by year ascending; a null argument matches nothing.
     */
    @Query("SELECT * FROM pmis_pwf_history WHERE ins_no_str=:installmentNumber ORDER BY year ASC")
    fun getAll(installmentNumber: String?): List<PmisPwfHistory>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(cacheEntities: List<PmisPwfHistory>)

    @Query("DELETE FROM pmis_pwf_history")
    fun deleteAll()
}

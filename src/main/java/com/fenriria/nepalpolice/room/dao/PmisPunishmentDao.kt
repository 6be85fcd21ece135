/*
 * Caches punishment records, replacing the whole table in one transaction and reading them back in
 * display order.
 */
package com.fenriria.nepalpolice.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisPunishment

@Dao
interface PmisPunishmentDao {
    @Transaction
    fun clearAndInsertAll(updatedData: List<PmisPunishment>) {
        deleteAll()
        insertAll(updatedData)
    }

    /**
     * Rows whose end_date is Lifetime sort first. The rest follow by end_date and then start_date,
     * both descending and compared as text.
     */
    @Query("SELECT * FROM pmis_punishment  ORDER BY CASE WHEN end_date LIKE 'Lifetime' then 0 ELSE 1 END, end_date DESC, start_date DESC")
    fun getAll(): List<PmisPunishment>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(cacheEntities: List<PmisPunishment>)

    @Query("DELETE FROM pmis_punishment")
    fun deleteAll()
}

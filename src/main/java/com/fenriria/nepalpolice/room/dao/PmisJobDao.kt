/*
 * Caches job records through two replace paths that share deleteAll, each run in one transaction.
 * clearAndInsert leaves exactly one row, while clearAndInsertAll leaves the given list.
 */
package com.fenriria.nepalpolice.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisJob

@Dao
interface PmisJobDao {
    @Transaction
    fun clearAndInsert(updatedData: PmisJob) {
        deleteAll()
        insert(updatedData)
    }

    @Transaction
    fun clearAndInsertAll(updatedData: List<PmisJob>) {
        deleteAll()
        insertAll(updatedData)
    }

    @Query("SELECT * FROM pmis_job")
    fun getAll(): List<PmisJob>

    /**
     * With REPLACE, a row whose key clashes with an existing one overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(cacheEntity: PmisJob)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(cacheEntities: List<PmisJob>)

    @Query("DELETE FROM pmis_job")
    fun deleteAll()
}

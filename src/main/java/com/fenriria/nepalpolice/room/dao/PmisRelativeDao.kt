/*
 * Caches relatives, replacing the whole table in one transaction. Rows are read back ordered by id
 * ascending, so output order depends on the ids stored with each record.
 */
package com.fenriria.nepalpolice.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisRelative

@Dao
interface PmisRelativeDao {
    @Transaction
    fun clearAndInsertAll(updatedData:  List<PmisRelative>){
        deleteAll()
        insertAll(updatedData)
    }

    @Query("SELECT * FROM pmis_relative ORDER BY id ASC")
    fun getAll(): List<PmisRelative>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(relatives: List<PmisRelative>)

    @Query("DELETE FROM pmis_relative")
    fun deleteAll()
}

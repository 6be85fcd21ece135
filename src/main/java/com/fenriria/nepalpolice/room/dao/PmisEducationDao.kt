/*
 * Caches education records by replacing the whole table at once, with the delete and insert in a
 * single transaction. getAll returns rows in no guaranteed order, since its query has no ORDER BY.
 */
package com.fenriria.nepalpolice.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisEducation

@Dao
interface PmisEducationDao {
    @Transaction
    fun clearAndInsertAll(updatedData: List<PmisEducation>) {
        deleteAll()
        insertAll(updatedData)
    }

    @Query("SELECT * FROM pmis_education")
    fun getAll(): List<PmisEducation>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(education: List<PmisEducation>)

    @Query("DELETE FROM pmis_education")
    fun deleteAll()
}

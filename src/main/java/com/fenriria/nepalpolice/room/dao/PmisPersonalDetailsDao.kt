/*
 * Keeps one personal-details record, which clearAndInsert swaps in a single transaction. Both
 * readers take only the first row with LIMIT 1: one is a blocking call, and the other is LiveData
 * that re-queries on table changes and emits null while the table is empty.
 */
package com.fenriria.nepalpolice.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisPersonalDetails

@Dao
interface PmisPersonalDetailsDao {
    @Transaction
    fun clearAndInsert(updatedData: PmisPersonalDetails) {
        deleteAll()
        insert(updatedData)
    }

    @Query("SELECT * FROM pmis_personal_details LIMIT 1")
    fun get(): PmisPersonalDetails

    @Query("SELECT * FROM pmis_personal_details LIMIT 1")
    fun getLiveData(): LiveData<PmisPersonalDetails>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(cacheEntity: PmisPersonalDetails)

    @Query("DELETE FROM pmis_personal_details")
    fun deleteAll()
}

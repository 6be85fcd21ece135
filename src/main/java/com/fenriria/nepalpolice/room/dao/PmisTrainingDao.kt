/*
 * Room access to pmis_training that reads every row, clears the table, or inserts rows that
 * replace any with the same key.
 */
package com.fenriria.nepalpolice.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisTraining

@Dao
interface PmisTrainingDao {
    @Query("Select * from pmis_training")
    fun getAll(): List<PmisTraining>

    @Query("Delete from pmis_training")
    fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(relatives: List<PmisTraining>)

    /**
     * Because the table is wiped first, it ends up holding exactly the rows in updatedData.
     */
    fun clearAndInsertAll(updatedData: List<PmisTraining>) {
        deleteAll()
        insertAll(updatedData)
    }

}

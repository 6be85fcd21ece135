/*
 * Caches award records. clearAndInsertAll empties the table and writes the new list in one
 * transaction, so a reader never sees the table half replaced, and an empty list leaves the table
 * empty.
 */
package com.fenriria.nepalpolice.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisAward

@Dao
interface PmisAwardDao {
    @Transaction
    fun clearAndInsertAll(updatedData:  List<PmisAward>){
        deleteAll()
        insertAll(updatedData)
    }

    @Query("SELECT * FROM pmis_award")
    fun getAll(): List<PmisAward>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(cacheEntities: List<PmisAward>)

    @Query("DELETE FROM pmis_award")
    fun deleteAll()
}

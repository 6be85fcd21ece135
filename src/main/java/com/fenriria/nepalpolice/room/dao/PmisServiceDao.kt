/*
 * Caches service records. clearAndInsertAll runs deleteAll and then insertAll in one transaction,
 * so an empty list leaves the table empty, and getAll returns rows in no set order.
 */
package com.fenriria.nepalpolice.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisService

@Dao
interface PmisServiceDao {
    @Transaction
    fun clearAndInsertAll(updatedData:  List<PmisService>){
        deleteAll()
        insertAll(updatedData)
    }

    @Query("SELECT * FROM pmis_service")
    fun getAll(): List<PmisService>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(cacheEntities: List<PmisService>)

    @Query("DELETE FROM pmis_service")
    fun deleteAll()
}

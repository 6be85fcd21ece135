/*
 * Generic DAO template whose queries are written against pmis_pwf_history. Its clearAndInsertAll
 * deletes and then inserts inside one transaction, so a failed insert rolls back the delete.
 */
package com.fenriria.nepalpolice.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface BaseDao<CacheEntity>{
    @Transaction
    suspend fun clearAndInsertAll(updatedData:  List<CacheEntity>){
        deleteAll()
        insertAll(updatedData)
    }

    @Query("SELECT * FROM pmis_pwf_history")
    suspend fun getAll(): List<CacheEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(relatives: List<CacheEntity>)

    @Query("DELETE FROM pmis_pwf_history")
    suspend fun deleteAll()
}

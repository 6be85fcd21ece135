/*
 * Room access to the policeStation table. It offers both observable LiveData and plain list reads,
 * lookups and deletes by the server id column, and inserts that replace rows on key conflict.
 */
package com.fenriria.nepalpolice.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenriria.nepalpolice.room.entity.policestation.PoliceStation

@Dao
interface PoliceStationDao {

    @Query("Delete from policeStation")
    fun deleteAll()

    /**
     * SQLite column names are case-insensitive, so SId here and sId in findOne name the same
     * column.
     */
    @Query("DELETE FROM policeStation WHERE SId=:id")
    fun deleteById(id: Long?)

    @Query("SELECT * FROM policeStation")
    fun getAll(): LiveData<List<PoliceStation>>


    @Query(value = "SELECT * FROM policeStation")
    fun findAll(): List<PoliceStation>


    @Query(value = "SELECT * FROM policeStation WHERE sId = :serverId LIMIT 1")
    fun findOne(serverId: Long?): PoliceStation?


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(policeStationList: List<PoliceStation>)


    /**
     * Returns the SQLite row id of the inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(policeStation: PoliceStation): Long?


    @Delete
    fun delete(policeStation: PoliceStation)


}

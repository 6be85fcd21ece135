/*
 * Room access to tracked_location rows: full reads, whole-table deletes, and single or batch
 * inserts that replace rows sharing a primary key.
 */
package com.fenriria.nepalpolice.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenriria.nepalpolice.room.entity.gps_tracker.TrackedLocation

@Dao
interface TrackedLocationDao {

    @Query("SELECT * FROM tracked_location")
    fun getAll(): List<TrackedLocation>

    @Query("DELETE FROM tracked_location")
    fun deleteAll()

    /**
     * Returns the SQLite row id assigned to the new location.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(cacheEntity: TrackedLocation): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(cacheEntities: List<TrackedLocation>)

    /**
     * The delete runs first, so only cacheEntities remain afterwards.
     */
    fun clearAndInsertAll(cacheEntities: List<TrackedLocation>) {
        deleteAll()
        insertAll(cacheEntities)
    }
}

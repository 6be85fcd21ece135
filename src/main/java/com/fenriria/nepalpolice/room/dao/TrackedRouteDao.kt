/*
 * Room access to tracked_route rows: full reads, whole-table deletes, and single or batch inserts
 * that replace on key conflict.
 */
package com.fenriria.nepalpolice.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenriria.nepalpolice.room.entity.gps_tracker.TrackedRoute

@Dao
interface TrackedRouteDao {

    @Query("SELECT * FROM tracked_route")
    fun getAll(): List<TrackedRoute>

    @Query("DELETE FROM tracked_route")
    fun deleteAll()

    /**
     * Returns the SQLite row id assigned to the inserted route.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(cacheEntity: TrackedRoute): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(cacheEntities: List<TrackedRoute>)

    /**
     * Empties the table before inserting, leaving exactly cacheEntities.
     */
    fun clearAndInsertAll(cacheEntities: List<TrackedRoute>) {
        deleteAll()
        insertAll(cacheEntities)
    }
}

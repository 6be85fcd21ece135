/*
 * Suspending Room access to police_calendar, which stores PoliceCalendarResponseDto objects
 * directly, so callers must run these from a coroutine.
 */
package com.fenriria.nepalpolice.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenriria.nepalpolice.features.police.police_calendar.dto.PoliceCalendarResponseDto

@Dao
interface PoliceCalendarDao {

    @Query("SELECT * from police_calendar")
    suspend fun getAll(): List<PoliceCalendarResponseDto>

    @Query("DELETE FROM police_calendar")
    suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(cacheEntity: PoliceCalendarResponseDto)

    /**
     * Clears all rows before the insert, so the table ends up holding only this one calendar
     * object.
     */
    suspend fun clearAndInsert(updatedData: PoliceCalendarResponseDto) {
        deleteAll()
        insert(updatedData)
    }
}

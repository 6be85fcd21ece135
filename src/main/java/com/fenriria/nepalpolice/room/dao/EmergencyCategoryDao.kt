/*
 * Caches emergency categories keyed by server_id. Reads come either as blocking lists or as a
 * LiveData stream that re-emits whenever the table changes, and REPLACE inserts overwrite any row
 * with a clashing key.
 */
package com.fenriria.nepalpolice.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenriria.nepalpolice.room.entity.emergency.EmergencyCategory

@Dao
interface EmergencyCategoryDao {
    @Query("SELECT * FROM emergency_categories ")
    fun findAll(): List<EmergencyCategory>

    @Query("SELECT * FROM emergency_categories WHERE server_id=:serverId  LIMIT 1")
    fun findOne(serverId: Long?): EmergencyCategory

    @Query("SELECT * FROM emergency_categories ")
    fun getAll(): LiveData<List<EmergencyCategory>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(emergencyCategoryList: List<EmergencyCategory>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(emergencyCategory: EmergencyCategory): Long

    @Delete
    fun delete(emergencyCategory: EmergencyCategory)

    @Query("DELETE FROM emergency_categories")
    fun deleteAll()

    /**
     * A null id compares as unknown in SQL, so it deletes nothing; findOne with a null id likewise
     * matches no row.
     */
    @Query("DELETE FROM emergency_categories WHERE server_id=:id")
    fun deleteById(id: Long?)
}

/*
 * Caches emergency details, each tied to a category through category_id. Rows come back in
 * ascending sort order, either all at once or per category, as a blocking list or as LiveData that
 * updates on every table change.
 */
package com.fenriria.nepalpolice.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenriria.nepalpolice.room.entity.emergency.EmergencyDetail

@Dao
interface EmergencyDetailDao {
    @Query("SELECT * FROM emergency_details WHERE category_id=:eId ORDER BY sort ASC")
    fun findAllById(eId: Long?): List<EmergencyDetail>

    @Query("SELECT * FROM emergency_details WHERE server_id=:eId LIMIT 1")
    fun findOne(eId: Long?): EmergencyDetail

    @Query("SELECT * FROM emergency_details ORDER BY sort ASC")
    fun getAll(): LiveData<List<EmergencyDetail>>

    @Query("SELECT * FROM emergency_details WHERE category_id=:eId ORDER BY sort  ASC")
    fun getAllById(eId: Long?): LiveData<List<EmergencyDetail>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(emergencyDetailList: List<EmergencyDetail>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(emergencyDetail: EmergencyDetail): Long

    @Delete
    fun delete(emergencyDetail: EmergencyDetail)

    @Query("DELETE FROM emergency_details")
    fun deleteAll()

    /**
     * Clears only one category's details, so replacing a category's list means this call followed
     * by insertAll; a null id removes nothing.
     */
    @Query("DELETE FROM emergency_details WHERE category_id=:categoryId")
    fun deleteAllById(categoryId: Long?)
}

/*
 * Caches PWF installment rows as one snapshot. clearAndInsertAll deletes all rows and inserts the
 * new list in a single transaction, and getAll returns them in no defined order.
 */
package com.fenriria.nepalpolice.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisPwfInstallment

@Dao
interface PmisPwfInstallmentDao {
    @Transaction
    fun clearAndInsertAll(updatedData:  List<PmisPwfInstallment>){
        deleteAll()
        insertAll(updatedData)
    }

    @Query("SELECT * FROM pmis_pwf_installment")
    fun getAll(): List<PmisPwfInstallment>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(cacheEntities: List<PmisPwfInstallment>)

    @Query("DELETE FROM pmis_pwf_installment")
    fun deleteAll()
}

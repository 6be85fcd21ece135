/*
 * Room access to the pmis_sfwp_installment table. It reads every row as a list or as a paged
 * DataSource.Factory, and its inserts replace any row with the same key.
 */
package com.fenriria.nepalpolice.room.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisSfwpInstallment

@Dao
interface PmisSfwpInstallmentDao {
    @Query("DELETE FROM pmis_sfwp_installment")
    fun deleteAll()

    @Query("SELECT * FROM pmis_sfwp_installment")
    fun getAll(): List<PmisSfwpInstallment>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(cacheEntities: List<PmisSfwpInstallment>)

    @Query("SELECT * FROM pmis_sfwp_installment")
    fun getAllInPages(): DataSource.Factory<Int, PmisSfwpInstallment>

    /**
     * Deletes before inserting, so rows missing from updatedData are dropped. An empty list leaves
     * the table empty.
     */
    fun clearAndInsertAll(updatedData: List<PmisSfwpInstallment>) {
        deleteAll()
        insertAll(updatedData)
    }
}

/*
 * Holds a loan summary. clearAndInsert wipes the table and inserts one row in a transaction, so
 * after it runs, getAll returns just that row until insert is called again.
 */
package com.fenriria.nepalpolice.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisLoanSummary

@Dao
interface PmisLoanSummaryDao {
    @Transaction
    fun clearAndInsert(updatedData:  PmisLoanSummary){
        deleteAll()
        insert(updatedData)
    }

    @Query("SELECT * FROM pmis_loan_summary")
    fun getAll(): List<PmisLoanSummary>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(cacheEntity: PmisLoanSummary)

    @Query("DELETE FROM pmis_loan_summary")
    fun deleteAll()
}

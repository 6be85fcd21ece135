/*
 * Caches loan installment rows as a whole-table snapshot. clearAndInsertAll deletes every row and
 * inserts the new list within one transaction, so if the insert throws, the old rows are kept.
 */
package com.fenriria.nepalpolice.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisLoanInstallment

@Dao
interface PmisLoanInstallmentDao {
    @Transaction
    fun clearAndInsertAll(updatedData:  List<PmisLoanInstallment>){
        deleteAll()
        insertAll(updatedData)
    }

    @Query("SELECT * FROM pmis_loan_installment")
    fun getAll(): List<PmisLoanInstallment>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(cacheEntities: List<PmisLoanInstallment>)

    @Query("DELETE FROM pmis_loan_installment")
    fun deleteAll()
}

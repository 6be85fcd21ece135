/*
 * Handles a failed save of emergency categories by only logging the exception's message; no
 * LiveData is touched, so observers get no error.
 */
package com.fenriria.nepalpolice.repositories

import com.fenriria.nepalpolice.utils.Logger

/**
 * Failure for [CommonRepository.insertEmergencyCategoriesOnDB]
 */
internal class CommonRepositoryInsertEmergencyCategoriesFailure(val ex: Exception)
    : (CommonRepository) -> Unit {
    override fun invoke(it: CommonRepository) {
        Logger.v("exception ${ex.message}")
    }
}

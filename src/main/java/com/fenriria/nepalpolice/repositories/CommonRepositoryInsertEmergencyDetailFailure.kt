/*
 * Handles a failed save of emergency details by logging the exception's message through Timber;
 * nothing is posted to any LiveData.
 */
package com.fenriria.nepalpolice.repositories

import timber.log.Timber

/**
 * Failure for [CommonRepository.insertEmergencyDetailOnDB]
 */
internal class CommonRepositoryInsertEmergencyDetailFailure(val ex: Exception)
    : (CommonRepository) -> Unit {
    override fun invoke(it: CommonRepository) {
        Timber.d("Exception found: ${ex.message}")
    }
}

package com.fenriria.nepalpolice.features.generalpublic.news.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fenriria.nepalpolice.application.MainApplication
import com.fenriria.nepalpolice.repositories.NewsRepository

/**
 * Creates NewsVM for ViewModelProvider with the repository passed in.
 */
class NewsVMFactory(private val application: Application, private val repository: NewsRepository) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts NewsVM or any supertype of it; every other class throws.
        // The application must be a MainApplication, or the cast throws ClassCastException.
        if (modelClass.isAssignableFrom(NewsVM::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return NewsVM(application as MainApplication, repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

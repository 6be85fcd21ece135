/*
 * Base for a generic resource loader: construction checks connectivity, then either loads from the
 * database or reports no internet, with every step left to subclasses.
 */
package com.personal.yatra.meroyatra.arc_component

abstract class NetworkBoundResource<T> {

    /**
     * Runs inside the superclass constructor, so subclass overrides execute before that subclass's
     * own properties are initialized.
     */
    init {
        if(checkInternetAvailable()) {
            loadFromDb()
        }else{
            setNoInternetAvailableMessage()
        }
    }

    protected abstract fun sendNetworkRequest()

    protected abstract fun checkInternetAvailable(): Boolean

    protected abstract fun loadFromDb()

    protected abstract fun shouldFetchFromNetwork(): Boolean

    protected abstract fun saveInDB(value: T)

    protected abstract fun setLiveData(value: T)

    protected abstract fun setErrorLiveData(errorMessage: String)

    protected abstract fun setTokenExpiredLD(errorMessage: String)

    protected abstract fun setNoInternetAvailableMessage()
}

package com.solsalix.photorepair

import com.ralterix.android.repository.datastore.AppDataStore
import org.koin.core.scope.Scope

/**
 * Suspends while AppDataStore, resolved from this scope, reads the stored device id.
 */
suspend fun Scope.getDeviceId(): String {
    return get<AppDataStore>().getDeviceId()
}

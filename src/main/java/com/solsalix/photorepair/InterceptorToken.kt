package com.solsalix.photorepair

import com.ralterix.android.repository.datastore.UserDataStore
import kotlinx.coroutines.flow.first
import org.koin.core.scope.Scope

/**
 * Suspends until the token flow emits, then returns only that first value, which may be null.
 */
suspend fun Scope.getFormToken(): String? {
    return get<UserDataStore>().tokenFlow().first()
}

/*
 * Resolves UserDataStore from the Koin scope and returns its current token, which may be null.
 */
package com.solsalix.photorepair

import com.ralterix.android.repository.datastore.UserDataStore
import kotlinx.coroutines.flow.first
import org.koin.core.scope.Scope

suspend fun Scope.getHeaderToken(): String? {
    // This matches getFormToken: the call suspends until the first token emitted by the flow
    // arrives.
    return get<UserDataStore>().tokenFlow().first()
}

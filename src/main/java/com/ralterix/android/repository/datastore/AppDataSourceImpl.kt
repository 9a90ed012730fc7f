/*
 * Keeps one device id in a Preferences DataStore. The id is created on the first request, and the
 * stored one is returned afterwards.
 */
package com.ralterix.android.repository.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import java.util.UUID
import kotlinx.coroutines.flow.first

class AppDataSourceImpl(context: Context) : AppDataStore {

    companion object {
        // One DataStore per process for this file, as in UserDataStoreImpl.
        private val Context.appDataStore: DataStore<Preferences> by preferencesDataStore(
            name = "com.cssq.dataStore.appDataStore"
        )
        val deviceIdKey = stringPreferencesKey("device_id")
    }

    /**
     * Uses the application context, so the store is not tied to an activity.
     */
    private val dataStore = context.applicationContext.appDataStore

    override suspend fun getDeviceId(): String {
        // Fast path: an id that is already stored returns without a write.
        dataStore.data.first()[deviceIdKey]?.let { return it }
        var id = ""
        // Inside edit, so two first calls at once still agree on one id.
        dataStore.edit { preferences ->
            id = preferences[deviceIdKey] ?: UUID.randomUUID().toString().replace("-", "").also {
                preferences[deviceIdKey] = it
            }
        }
        // The id is set inside the edit block, which has finished by the time edit returns.
        return id
    }
}

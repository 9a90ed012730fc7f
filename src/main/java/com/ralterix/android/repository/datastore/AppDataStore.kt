package com.ralterix.android.repository.datastore

/**
 * App-wide values kept on the device, independent of the user.
 */
interface AppDataStore {
    /** A random id made on first use and kept across starts (sent as deviceId with each request). */
    suspend fun getDeviceId(): String
}

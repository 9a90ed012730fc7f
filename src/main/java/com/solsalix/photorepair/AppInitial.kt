/*
 * Handles app-start work. Repositories and the ad initializer are resolved from Koin lazily, on
 * first use, so Koin must be running before guestLogin or adInitial is touched. guestLogin starts
 * a process-long coroutine that reacts to token changes. initToast installs the shared toast
 * style. As the uncaught-exception handler, it only hands errors on to the handler captured when
 * the object was built.
 */
package com.solsalix.photorepair

import com.ralterix.android.repository.datastore.UserDataStore
import com.ralterix.android.repository.repo.login.LoginRepository
import com.ralterix.android.repository.repo.user.UserInfoRepository
import android.app.Application
import com.solsalix.photorepair.utils.toast.ToastConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class AppInitial : KoinComponent, Thread.UncaughtExceptionHandler {
    val adInitial by lazy { get<AdInitial>() }
    private val loginRepository by lazy { get<LoginRepository>() }
    private val userInfoRepository by lazy { get<UserInfoRepository>() }
    private val userDataStore by lazy { get<UserDataStore>() }
    // The handler in place before App sets this one (the platform's, which logs and ends the process).
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(t: Thread, e: Throwable) {
        // If no handler existed at construction, the safe call makes the exception vanish without
        // logging or ending the process.
        defaultHandler?.uncaughtException(t, e)
    }

    /**
     * Watches the stored token for the life of the process: none (first start, or signed out)
     * registers a guest; a token (new or kept from an earlier start) refreshes the asset info.
     */
    fun guestLogin() = get<CoroutineScope>().launch {
        // distinctUntilChanged skips repeats of the same token. collectLatest cancels a
        // still-running login or asset call when a newer token arrives.
        userDataStore.tokenFlow().distinctUntilChanged().collectLatest {
            if (it.isNullOrBlank()) {
                loginRepository.guestLogin()
            } else {
                userInfoRepository.getAssetInfo()
            }
        }
    }

    fun initToast(app: Application) {
        // The ToastConfigInit object is the configuration lambda that fills in the config.
        ToastConfig.init(app, ToastConfigInit)
    }

}

package com.solsalix.photorepair

import com.ralterix.android.repository.datastore.UserDataStore
import com.ralterix.android.repository.repo.login.LoginRepository
import com.ralterix.android.repository.repo.user.UserInfoRepository
import kotlinx.coroutines.flow.collectLatest
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class AppInitial : KoinComponent, Thread.UncaughtExceptionHandler {
    private val adInitial by lazy { get<AdInitial>() }
    private val loginRepository by lazy { get<LoginRepository>() }
    private val userInfoRepository by lazy { get<UserInfoRepository>() }
    private val userDataStore by lazy { get<UserDataStore>() }

    override fun uncaughtException(t: Thread, e: Throwable) {
    }

    private suspend fun guestLogin() {
        userDataStore.tokenFlow.collectLatest {
            if (it.isNullOrBlank()) {
                loginRepository.guestLogin()
            } else {
                userInfoRepository.refreshUserInfo()
            }
        }
    }

}

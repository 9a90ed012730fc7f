/*
 * Wraps each sign-in, registration and sign-out call to LoginService in the injected
 * ResultFlowTransformer, which receives the network call as block, an optional onSuccess step and
 * a transform that picks what the returned Result carries. Login paths store the response data in
 * UserDataStore with a guest flag, and unregister clears it. Dependencies come from the global
 * Koin context through getKoin.
 */
package com.ralterix.android.repository.repo.login

import com.ralterix.android.repository.datastore.UserDataStore
import com.ralterix.android.repository.network.Result
import com.ralterix.android.repository.network.ResultFlowTransformer
import com.ralterix.android.repository.network.api.ApiResponse
import com.ralterix.android.repository.network.api.model.LoginResponse
import com.ralterix.android.repository.network.api.service.LoginService
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext

class LoginRepositoryImpl : LoginRepository, KoinComponent {

    /**
     * By inject() resolves lazily, so each service is looked up through getKoin only when first
     * used.
     */
    private val loginService: LoginService by inject()
    private val userDataStore: UserDataStore by inject()
    private val resultFlowTransformer: ResultFlowTransformer by inject()

    override suspend fun weChatLogin(code: String): Result<LoginResponse> {

        // The onSuccess step receives the whole ApiResponse and persists its data as a non-guest
        // session.
        return resultFlowTransformer<ApiResponse<LoginResponse>, LoginResponse>(
            block = {
                loginService.wechatRegister(code)
            },
            onSuccess = { response ->
                userDataStore.saveLoginResponse(response.data, isGuest = false)
            },
            transform = { it }
        )
    }

    /**
     * Follows the same path as weChatLogin, with phone and verifyCode as the request.
     */
    override suspend fun phoneRegister(phone: String, verifyCode: String): Result<LoginResponse> {
        return resultFlowTransformer<ApiResponse<LoginResponse>, LoginResponse>(
            block = {
                loginService.phoneRegister(phone, verifyCode)
            },
            onSuccess = { response: ApiResponse<LoginResponse> ->
                userDataStore.saveLoginResponse(response.data, isGuest = false)
            },
            transform = { it }
        )
    }

    /**
     * Local user data is cleared only through onSuccess after the logout call; the emitted value
     * is Unit.
     */
    override suspend fun unregister(): Result<Any?> {
        // Logout delegates here, so both sign-out paths share the clearUserData step.
        return resultFlowTransformer<ApiResponse<Any?>, Any?>(
            block = {
                loginService.logout(emptyMap())
            },
            onSuccess = {
                clearUserData()
            },
            transform = { }
        )
    }

    /**
     * Sends an empty HashMap as the request; this is the only path that saves a session with
     * isGuest true.
     */
    override suspend fun guestLogin(): Result<LoginResponse> {
        return resultFlowTransformer<ApiResponse<LoginResponse>, LoginResponse>(
            block = {
                loginService.guestRegister(HashMap<String, String>())
            },
            onSuccess = { response ->
                userDataStore.saveLoginResponse(response.data, isGuest = true)
            },
            transform = { it }
        )
    }

    /**
     * The backend has one sign-out endpoint (/login/doLoginOut) for logout and unregister alike.
     */
    override suspend fun logout() = unregister()

    override suspend fun clearUserData() {
        userDataStore.clearAll()
    }


    /**
     * No onSuccess, so nothing is saved locally.
     */
    override suspend fun sendVerifyCode(phone: String): Result<Any?> {
        return resultFlowTransformer<ApiResponse<Any?>, Any?>(
            block = {

                loginService.sendVerifyCode(phone)
            },
            transform = { }
        )
    }

    /**
     * GlobalContext.get() throws if Koin has not been started before the first injected field is
     * read.
     */
    override fun getKoin(): Koin {
        return GlobalContext.get()
    }

}

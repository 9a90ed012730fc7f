/*
 * Exposes the user's VIP count as a StateFlow, blocks actions until the user is logged in, and
 * runs two user-info repository calls on the IO dispatcher. Both dependencies are injected lazily
 * through Koin, which getKoin resolves from the global context.
 */
package com.solsalix.photorepair.ui.vm

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralterix.android.repository.datastore.UserDataStore
import com.ralterix.android.repository.network.Result
import com.ralterix.android.repository.network.api.model.AssetInfoResponse
import com.ralterix.android.repository.repo.user.UserInfoRepository
import com.solsalix.photorepair.ui.login.LoginActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext

class UserViewModel : ViewModel(), KoinComponent {
    private val userInfoRepository by inject<UserInfoRepository>()
    private val userDataStore by inject<UserDataStore>()
    /**
     * Eagerly starts collecting while the ViewModel is being built, which also resolves
     * userDataStore at that point. Readers see 0 until the store emits.
     */
    val userState: StateFlow<Int> = userDataStore.vipCount()
        .stateIn(viewModelScope, started = SharingStarted.Eagerly, 0)

    // Returns true when the user may proceed, otherwise opens the login screen
    fun requireLogin(activity: FragmentActivity):Boolean {
        // Only an isGuest result equal to false lets the caller proceed. Any other result opens
        // LoginActivity and returns false, so the caller should stop its action.
        return if(userDataStore.isGuest() == false) {
            true
        }else{
            val intent = Intent(activity, LoginActivity::class.java)
            // Marks this login launch as not opening the VIP screen.
            intent.putExtra("OPEN_VIP", false)
            activity.startActivity(intent)
            return false
        }
    }

    /**
     * The repository's Result is returned unchanged, with only the thread switched to IO.
     */
    suspend fun getAssetInfo(): Result<AssetInfoResponse> {
        return withContext(Dispatchers.IO) {
            userInfoRepository.getAssetInfo()
        }
    }

    suspend fun giveNew(): Result<Any?> {
        return withContext(Dispatchers.IO) {
            userInfoRepository.giveNew()
        }
    }

    override fun getKoin(): Koin = GlobalContext.get()
}

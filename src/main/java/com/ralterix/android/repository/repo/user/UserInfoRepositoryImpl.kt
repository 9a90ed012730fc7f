/*
 * Exposes UserService requests by handing each one to ResultFlowTransformer.transform with an
 * identity transform, so callers receive whatever wrapper that transformer builds around the
 * unchanged response. Only getAssetInfo adds an onSuccess hook, which writes the response's data
 * into UserDataStore.
 */
package com.ralterix.android.repository.repo.user

import com.ralterix.android.repository.datastore.UserDataStore
import com.ralterix.android.repository.network.ResultFlowTransformer
import com.ralterix.android.repository.network.api.service.UserService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UserInfoRepositoryImpl : UserInfoRepository, KoinComponent {

    /**
     * Koin's inject resolves these lazily on first access, so a missing binding fails at first
     * use, not at construction.
     */
    private val userService: UserService by inject()
    private val userDataStore: UserDataStore by inject()
    private val resultFlowTransformer: ResultFlowTransformer by inject()


    /**
     * Sends an empty parameter map, as getAssetInfo and giveNew also do.
     */
    override suspend fun getVipList() =
        resultFlowTransformer.transform(
            block = {
                userService.getVipList(hashMapOf<String, String>())
            },
            transform = { it }
        )

    /**
     * The transformer decides when onSuccess runs, and so whether the stored asset info is
     * updated.
     */
    override suspend fun getAssetInfo() =
        resultFlowTransformer.transform(
            block = {
                userService.getAssetInfo(hashMapOf<String, String>())
            },
            onSuccess = {
                // Persist the latest asset info locally
                userDataStore.saveUserAssetInfo(it.data)
            },
            transform = { it }
        )

    override suspend fun giveNew() =
        resultFlowTransformer.transform(
            block = {
                userService.giveNew(hashMapOf<String, String>())
            },
            transform = { it }
        )

    /**
     * id and type go to the service unchecked.
     */
    override suspend fun orderCreate(id: String, type: String) =
        resultFlowTransformer.transform(
            block = {
                userService.orderCreate(id, type)
            },
            transform = { it }
        )

    override suspend fun payment(id: String, type: String) =
        resultFlowTransformer.transform(
            block = {
                userService.payment(id, type)
            },
            transform = { it }
        )


}

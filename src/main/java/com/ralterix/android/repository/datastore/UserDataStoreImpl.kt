/*
 * Persists the signed-in user's profile, login token and asset counters in one Preferences
 * DataStore, and reads them back either as flows or through blocking calls. saveLoginResponse and
 * saveUserAssetInfo each write their own subset of shared keys, so readers see a merge of the
 * latest login and the latest asset update. userInfoFlow treats a missing user id as no user,
 * while getUserInfo always builds an object from defaults. clearAll empties every key at once.
 */
package com.ralterix.android.repository.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.ralterix.android.repository.network.api.model.AssetInfoResponse
import com.ralterix.android.repository.network.api.model.LoginResponse
import com.ralterix.android.repository.network.api.model.UserInfoResponse
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/**
 * 用户数据存储的 DataStore 实现，负责处理所有用户相关信息的本地存储和读取
 *
 * 此类使用 Jetpack DataStore 来持久化用户信息，包括基本信息、认证状态和VIP相关信息，
 * 同时提供响应式数据流，允许观察用户信息的变化。
 *
 * @param context 应用上下文，用于初始化 DataStore
 *
 * 主要功能：
 * - 存储和获取用户基本信息（ID、昵称、头像等）
 * - 管理用户登录状态和Token
 * - 存储用户VIP状态、可用次数和积分信息
 * - 提供响应式数据流以监听用户信息变化
 */
class UserDataStoreImpl(
    context: Context
) : UserDataStore {

    /**
     * The delegate hands back one DataStore for the file name, so every instance of this class
     * reads and writes the same preferences.
     */
    companion object {
        // 创建 DataStore 实例，使用特定的文件名
        private val Context.userDataStore: DataStore<Preferences> by preferencesDataStore(
            name = "com.cssq.dataStore.userDataStore"
        )

        // 定义所有需要存储的用户信息键名
        val userIdKey = intPreferencesKey("userId")
        /**
         * Written only at login and read only by tokenFlow.
         */
        val tokenKey = stringPreferencesKey("token")
        val nicknameKey = stringPreferencesKey("nickname")
        val headImgUrlKey = stringPreferencesKey("head_img_url")

        val isGuestKey = booleanPreferencesKey("isGuest")

        val mobileKey = stringPreferencesKey("mobile")
        /**
         * Written at login but never read anywhere in this class.
         */
        val isBindWechatKey = booleanPreferencesKey("isBindWechat")
        val loginTypeKey = intPreferencesKey("login_type")
        /**
         * Both saves write expire_time and is_vip, so whichever save ran last decides their
         * values.
         */
        val expireTimeKey = stringPreferencesKey("expire_time")
        val isVipKey = booleanPreferencesKey("is_vip")

        /**
         * These three keys come only from saveUserAssetInfo, so until it runs, readers fall back
         * to 0.
         */
        val isGiveKey = intPreferencesKey("is_give")
        val usableCountKey = intPreferencesKey("usable_count")
        val scoreCountKey = intPreferencesKey("score_count")
    }

    // 持有 DataStore 实例
    private val dataStore = context.userDataStore

    /**
     * 获取用户信息的响应式数据流
     *
     * @return Flow<UserInfoResponse?> 当用户信息不存在时为null，否则为包含用户信息的UserInfoResponse对象
     *
     * 包含以下信息：
     * - 基本信息：ID、昵称、头像URL、手机号
     * - 账号状态：Token过期时间、登录类型、VIP状态、是否为访客
     * - VIP相关：赠送状态、可用次数、积分数量
     */
    override fun userInfoFlow(): Flow<UserInfoResponse?> {
        // DataStore emits the stored snapshot first and again after each committed edit, so this
        // mapping reruns on every change, even when an edit touches unrelated keys.
        return dataStore.data.map { preferences ->
            // 如果用户ID为空，则视为用户未登录或信息不存在
            if (preferences[userIdKey] == null) {
                // After clearAll the id is gone and subscribers get null. Running
                // saveUserAssetInfo alone also sets the id, which makes the result non-null, with
                // isGuest defaulting to true.
                null
            } else {
                // 构造用户信息响应对象
                UserInfoResponse(
                    id = preferences[userIdKey] ?: 0,
                    nickname = preferences[nicknameKey] ?: "",
                    head_img_url = preferences[headImgUrlKey] ?: "",
                    mobile = preferences[mobileKey] ?: "",
                    expire_time = preferences[expireTimeKey] ?: "",
                    login_type = preferences[loginTypeKey] ?: 1,
                    is_vip = preferences[isVipKey] ?: false,
                    is_give = preferences[isGiveKey] ?: 0,
                    isGuest = preferences[isGuestKey] ?: true,
                    usable_count = preferences[usableCountKey] ?: 0,
                    score_count = preferences[scoreCountKey] ?: 0
                )
            }
        }
    }

    /**
     * Created on first use, which is the first saveLoginResponse call.
     */
    private val mmkv by lazy {
        MMKV.defaultMMKV()
    }

    /**
     * 清除所有用户数据
     *
     * 删除所有存储的用户信息
     */
    override suspend fun clearAll() {
        // Removes every key in one transaction, so userInfoFlow then emits null and isGuest
        // returns null.
        dataStore.edit { it.clear() }
    }

    /**
     * 保存登录响应数据
     *
     * @param response 登录响应对象
     * @param isGuest 是否为访客账号
     *
     * 将登录成功后获取到的用户信息和Token保存到DataStore中
     */
    override suspend fun saveLoginResponse(response: LoginResponse,isGuest: Boolean) {
        // All these assignments commit together. Keys not set here, such as usable_count, keep
        // their earlier values.
        dataStore.edit { preferences ->
            preferences[userIdKey] = response.id
            preferences[tokenKey] = response.token
            preferences[nicknameKey] = response.nickname ?: ""
            preferences[headImgUrlKey] = response.head_img_url ?: ""
            preferences[mobileKey] = response.mobile
            preferences[isBindWechatKey] = response.is_bind_wechat
            preferences[loginTypeKey] = response.login_type
            preferences[expireTimeKey] = response.expire_time
            preferences[isVipKey] = response.is_vip
            preferences[isGuestKey] = isGuest
        }
        // 缓存登录userID
        mmkv.l("keyUserID",response.id.toString())
    }

    /**
     * 获取用户可用次数的响应式数据流
     *
     * @return Flow<Int> 用户可用次数
     */
    override fun vipCount(): Flow<Int> {
        // Defaults to 0 when no asset update has been saved.
        return dataStore.data.map { preferences ->
            preferences[usableCountKey] ?: 0
        }
    }

    /**
     * 获取用户是否为访客状态
     *
     * @return Boolean? 当获取不到时为null，否则为是否为访客账号的状态值
     */
    override fun isGuest(): Boolean? = runBlocking {
        // Blocks the calling thread until the current snapshot is read. Unlike the flows, a
        // missing key gives null rather than true.
        return@runBlocking dataStore.data.map { preferences ->
            preferences[isGuestKey]
        }.first()
    }


    /**
     * 保存用户资产信息
     *
     * @param response 资产信息响应对象，包含VIP状态、可用次数、积分等
     *
     * 更新用户的资产和权益状态到DataStore中
     */
    override suspend fun saveUserAssetInfo(response: AssetInfoResponse) {
        // Also overwrites the user id, so a response carrying a different id replaces the stored
        // one while the token and nickname stay unchanged.
        dataStore.edit { preferences ->
            preferences[userIdKey] = response.id
            preferences[usableCountKey] = response.usable_count
            preferences[scoreCountKey] = response.score_count
            preferences[expireTimeKey] = response.expire_time
            preferences[isVipKey] = response.is_vip
            preferences[isGiveKey] = response.is_give
        }
    }

    /**
     * 获取用户Token的响应式数据流
     *
     * @return Flow<String?> 用户Token字符串，不存在时为null
     */
    override fun tokenFlow(): Flow<String?> {
        return dataStore.data.map { preferences ->
            preferences[tokenKey]
        }
    }

    /**
     * 同步获取用户信息
     *
     * @return UserInfoResponse 用户信息响应对象
     *
     * 使用runBlocking阻塞当前线程获取用户信息，适合在非协程环境中使用
     */
    override fun getUserInfo(): UserInfoResponse {
        // Blocks the caller. first() takes only the current snapshot and then stops collecting.
        return runBlocking {
            // Unlike userInfoFlow there is no null branch: with nothing stored, this returns id 0,
            // empty strings, login_type 1 and isGuest true.
            dataStore.data.map { preferences ->
                UserInfoResponse(
                    id = preferences[userIdKey] ?: 0,
                    nickname = preferences[nicknameKey] ?: "",
                    head_img_url = preferences[headImgUrlKey] ?: "",
                    mobile = preferences[mobileKey] ?: "",
                    expire_time = preferences[expireTimeKey] ?: "",
                    login_type = preferences[loginTypeKey] ?: 1,
                    is_vip = preferences[isVipKey] ?: false,
                    is_give = preferences[isGiveKey] ?: 0,
                    isGuest = preferences[isGuestKey] ?: true,
                    usable_count = preferences[usableCountKey] ?: 0,
                    score_count = preferences[scoreCountKey] ?: 0
                )
            }.first()
        }
    }
}

/*
 * Koin modules that wire the app's data layer, and loading repositoryModule pulls in the other
 * three through includes. Requests go from every Interceptor bound in Koin into an OkHttpClient,
 * then into Retrofit with the AES converter, and Retrofit then creates the service interfaces.
 */
package com.ralterix.android.repository

import com.google.gson.GsonBuilder
import com.ralterix.android.repository.datastore.AppDataSourceImpl
import com.ralterix.android.repository.datastore.AppDataStore
import com.ralterix.android.repository.datastore.UserDataStore
import com.ralterix.android.repository.datastore.UserDataStoreImpl
import com.ralterix.android.repository.network.ResultFlowTransformer
import com.ralterix.android.repository.network.api.service.LoginService
import com.ralterix.android.repository.network.api.service.RepairService
import com.ralterix.android.repository.network.api.service.UserService
import com.ralterix.android.repository.network.converter.AESConverterFactory
import com.ralterix.android.repository.repo.login.LoginRepository
import com.ralterix.android.repository.repo.login.LoginRepositoryImpl
import com.ralterix.android.repository.repo.repair.RepairRepository
import com.ralterix.android.repository.repo.repair.RepairRepositoryImpl
import com.ralterix.android.repository.repo.user.UserInfoRepository
import com.ralterix.android.repository.repo.user.UserInfoRepositoryImpl
import com.orhanobut.logger.Logger
import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.module
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

val networkModule = module {

    single { GsonBuilder()
        .disableInnerClassSerialization()
        .setDateFormat("yyyy-MM-dd HH:mm:ss")
        .setLenient()
        .create()
    }

    single { ResultFlowTransformer() }

    single {
        // When the requestKey Koin property is not set, the factory receives null.
        AESConverterFactory(get(), getPropertyOrNull<String>("requestKey"))
    }

    // As a factory, this gives a new builder on each lookup, and the fold adds each interceptor in
    // the order getAll returns them.
    factory {
        getAll<Interceptor>()
            .fold(OkHttpClient.Builder()) { builder, interceptor ->
                builder.addInterceptor(interceptor)
            }.apply {
                connectTimeout(10, TimeUnit.SECONDS)
                readTimeout(30, TimeUnit.SECONDS)
                writeTimeout(10, TimeUnit.SECONDS)
                // Keeps up to 10 idle connections and drops each one after 5 idle minutes.
                connectionPool(ConnectionPool(10, 5, TimeUnit.MINUTES))
                // Level NONE means this network interceptor logs nothing until the level is
                // changed.
                addNetworkInterceptor(
                    HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT)
                        .apply { level = HttpLoggingInterceptor.Level.NONE }
                )
            }
    }

    // Every lookup builds a new client from a new builder, so no two clients share a connection
    // pool.
    factory {
        get<OkHttpClient.Builder>().build()
    }

    factory {

        // The host property must be set, and Retrofit's baseUrl rejects a URL whose path does not
        // end in a slash.
        val host = getProperty<String>("host")

        Logger.d("Network Retrofit base url is $host")

        Retrofit.Builder().apply {
            baseUrl(host)
            client(get())
            get<AESConverterFactory>().let {
                addConverterFactory(it)
            }
        }.build()
    }
}

val serviceModule = module {
    // These are singles, so the Retrofit factory runs once per service, the first time that
    // service is resolved.
    single { get<Retrofit>().create(LoginService::class.java)}
    single { get<Retrofit>().create(UserService::class.java) }
    single { get<Retrofit>().create(RepairService::class.java) }
}

val datastoreModule = module {
    single<UserDataStore> { UserDataStoreImpl(get()) }
    single<AppDataStore> { AppDataSourceImpl(get()) }
}

val repositoryModule = module {
    // The repositories take no constructor arguments here.
    single<LoginRepository> { LoginRepositoryImpl() }
    single<UserInfoRepository> { UserInfoRepositoryImpl() }
    single<RepairRepository> { RepairRepositoryImpl() }
    includes(networkModule, datastoreModule, serviceModule)
}

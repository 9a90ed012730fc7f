/*
 * Declares the app's Koin dependency graph. Feature modules register singletons, view models and
 * one factory, and appModule pulls them all in through includes, so loading appModule alone
 * registers every binding. Instances are built lazily on first injection. The ImageLoader needs an
 * OkHttpClient and a Context bound elsewhere in the graph, and the IWXAPI binding needs the
 * "wechatAppId" Koin property to be set before it is first resolved.
 */
package com.solsalix.photorepair

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.VideoFrameDecoder
import com.ralterix.android.ad.core.config.AdParamsProvider
import com.ralterix.android.ad.core.config.AppInfoProvider
import com.ralterix.android.ad.core.config.ChannelInfoProvider
import com.ralterix.android.ad.core.config.RewardCustomFloatView
import com.ralterix.android.ad.core.splash.SplashAdView
import com.ralterix.android.channel.vasdolly.VasdollyChannelProvider
import com.ralterix.android.repository.repositoryModule
import com.ralterix.android.utils.LOG
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.solsalix.photorepair.ad.AdParamsProviderImpl
import com.solsalix.photorepair.ad.AppInfoProviderImpl
import com.solsalix.photorepair.ad.RewardCustomFloatViewImpl
import com.solsalix.photorepair.ad.SplashAdViewImpl
import com.solsalix.photorepair.dialog.PrivacyDialogFlavorDelegate
import com.solsalix.photorepair.dialog.PrivacyDialogFlavorDelegateImpl
import com.solsalix.photorepair.dialog.VipDialog
import com.solsalix.photorepair.dialog.VipDialogImpl
import com.solsalix.photorepair.ui.main.TabSwitchInsertAdViewModel
import com.solsalix.photorepair.ui.vip.VipViewModel
import com.solsalix.photorepair.ui.vm.AlbumViewModel
import com.solsalix.photorepair.ui.vm.LoginViewModel
import com.solsalix.photorepair.ui.vm.PsViewModel
import com.solsalix.photorepair.ui.vm.UserViewModel
import com.solsalix.photorepair.wx.WechatAuthHelper
import kotlinx.coroutines.CoroutineScope
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val coroutineScopeModule = module {
    // The process lifecycle scope lasts as long as the app process, so coroutines launched through
    // this injected scope are not cancelled when a screen is destroyed.
    single<CoroutineScope> {
        ProcessLifecycleOwner.get().lifecycleScope
    }
}

val coilModule = module {


    single<ImageLoader> {
        val okHttpClient = get<OkHttpClient>()

        // GIF and video-frame decoders let the one loader show animated GIFs and video thumbnails.
        // respectCacheHeaders(false) caches responses whatever their HTTP cache headers say, and
        // up to 10 bitmap decodes may run at once.
        ImageLoader.Builder(get())
            .okHttpClient(okHttpClient)
            .components {
                add(GifDecoder.Factory())
                add(VideoFrameDecoder.Factory())
            }
            .respectCacheHeaders(false)
            .bitmapFactoryMaxParallelism(10)

            .build()

    }

}


val adModule = module {
    single<AppInfoProvider> {
        // 单例模式，确保全局只有一个实例
        AppInfoProviderImpl(get())
    }
    single<AdParamsProvider> {
        AdParamsProviderImpl()
    }
    single<SplashAdView> {
        SplashAdViewImpl()
    }
    single<RewardCustomFloatView> {
        RewardCustomFloatViewImpl()
    }

    // The channel provider is a singleton, so the channel is worked out once per process.
    single<ChannelInfoProvider>{
        VasdollyChannelProvider(get())
    }
}

val interceptorModule = module {
    single<Interceptor> {
        // The interceptor receives the Koin Scope itself, not resolved values, so it can look up
        // dependencies each time a request runs.
        ParamEncryptInterceptor(this)
    }
}

val viewModelModule = module {
    // Each viewModel binding creates one instance per ViewModelStoreOwner, and that instance
    // survives configuration changes.
    viewModel { TabSwitchInsertAdViewModel() }
    viewModel { LoginViewModel() }
    viewModel { UserViewModel() }
    viewModel { VipViewModel() }
    viewModel { AlbumViewModel() }
    viewModel { PsViewModel() }
}

val flavorModule = module {
    // factory, unlike single, builds a new delegate on every injection.
    factory<PrivacyDialogFlavorDelegate> {
        PrivacyDialogFlavorDelegateImpl()
    }
}

val appModule = module {


    single {
        AdInitial()
    }
    single {
        AppInitial()

    }

    single<VipDialog> {
        VipDialogImpl()
    }

    single {
        WechatAuthHelper()
    }
    single<IWXAPI> {
        // Resolving an unset property fails at injection time.
        val wechatAppId = getProperty<String>("wechatAppId")
        LOG.d("wechatAppId $wechatAppId")
        // The final true asks the WeChat SDK to check the app signature when it registers the app.
        WXAPIFactory.createWXAPI(
            get(), wechatAppId,
            true
        )
    }

    // Loading only appModule still registers every other module's bindings.
    includes(
        coroutineScopeModule,
        coilModule,
        adModule,
        interceptorModule,

        repositoryModule,

        viewModelModule,

        flavorModule


    )



}

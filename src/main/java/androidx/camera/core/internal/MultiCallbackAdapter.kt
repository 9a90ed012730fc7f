/*
 * Lets one object carrying an immutable `kind` serve as the one-method callback for camera,
 * animation, image loading, media playback, shape, permission and HTTP logging APIs. `kind` is set
 * at construction and is the only state, so there is no shared mutable data and no required call
 * order. Methods that branch on `kind` map each value to one library default or constant. Every
 * unmatched value goes to a fallback branch, so a wrong `kind` never throws but quietly gets the
 * fallback. The remaining methods forward their arguments unchanged to a library default.
 */
package androidx.camera.core.internal

import android.net.Uri
import android.os.Bundle
import android.text.Editable

import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition

import coil.EventListener

import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor
import com.google.android.exoplayer2.source.chunk.ChunkExtractor
import com.google.android.exoplayer2.source.chunk.MediaParserChunkExtractor
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory
import com.google.android.exoplayer2.source.hls.HlsMediaChunkExtractor
import com.google.android.exoplayer2.source.hls.MediaParserHlsMediaChunkExtractor
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
import com.google.android.exoplayer2.util.Consumer
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.util.TimestampAdjuster
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.exoplayer2.analytics.PlayerId
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textfield.TextInputLayout
import com.ralterix.android.ad.utils.AdLog
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.request.ForwardScope

import java.util.ArrayList

import okhttp3.logging.HttpLoggingInterceptor

/**
 * One class implements many single-method interfaces. Methods that switch on `kind` pick a branch
 * by it, and methods that ignore it behave the same for every instance.
 */
class MultiCallbackAdapter(val kind: Int) : Preview.SurfaceProvider, Interpolator,
    EventListener.Factory, ListenerSet.IterationFinishedEvent<AnalyticsListener>,
    DrmSessionManager.DrmSessionReference, Id3Decoder.FramePredicate,
    ChunkExtractor.Factory, HlsExtractorFactory, HlsPlaylistTracker.Factory, CacheKeyFactory,
    ShapeAppearanceModel.CornerSizeUnaryOperator,
    ForwardToSettingsCallback, HttpLoggingInterceptor.Logger,
    Bundleable.Creator<Bundleable>, Consumer<DrmSessionEventListener.EventDispatcher> {

    /**
     * Ignores `kind` and delegates every surface request unchanged.
     */
    override fun onSurfaceRequested(surfaceRequest: SurfaceRequest) {
        // Like CameraUseCaseAdapter's extra preview: a throwaway surface, released when done.
        val texture = android.graphics.SurfaceTexture(0)
        // The buffer takes the exact requested resolution, so the camera writes frames at the size
        // it asked for; e.g. a 1280×720 request gives a 1280×720 buffer.
        texture.setDefaultBufferSize(surfaceRequest.resolution.width, surfaceRequest.resolution.height)
        val surface = android.view.Surface(texture)
        // The executor `{ it.run() }` runs the result listener inline on whichever thread delivers
        // the result. That listener frees the Surface first and then the SurfaceTexture it wraps,
        // once the camera reports it is done with them.
        surfaceRequest.provideSurface(surface, { it.run() }) { surface.release(); texture.release() }
    }

    /**
     * Each call fetches the curve from Transition.getInterpolator again, with no caching, and
     * evaluates it at `input` unchanged.
     */
    override fun getInterpolation(input: Float): Float {
        // Kinds 1 to 6 each map to their own Transition curve. Any other kind, including 0, falls
        // back to Transition.getInterpolator(1, null).
        return when (kind) {
            1 -> Transition.getInterpolator(0, null).getInterpolation(input)
            2 -> Transition.getInterpolator(6, null).getInterpolation(input)
            3 -> Transition.getInterpolator(4, null).getInterpolation(input)
            4 -> Transition.getInterpolator(3, null).getInterpolation(input)
            5 -> Transition.getInterpolator(2, null).getInterpolation(input)
            6 -> Transition.getInterpolator(5, null).getInterpolation(input)
            else -> Transition.getInterpolator(1, null).getInterpolation(input)
        }
    }

    /**
     * Ignores both `kind` and the request, so every image request gets the shared
     * EventListener.NONE and no per-request listener is created.
     */
    override fun create(request: coil.request.ImageRequest): EventListener = EventListener.NONE

    /**
     * Reads neither the listener nor the flags, and ignores `kind`.
     */
    override fun invoke(analyticsListener: AnalyticsListener, flags: FlagSet) {
        // AnalyticsCollector's initial iteration-finished event does nothing.
    }

    /**
     * Ignores `kind` and passes all seven arguments, in the same order, to
     * MediaParserHlsMediaChunkExtractor.FACTORY, so the result is whatever that factory builds for
     * the segment.
     */
    override fun createExtractor(
        uri: Uri,
        format: Format,
        muxedCaptionFormats: List<Format>?,
        timestampAdjuster: TimestampAdjuster,
        responseHeaders: Map<String, List<String>>,
        sniffingExtractorInput: ExtractorInput,
        playerId: PlayerId
    ): HlsMediaChunkExtractor {
        return MediaParserHlsMediaChunkExtractor.FACTORY.createExtractor(
            uri,
            format,
            muxedCaptionFormats,
            timestampAdjuster,
            responseHeaders,
            sniffingExtractorInput,
            playerId
        )
    }

    override fun createProgressiveMediaExtractor(
        primaryTrackType: Int,
        format: Format,
        enableEventMessageTrack: Boolean,
        closedCaptionFormats: List<Format>,
        playerEmsgTrackOutput: TrackOutput?,
        playerId: PlayerId
    ): ChunkExtractor? {
        // Only kind 20 selects BundledChunkExtractor. Every other kind uses
        // MediaParserChunkExtractor, so an unexpected kind changes the extractor instead of
        // failing.
        return when (kind) {
            // Both branches get the same six arguments in the same order, and only the factory
            // differs. For example, kind 20 returns the Bundled factory's result and kind 21 the
            // MediaParser factory's.
            20 -> BundledChunkExtractor.FACTORY.createProgressiveMediaExtractor(primaryTrackType, format, enableEventMessageTrack, closedCaptionFormats, playerEmsgTrackOutput, playerId)
            else -> MediaParserChunkExtractor.FACTORY.createProgressiveMediaExtractor(primaryTrackType, format, enableEventMessageTrack, closedCaptionFormats, playerEmsgTrackOutput, playerId)
        }
    }

    /**
     * Ignores `kind`, and the three factory and policy arguments go straight into the constructor.
     */
    override fun createTracker(
        hlsDataSourceFactory: HlsDataSourceFactory,
        loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
        hlsPlaylistParserFactory: HlsPlaylistParserFactory
    ): HlsPlaylistTracker {
        // Builds a new tracker on every call, and nothing is cached here.
        return DefaultHlsPlaylistTracker(hlsDataSourceFactory, loadErrorHandlingPolicy, hlsPlaylistParserFactory)
    }

    override fun buildCacheKey(dataSpec: DataSpec): String {
        // Ignores `kind`, so every instance derives cache keys the same way.
        return CacheKeyFactory.DEFAULT.buildCacheKey(dataSpec)
    }

    /**
     * Non-relative sizes come back as the same object. A relative size is wrapped in a new
     * CornerSize that recomputes for each bounds it gets. If the relative size gives 40 for a
     * 100×60 box, the cap is min(100, 60) / 2 = 30, so the result is 30; if it gives 20, the
     * result stays 20.
     */
    override fun apply(cornerSize: CornerSize): CornerSize {
        // Like MaskableFrameLayout: a relative corner never exceeds half the shorter side.
        return if (cornerSize is RelativeCornerSize) CornerSize { minOf(cornerSize.getCornerSize(it), minOf(it.width(), it.height()) / 2f) } else cornerSize
    }

    /**
     * Overrides nothing and ignores `kind`: returns the Editable's current character count, e.g. 0
     * for empty text and 5 for "hello".
     */
    fun countLength(sequence: Editable): Int {
        return sequence.length
    }

    /**
     * Each call fires exactly one event on the dispatcher it receives, and nothing is kept between
     * calls.
     */
    override fun accept(eventDispatcher: DrmSessionEventListener.EventDispatcher) {
        // Kind 12 reports keys restored and 13 reports keys removed. Any other kind reports keys
        // loaded, so that is the default for unmatched kinds.
        when (kind) {
            12 -> {
                eventDispatcher.drmKeysRestored()
            }
            13 -> {
                eventDispatcher.drmKeysRemoved()
            }
            else -> {
                eventDispatcher.drmKeysLoaded()
            }
        }
    }

    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        // Kind 16 uses the Mp3Extractor predicate. All other kinds use Id3Decoder's, with the same
        // five arguments passed through in order.
        return when (kind) {
            // Matches the COMM and MLLT frame ids character by character. ID3v2.2 frame ids have
            // only three characters, so when `majorVersion` is 2 the fourth id is not checked.
            // Thus (2, 'C', 'O', 'M', 0) passes, while (3, 'C', 'O', 'M', 0) fails because id3
            // must then be 'M'.
            16 -> (id0 == 'C'.code && id1 == 'O'.code && id2 == 'M'.code && (id3 == 'M'.code || majorVersion == 2)) ||
                (id0 == 'M'.code && id1 == 'L'.code && id2 == 'L'.code && (id3 == 'T'.code || majorVersion == 2))
            else -> Id3Decoder.NO_FRAMES_PREDICATE.evaluate(majorVersion, id0, id1, id2, id3)
        }
    }

    override fun onForwardToSettings(forwardScope: ForwardScope, deniedList: List<String>) {
        // Kind 28 passes the first message and every other kind passes the second. Both forward
        // the same denied list unchanged.
        when (kind) {
            28 -> {
                // The last two arguments are the dialog's positive and negative button labels.
                // They are the same in both branches, so only the message differs by kind.
                forwardScope.showForwardToSettingsDialog(deniedList, "摄像头权限已被拒绝，如需使用相关功能请去开启该权限 ", "去开启", "取消")
            }
            else -> {
                forwardScope.showForwardToSettingsDialog(deniedList, "存储权限已被拒绝，如需使用相关等功能请去开启该权限", "去开启", "取消")
            }
        }
    }

    /**
     * Called once for each line the interceptor emits, and both branches forward the message
     * unmodified.
     */
    override fun log(message: String) {
        // Kind 0 routes HTTP log lines to AdLog under its own tag. Any other kind writes them to
        // Logcat at debug level with the "Okhttp" tag.
        when (kind) {
            0 -> {
                AdLog.log("CJAdSdk.AdHttp", message)
            }
            else -> {
                android.util.Log.d("Okhttp", message)
            }
        }
    }

    override fun release() {
        // Ignores `kind`, so releasing behaves the same for every instance.
        DrmSessionManager.DrmSessionReference.EMPTY.release()
    }

    /**
     * The result is typed only as Bundleable, so callers cast it to the type their kind restores;
     * e.g. kind 19 returns an AdPlaybackState.AdGroup and kind 0 a VideoSize.
     */
    override fun fromBundle(bundle: Bundle): Bundleable {
        // Kinds 10, 11, 18 and 19 restore their own types. Any other kind restores a VideoSize, so
        // an unmatched kind yields a VideoSize instead of an error.
        return when (kind) {
            10 -> {
                AudioAttributes.CREATOR.fromBundle(bundle)
            }
            11 -> {
                DeviceInfo.CREATOR.fromBundle(bundle)
            }
            18 -> {
                AdPlaybackState.CREATOR.fromBundle(bundle)
            }
            19 -> {
                AdPlaybackState.AdGroup.CREATOR.fromBundle(bundle)
            }
            else -> {
                VideoSize.CREATOR.fromBundle(bundle)
            }
        }
    }
}

/*
 * Packs one deferred call into a Runnable that can be posted to a Handler or executor. The
 * constructors store a target, an argument, an int value and a `kind`, and run() makes the call
 * that `kind` selects. All four fields are fixed once built, so the same runnable repeats the same
 * call each time it runs.
 */
package androidx.profileinstaller

import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.util.ListenerSet

import java.util.concurrent.CopyOnWriteArraySet

import kotlin.Function0
import kotlin.Function1

/**
 * Runnable whose run() dispatches on `kind`. The target and argument are cast to the types that
 * kind expects, so a mismatched pair throws ClassCastException only when run.
 */
class ResultDispatchRunnable : Runnable {

    val target: Any
    val argument: Any
    val kind: Int
    val value: Int

    /**
     * The parameter order (target, value, argument, kind) differs from the field order. Since
     * value and kind are both Int, swapping them still compiles but selects another branch.
     */
    constructor(target: Any, value: Int, argument: Any, kind: Int) {
        this.kind = kind
        this.target = target
        this.value = value
        this.argument = argument
    }

    /**
     * Always uses the callback branch of run(). Value 200 fires onReward, and any other value is
     * handed to onInvalid, e.g. 404 calls onInvalid(404).
     */
    constructor(resultCode: Int, onReward: Function0<Unit>, onInvalid: Function1<Int, Unit>) {
        this.kind = 3
        this.value = resultCode
        this.target = onReward
        this.argument = onInvalid
    }

    /**
     * `state` becomes the value run() passes to onDrmSessionAcquired as the session state, next to
     * the dispatcher's window index and media period id.
     */
    constructor(dispatcher: DrmSessionEventListener.EventDispatcher, argument: DrmSessionEventListener, state: Int) {
        this.kind = 1
        this.target = dispatcher
        this.argument = argument
        this.value = state
    }

    override fun run() {
        when (kind) {
            0 -> {
                // DeviceProfileWriter's result task: hands the code and data to the diagnostics callback.
                (target as ProfileInstaller.DiagnosticsCallback).onResultReceived(value, argument)
            }
            1 -> {
                val dispatcher = target as DrmSessionEventListener.EventDispatcher
                (argument as DrmSessionEventListener).onDrmSessionAcquired(dispatcher.windowIndex, dispatcher.mediaPeriodId, value)
            }
            // `value` is the event flag for sendEvent, and `argument` is the event.
            2 -> {
                (target as ListenerSet<Any>).sendEvent(value, argument as ListenerSet.Event<Any>)
            }
            else -> {
                val onReward = target as Function0<Unit>
                val onInvalid = argument as Function1<Int, Unit>
                if (value == 200) {
                    onReward.invoke()
                } else {
                    onInvalid.invoke(value)
                }
            }
        }
    }
}

/*
 * Drops taps that come too soon after the last accepted one.
 */
package debounce

import android.os.SystemClock
import android.view.View

/** Runs [onClick] at most once per [debounceTime] ms; clicks in between are dropped. */
class DebouncedClickListener(
    private val debounceTime: Long,
    private val onClick: (View) -> Unit
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // A zero lastClickTime lets the first tap through, and dropped taps do not move the
        // window. With debounceTime 500, taps at 1000, 1300 and 1500 run the first and third (500
        // is not below 500).
        if (lastClickTime != 0L && now - lastClickTime < debounceTime) return
        lastClickTime = now
        onClick.invoke(v)
    }
}

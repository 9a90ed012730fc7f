/*
 * Holds a counter flow that a coroutine increases every 100 ms until it is cancelled or the
 * ViewModel is cleared. Collectors observe tickState to react to each tick.
 */
package com.solsalix.photorepair.ui.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

class PsViewModel : ViewModel(), KoinComponent {
    val tickState = MutableStateFlow(0)
    var timeJob: Job? = null

    // Restarts the ticker that increments tickState every 100 ms
    fun startTimeJob() {
        // Cancelling first keeps repeated calls from running two tickers at once. The counter is
        // not reset, so it continues from its current value.
        timeJob?.cancel()
        // viewModelScope cancels the loop when the ViewModel is cleared, which ends the otherwise
        // endless while.
        timeJob = viewModelScope.launch(Dispatchers.IO) {
            delay(100)
            while (true) {
                tickState.update { it + 1 }
                delay(100)
            }
        }
    }

    override fun getKoin(): Koin = GlobalContext.get()
}

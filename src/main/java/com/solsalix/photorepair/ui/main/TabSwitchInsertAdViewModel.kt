/*
 * Tracks the current tab and a flag per tab. Each time the whole app process reaches RESUMED, the
 * flags are cleared and only the current tab is put back, as false. Collection runs in
 * viewModelScope, so it stops when the ViewModel is cleared, and that removes the observer.
 */
package com.solsalix.photorepair.ui.main

import android.util.SparseBooleanArray
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class TabSwitchInsertAdViewModel : ViewModel() {
    var currentTab = 0
    /**
     * Four is only the starting capacity. Any tab index can be stored.
     */
    val tabShownFlags: SparseBooleanArray = SparseBooleanArray(4)

    init {
        viewModelScope.launch {
            ProcessLifecycleOwner.get().lifecycle.currentStateFlow.collectLatest {
                if (it.isAtLeast(Lifecycle.State.RESUMED)) {
                    tabShownFlags.clear()
                    // A negative currentTab leaves the flags empty after the reset.
                    if (currentTab >= 0) {
                        tabShownFlags.put(currentTab, false)
                    }
                }
            }
        }
    }
}

// Lifecycle.currentStateFlow came with lifecycle 2.7; this build has 2.4, so the same flow is made
// here from an observer (removed when collection stops).
private val Lifecycle.currentStateFlow: Flow<Lifecycle.State>
    get() = callbackFlow {
        // When the observer is added, it receives events that bring it up to the current state, so
        // the first value arrives at once. Every later event sends currentState, and
        // distinctUntilChanged drops repeats.
        val observer = LifecycleEventObserver { _, _ -> trySend(currentState) }
        addObserver(observer)
        awaitClose { removeObserver(observer) }
    }.distinctUntilChanged()

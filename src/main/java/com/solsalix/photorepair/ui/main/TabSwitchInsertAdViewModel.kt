package com.solsalix.photorepair.ui.main

import android.util.SparseBooleanArray
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TabSwitchInsertAdViewModel : ViewModel() {
    var currentTab = 0
    val tabShownFlags: SparseBooleanArray = SparseBooleanArray(4)

    init {
        viewModelScope.launch {
            // Each time the process reaches RESUMED, all flags are cleared and only the current
            // tab is recorded as not shown.
            ProcessLifecycleOwner.get().lifecycle.currentStateFlow.collectLatest {
                if (it.isAtLeast(Lifecycle.State.RESUMED)) {
                    tabShownFlags.clear()
                    // A negative tab index records no flag.
                    if (currentTab >= 0) {
                        tabShownFlags.put(currentTab, false)
                    }
                }
            }
        }
    }
}

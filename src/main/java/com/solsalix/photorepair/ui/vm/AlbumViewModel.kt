/*
 * Holds the state behind an album screen: pictures fetched from the repair repository and grouped
 * under one header row per day, an edit mode flag, and a set of selected pictures. Each change to
 * refreshTrigger restarts the load through flatMapLatest on the IO dispatcher. Selection helpers
 * replace the set as a whole, and getCurrentPids joins the selected ids into the string that
 * deletePic takes. Repair, delete and download calls go to the repository, with results passed
 * back through callbacks or a returned Flow.
 */
package com.solsalix.photorepair.ui.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.ralterix.android.repository.network.Result
import com.ralterix.android.repository.repo.repair.RepairRepository
import com.ralterix.android.repository.repo.user.UserInfoRepository
import com.solsalix.photorepair.bean.ImageItem
import com.solsalix.photorepair.extensions.optionResult
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AlbumViewModel : ViewModel(), KoinComponent {
    private val gson: Gson by inject()
    private val userInfoRepository: UserInfoRepository by inject()
    private val repairRepository: RepairRepository by inject()
    /**
     * Only its changes matter: the initial 0 drives the first load, and since a StateFlow drops
     * equal values, refresh adds one instead of assigning a fixed value.
     */
    private val refreshTrigger = MutableStateFlow(0)
    private val editMode = MutableStateFlow(false)
    private val selectedItems = MutableStateFlow<Set<ImageItem>>(emptySet())
    val selectedItemsFlow: StateFlow<Set<ImageItem>> = selectedItems.asStateFlow()
    val editModeFlow: StateFlow<Boolean> = editMode.asStateFlow()

    /**
     * Runs the request again on each collection. Any result other than Result.Success gives an
     * empty list, not an error. Header rows carry itemType 1 and only a date, and picture rows
     * carry itemType 0.
     */
    private val loadAlbumItems = flow<List<ImageItem>> {
        val loadedItems = mutableListOf<ImageItem>()
        
        val listData = repairRepository.getAlbumList()
        val data = (listData as? Result.Success)?.data
        val items = data?.list.orEmpty()
        if (items.isNotEmpty()) {
            for (item in items) {
                // created_at is multiplied by 1000, so it is read as seconds and turned into the
                // milliseconds Date expects.
                val date = SimpleDateFormat("yyyy 年 M 月 d 日", Locale.getDefault())
                    .format(Date(item.created_at * 1000))
                // Insert a date header before the first picture of each day
                if (loadedItems.all {
                        !(it.itemType == 1 && it.date == date)
                    }) {
                    loadedItems.add(
                        ImageItem(
                            itemType = 1,
                            date = date
                        )
                    )
                }
                loadedItems.add(
                    ImageItem(
                        id = item.id, date = date, url = item.oss_url,
                        itemType = 0
                    )
                )
            }
        }
        emit(loadedItems)
    }

    /**
     * A new trigger value cancels a load still in progress and starts a fresh one.
     */
    val albumItems = refreshTrigger.flatMapLatest { loadAlbumItems }.flowOn(Dispatchers.IO)

    fun refresh() {
        viewModelScope.launch {
            refreshTrigger.update {
                it + 1
            }
        }

    }

    fun enterEditState() {
        viewModelScope.launch {
            editMode.update {
                true
            }
        }
    }

    fun exitEditState() {
        viewModelScope.launch {
            editMode.update {
                false
            }
            // This launches its own coroutine, so the selection is cleared after edit mode is
            // already off.
            selectNotAll()
        }
    }

    fun selectItem(item: ImageItem) {
        viewModelScope.launch {
            // A copy is changed and returned, so a new set is emitted and the current value is not
            // mutated.
            selectedItems.update {
                val set = it.toMutableSet()
                set.add(item)
                set
            }
        }

    }

    fun removeItem(item: ImageItem) {
        viewModelScope.launch {
            selectedItems.update {
                val set = it.toMutableSet()
                set.remove(item)
                set
            }
        }

    }

    fun selectAll(list: List<ImageItem>) {
        // An empty list leaves the selection as it was instead of clearing it.
        if (list.isEmpty()) return
        viewModelScope.launch {
            selectedItems.update {
                val set = it.toMutableSet()
                set.clear()
                for (item in list) {
                    // Only picture rows are kept, so date headers are never selected.
                    if (item.itemType == 0) {
                        set.add(item)
                    }
                }
                set
            }
        }
    }

    fun selectNotAll() {
        viewModelScope.launch {
            selectedItems.update {
                emptySet()
            }
        }

    }

    fun deletePic(
        pids: String,
        onSuccess: () -> Unit
    ) {
        viewModelScope.launch {
            // Only success is handled here, and a failure triggers no callback.
            repairRepository.deletePic(pids).optionResult(
                onSuccess = {
                    onSuccess()
                }
            )
        }
    }

    fun repairPic(
        path: String,
        onSuccess: (String) -> Unit,
        onError: () -> Unit
    ) {
        viewModelScope.launch {
            repairRepository.repairPic(path).optionResult(
                onSuccess = {
                    onSuccess(it.oss_url)
                },
                onError = {
                    onError()
                }
            )
        }
    }

    fun getCurrentPids(): String {
        val items = selectedItemsFlow.value
        // For selected ids 3 and 7 this gives "3,7", in the set's iteration order.
        return items.joinToString(",") { it.id }
    }

    fun downloadPic(
        url: String,
        path: String
    ): Flow<Result<String>> {
        return repairRepository.downloadFile(url, path)
    }
}

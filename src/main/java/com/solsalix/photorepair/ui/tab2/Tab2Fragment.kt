/*
 * Shows the album as a four-column grid with full-width header rows, and switches between browsing
 * and a multi-select edit mode driven by AlbumViewModel flows. initView builds the adapter and
 * layout manager. initData collects the album list while resumed, and the edit-mode and selection
 * flows while started. The button listeners call into the view model, and the UI is redrawn when
 * those flows emit. Selection is kept both on each adapter item's isSelected flag and in the view
 * model's selected set, so every toggle updates both, and downloadTasks saves images on the IO
 * dispatcher before reporting back on the main thread.
 */
package com.solsalix.photorepair.ui.tab2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.ralterix.android.ad.core.AdLoaders
import com.ralterix.android.repository.network.Result
import com.whcy.photorepair.R
import com.solsalix.photorepair.databinding.FragmentTab2Binding
import com.solsalix.photorepair.dialog.ConfirmDialog
import com.solsalix.photorepair.dialog.DownloadDialog
import com.solsalix.photorepair.extensions.hide
import com.solsalix.photorepair.extensions.imageDirectory
import com.solsalix.photorepair.extensions.scanFile
import com.solsalix.photorepair.extensions.setDebouncedClickListener
import com.solsalix.photorepair.extensions.setVisible
import com.solsalix.photorepair.extensions.show
import com.solsalix.photorepair.extensions.toastFromFragment
import com.solsalix.photorepair.ui.activity.AlbumPreviewActivity
import com.solsalix.photorepair.ui.adapter.ImageItemAdapter
import com.solsalix.photorepair.ui.base.BaseFragment
import com.solsalix.photorepair.ui.vm.AlbumViewModel
import com.solsalix.photorepair.ui.vm.LoginViewModel
import com.solsalix.photorepair.utils.decoration.DividerOrientation
import com.solsalix.photorepair.utils.decoration.divider
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext

class Tab2Fragment : BaseFragment(), KoinComponent {

    lateinit var mDataBinding: FragmentTab2Binding
    /**
     * Resolving Koin from GlobalContext lets `inject` fetch Gson from the app-wide container,
     * while albumViewModel is scoped to this fragment and loginViewModel is shared with the host
     * activity.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    private val gson by inject<Gson>()
    private val loginViewModel by activityViewModel<LoginViewModel>()

    val albumViewModel by viewModel<AlbumViewModel>()

    /**
     * Assigned in initView, so initView must run before downloadTasks dismisses it.
     */
    lateinit var downloadDialog: DownloadDialog
    lateinit var mAdapter: ImageItemAdapter
    /**
     * Used both as the grid's column count and as the span of header rows.
     */
    private val spanCount = 4 // 网格列数


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        mDataBinding = FragmentTab2Binding.inflate(inflater, container, false)
        return mDataBinding.root
    }

    override fun initView() {
        downloadDialog = DownloadDialog()
        // In edit mode a tap toggles selection; otherwise it opens the preview screen.
        mAdapter = ImageItemAdapter { position, item ->
            if(albumViewModel.editModeFlow.value){
                val isSelected =!item.isSelected
                // The flag is written into the adapter's own list at the same position, and only
                // that cell is redrawn.
                mAdapter.data[position].isSelected =isSelected
                mAdapter.notifyItemChanged(position)
                // Mirroring the change into the view model makes selectedItemsFlow emit, which
                // refreshes the count label.
                if(isSelected){
                    albumViewModel.selectItem(item)
                }else{
                    albumViewModel.removeItem(item)
                }
            }else{
                val context = requireContext()
                val intent = Intent(context, AlbumPreviewActivity::class.java)
                // The preview screen receives the item's id and url under the keys PID and URL.
                intent.putExtra("PID", item.id)
                intent.putExtra("URL", item.url)
                context.startActivity(intent)
            }
        }
        // 2. 创建GridLayoutManager，并配置SpanSizeLookup
        val layoutManager = GridLayoutManager(requireContext(), spanCount).apply {
            // 一旦确定每个位置的 SpanSize 导致分组发生变化时，启用或禁用缓存以获得更好的性能（默认情况下，此配置为“禁用”）
            val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // A header at 0 followed by images 1 to 5 lays out as rows [0], [1..4] and
                    // [5].
                    return if (mAdapter.getItemViewType(position) == 0) {
                        1  // 其他项占1列
                    } else {
                        spanCount  // 日期头占满一行
                    }
                }
            }
            // Both caches hold because a span depends only on the view type at a position.
            spanSizeLookup.isSpanIndexCacheEnabled =  true
            spanSizeLookup.isSpanGroupIndexCacheEnabled =true
            setSpanSizeLookup(spanSizeLookup)
        }
        mDataBinding.recyclerView.apply {
            this.layoutManager = layoutManager
            this.adapter = mAdapter
            divider {
                setDivider(4, true)
                orientation = DividerOrientation.GRID
            }
        }
    }

    override fun initAd() {
        // The feed ad is placed into the flAd container.
        AdLoaders.startFeedAd(requireActivity(), mDataBinding.flAd)
    }

    override fun isImmersiveEnabled(): Boolean = true
    override fun initData() {

        // 创建单独的协程
        viewLifecycleOwner.lifecycleScope.launch {
            // 生命周期至少为 RESUMED 时启动协程，低于 RESUMED 时自动取消协程
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // 一旦应用程序再次处于后台状态，则 repeatOnLifecycle 将自动取消 launch 块内部运行的任何协程。 再次返回前台状态时，块启动另一个协程。
                launch {
                    // collectLatest cancels an unfinished block when a newer list arrives, and
                    // lists arriving in edit mode are skipped so the current selection is not
                    // replaced.
                    albumViewModel.albumItems.collectLatest { albumItems ->
                        if (!albumViewModel.editModeFlow.value) {
                            lifecycleScope.launch(Dispatchers.Main) {
                                mDataBinding.apply {
                                    if (albumItems.isEmpty()) {
                                        layoutEmpty.show()
                                        layoutData.hide()
                                    } else {
                                        layoutEmpty.hide()
                                        layoutData.show()
                                        mAdapter.setList(albumItems)
                                        // The count resets to zero, and the total is recomputed
                                        // from the new list.
                                        updateSelectCount(0)
                                    }
                                }

                            }
                        }
                    }
                }

            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // 一旦应用程序再次处于后台状态，则 repeatOnLifecycle 将自动取消 launch 块内部运行的任何协程。 再次返回前台状态时，块启动另一个协程。
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // 2、处理编辑模式状态变化
                    albumViewModel.editModeFlow.collectLatest { isEditMode ->
                        mDataBinding.apply {
                            layoutNormal.setVisible(!isEditMode)
                            layoutEdit.setVisible(isEditMode)
                            layoutEditBottom.setVisible(isEditMode)
                            // The grid is only redrawn when the mode really changes, and entering
                            // edit mode clears stale flags so every cell starts unselected.
                            if (isEditMode != mAdapter.checkMode) {
                                if (isEditMode) {
                                    mAdapter.data.forEach { it.isSelected = false }
                                }
                                mAdapter.checkMode = isEditMode
                                // A full redraw is needed because checkMode changes how every cell
                                // is drawn.
                                mAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
                launch {
                    // 3、处理选中项变化
                    albumViewModel.selectedItemsFlow.collectLatest { selectedItems ->
                        updateSelectCount(selectedItems.size)
                    }
                }
            }

        }

    }

    private fun updateSelectCount(selectedCount: Int) {
        mDataBinding.apply {
            // Only type-0 rows count, so headers are excluded: two headers and seven images give
            // "(3/7)" with three selected.
            val totalCount = mAdapter.data.filter { it.itemType == 0 }.count()
            tvSelectCount.text = "($selectedCount/$totalCount)"
            // 更新全选按钮状态
            val isAllSelected = selectedCount == totalCount
            // An empty list keeps the button in its unselected state.
            if(mAdapter.data.isEmpty()){
               tvSelectAll.isSelected = false
            }else{
                tvSelectAll.isSelected = isAllSelected
                tvSelectAll.text = if(isAllSelected) "取消全选" else "全选"
            }
        }

    }

    override fun setListener() {
        mDataBinding.apply {
            // 管理按钮点击
            // 管理按钮
            tvManager.setOnClickListener {
                albumViewModel.enterEditState()
            }
            // toggleSelectAllListener 全选
            tvSelectAll.setOnClickListener {
                // The view's isSelected state was set by updateSelectCount, so a click inverts the
                // current all-selected state.
                val allSelected = !it.isSelected
                mAdapter.data.filter { it.itemType == 0 }.map { it.isSelected = allSelected }
                mAdapter.notifyDataSetChanged()
                if (allSelected) {
                    // The resulting selectedItemsFlow emission then runs updateSelectCount, which
                    // sets the button's new label and state.
                    albumViewModel.selectAll(mAdapter.data)
                } else {
                    albumViewModel.selectNotAll()
                }
            }
            // cancelListener;
            tvFinish.setOnClickListener {
                albumViewModel.exitEditState()
            }
            layoutDelete.setOnClickListener {
                deleteTask()
            }

            // 下载按钮点击
            // With nothing selected, the download dialog is never shown.
            layoutDownload.setOnClickListener(Tab2ClickListener(this@Tab2Fragment, 3))

            // Looked up by id from the root and applied null-safely, so a layout without iv_back
            // simply gets no back handler.
            val view = mDataBinding.root.findViewById<View>(R.id.iv_back)
            view?.apply {
                setDebouncedClickListener {
                    requireActivity().finish() // 结束当前Activity
                }
            }
        }
    }

    fun deleteTask() {
        // Selection is checked only after the user confirms.
        ConfirmDialog("删除后不可恢复，请确认是否删除", okClick = {
            if (albumViewModel.selectedItemsFlow.value.size < 1) {
                toastFromFragment("请选择至少一个图片文件")
            } else {
                // The ids are captured before leaving edit mode, so the request uses the selection
                // as it stood at confirmation.
                val pids = albumViewModel.getCurrentPids()
                albumViewModel.exitEditState()
                albumViewModel.deletePic(pids, onSuccess = {
                    albumViewModel.exitEditState()
                    // 创建单独的协程
                    lifecycleScope.launch(Dispatchers.Main) {
                        // Refreshing on the main thread reloads the album, and the new list is
                        // shown because edit mode has already been left.
                        albumViewModel.refresh()
                        toastFromFragment("删除成功")
                    }
                })
            }
        }).showDialog(childFragmentManager)
    }

    fun downloadTasks(urls: List<String>) {
        // Each URL is downloaded in turn, since map waits for one download before starting the
        // next.
        lifecycleScope.launch(Dispatchers.IO) {
            val results = urls.map { url ->
                // 确保目录存在
                File(imageDirectory).mkdirs()
                val timestamp = System.currentTimeMillis()
                // Files are named by the current time in milliseconds, e.g. 1700000000000.jpg in
                // imageDirectory.
                val outputPath = "$imageDirectory${File.separator}$timestamp.jpg"
                try {
                    var saved = false
                    // Collection returns once the download flow completes, and any Success
                    // emission marks the file as saved and has it scanned into the media index.
                    albumViewModel.downloadPic(url, outputPath).collectLatest { downloadResult ->
                        if (downloadResult is Result.Success) {
                            scanFile(requireContext(), outputPath)
                            saved = true
                        }
                    }
                    // This boolean becomes the URL's entry in results.
                    saved
                } catch (e: Exception) {
                    // A failed download counts as failed and the loop moves on to the next URL.
                    false
                }
            }
            // The dialog and toast need the main thread; [true, false] shows the failure message,
            // and an empty list counts as full success.
            withContext(Dispatchers.Main) {
                downloadDialog.dismissAllowingStateLoss()
                toastFromFragment(if (results.all { it }) "批量下载完成" else "图片下载失败")
            }
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}

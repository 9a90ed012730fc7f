/*
 * Maps a click, by its action code, to a change in the selection held by the fragment's album view
 * model, a delete confirmation dialog, or a download of the selected items' URLs.
 */
package com.solsalix.photorepair.ui.tab2

import android.view.View

import androidx.lifecycle.lifecycleScope

import com.solsalix.photorepair.dialog.DeleteDialog
import com.solsalix.photorepair.extensions.toastFromFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Tab2ClickListener(val fragment: Tab2Fragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> fragment.albumViewModel.selectAll(fragment.mAdapter.data)
            1 -> fragment.albumViewModel.selectNotAll()
            2 -> DeleteDialog { fragment.deleteTask() }.showDialog(fragment.childFragmentManager)
            else -> {
                // 下载逻辑
                val urls = fragment.albumViewModel.selectedItemsFlow.value.map { it.url }
                // An empty selection stops here with a toast, before any dialog is shown or any
                // task is started.
                if (urls.isEmpty()) {
                    fragment.toastFromFragment("请选择至少一个图片文件")
                    return
                }

                // 显示下载中对话框
                fragment.downloadDialog.showDialog(fragment.childFragmentManager)

                // 启动下载任务（在IO线程）
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    // The URL list was taken before launching, and the job is tied to the
                    // fragment's lifecycle scope, so destroying the fragment cancels it.
                    fragment.downloadTasks(urls)
                }
            }
        }
    }
}

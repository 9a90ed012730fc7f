/*
 * Robolectric test of the repaired-pictures album. A guest signs in, buys cards through an order
 * the test server marks paid, repairs three photos, and opens the album from tab 1. It then checks
 * the preview's single download and delete, the manage mode's selection counter, batch download
 * and delete, and the empty state. Picture counts come from the repository, and download counts
 * from the difference between two downloads readings.
 */
package com.solsalix.photorepair

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.android.repository.network.Result
import com.ralterix.android.repository.repo.repair.RepairRepository
import com.ralterix.android.repository.repo.user.UserInfoRepository
import com.solsalix.photorepair.ui.activity.AlbumActivity
import com.solsalix.photorepair.ui.activity.AlbumPreviewActivity
import com.solsalix.photorepair.ui.main.MainActivity
import com.whcy.photorepair.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The album of repaired pictures: by day, preview (download, delete), manage mode (select, download, delete), empty. */
class AlbumTest : AppTest() {

    @Test
    fun albumPreviewsManagesAndEmpties() {
        asGuest()
        val main = launch(MainActivity::class.java)
        signIn(freeCard = false)
        repaired(3)
        main.binding.tabLayout.getTabAt(1)!!.view.performClick()
        main.click(R.id.btn_album)
        // Keeps the activity controller from setup, so the album can be paused and resumed later
        // to reload.
        val albumRun = Robolectric.buildActivity(AlbumActivity::class.java, waitStarted(AlbumActivity::class.java)).setup()
        val album = albumRun.get()
        val list = album.findViewById<RecyclerView>(R.id.recycler_view)
        // today's header, then the three pictures
        assertTrue(runUntil { list.childCount == 4 })
        // The header is today's date in the album's format, so a run that crosses midnight would
        // fail here.
        assertEquals(listOf(SimpleDateFormat("yyyy 年 M 月 d 日", Locale.getDefault()).format(Date())), texts(list.getChildAt(0)))
        assertEquals(View.GONE, album.findViewById<View>(R.id.layout_empty).visibility)

        // tap: the preview; download, then delete after confirming
        list.getChildAt(1).performClick()
        val preview = launch(AlbumPreviewActivity::class.java, waitStarted(AlbumPreviewActivity::class.java)!!)
        var before = downloads()
        preview.click(R.id.layout_download)
        assertTrue(runUntil { shown("图片下载成功") })
        // The set difference of two download listings must contain exactly one new file.
        assertEquals(1, (downloads() - before).size)
        preview.click(R.id.layout_delete)
        val confirmDelete = dialogWith(R.id.btn_right)!!
        // Waits a full second for the count to drop, and expects it not to.
        assertFalse(runUntil(1_000) { pictures() < 3 }) // nothing deleted before confirming
        confirmDelete.click(R.id.btn_right)
        assertTrue(runUntil { preview.isFinishing })
        assertTrue(shown("删除成功"))
        assertEquals(2, pictures())

        // back on the album (reloaded): manage, select one (a second tap unselects), then all; download and delete them
        albumRun.pause().resume()
        assertTrue(runUntil { list.childCount == 3 })
        album.click(R.id.tv_manager)
        // Waits for pending adapter updates and a visible check box, so the taps below hit rows in
        // manage mode.
        assertTrue(runUntil { !list.hasPendingAdapterUpdates() && list.getChildAt(1).findViewById<View>(R.id.iv_check).isShown })
        list.getChildAt(1).performClick()
        val count = album.findViewById<TextView>(R.id.tv_select_count)
        // The counter reads selected over total, here one of two.
        assertTrue(runUntil { count.text == "(1/2)" })
        list.getChildAt(1).performClick()
        assertTrue(count.text.toString(), runUntil { count.text == "(0/2)" })
        list.getChildAt(2).performClick()
        assertTrue(runUntil { count.text == "(1/2)" })
        album.click(R.id.tv_select_all)
        assertTrue(count.text.toString(), runUntil { count.text == "(2/2)" })
        before = downloads()
        album.click(R.id.layout_download)
        assertTrue(runUntil { shown("批量下载完成") })
        assertEquals(2, (downloads() - before).size)
        album.click(R.id.layout_delete)
        // The result is ignored; if no dialog came, the next line fails on the null.
        runUntil { confirm() != null }
        confirm()!!.performClick()
        assertTrue(runUntil { album.findViewById<View>(R.id.layout_empty).visibility == View.VISIBLE })
        assertEquals(View.GONE, album.findViewById<View>(R.id.layout_data).visibility)
        assertEquals(0, pictures())
    }

    /** [n] pictures repaired for the signed-in user (cards bought with an order the server's test hook marks paid). */
    private fun repaired(n: Int) = io {
        // The cast throws if creating the order fails. Once the order is paid, the user has cards
        // to spend on repairs.
        val order = koin<UserInfoRepository>().orderCreate("1", "1") as Result.Success
        TestServer.hook("/test/markPaid?order_no=${order.data.order_no}")
        // Each repair must succeed; for n = 3 the photos are p0.jpg, p1.jpg and p2.jpg.
        repeat(n) { check(koin<RepairRepository>().repairPic(photo("p$it.jpg").path) is Result.Success) }
    }

    /**
     * Reads the count from the repository rather than the screen, and throws if the call fails.
     */
    private fun pictures() = runBlocking { (koin<RepairRepository>().getAlbumList() as Result.Success).data.list.size }

    /** The 确定 of the showing confirmation dialog. */
    private fun confirm(): View? = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .flatMap { views(it.window!!.decorView) }.lastOrNull { it is TextView && it.text == "确定" }

    /**
     * Depth-first with each parent before its children: a view, then each child's subtree in child
     * order.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}

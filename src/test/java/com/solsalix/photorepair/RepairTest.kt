/*
 * Runs the repair flow from picking a photo to saving the result, and the preview's refusals,
 * against the test server. The top-level helpers here are shared with the other tests. started
 * pops the shadow's start queue until it finds an intent for a class, and waitStarted polls it.
 * photo writes a real bitmap file. signIn registers a user and waits for the card count, and
 * refreshedUntil repeats a wait once after fetching assets again. The preview and result screens
 * are launched from the intents the app started, so each test uses the extras the app itself
 * passes on.
 */
package com.solsalix.photorepair

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.ralterix.android.repository.repo.user.UserInfoRepository
import com.solsalix.photorepair.extensions.imageDirectory
import com.solsalix.photorepair.ui.activity.RepairPreviewActivity
import com.solsalix.photorepair.ui.activity.RepairResultActivity
import com.solsalix.photorepair.ui.login.LoginActivity
import com.solsalix.photorepair.ui.main.MainActivity
import com.solsalix.photorepair.ui.vip.VipActivity
import com.solsalix.photorepair.ui.vm.UserViewModel
import com.whcy.photorepair.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.RandomAccessFile

/** Pick a photo on the repair tab, check it, confirm a card, upload, show and download the result. */
class RepairTest : AppTest() {

    @Test
    fun repairUsesACardAndDownloads() {
        asGuest()
        val main = launch(MainActivity::class.java)
        signIn(freeCard = true)
        // signIn(freeCard = true) leaves exactly one card.
        assertEquals(1, cards())
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        // Tab index 1 holds the repair start button.
        main.binding.tabLayout.getTabAt(1)!!.view.performClick()
        // as in a fresh process: the picker's double-tap guard reads SystemClock, which Robolectric restarts each test
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -60_000)
        main.click(R.id.tv_start_repair)
        // the permission notes, then the picker; what it answers is the picked photo
        assertTrue(runUntil { started(PictureSelectorSupporterActivity::class.java) != null })
        assertTrue(shown("存储权限使用说明") && shown("相机权限使用说明"))
        val photo = photo("old.jpg")
        // Calls the picker's result listener directly instead of driving its UI; the app's handler
        // then starts the preview.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { realPath = photo.path }))
        // The !! throws if no preview was started.
        val preview = launch(RepairPreviewActivity::class.java, started(RepairPreviewActivity::class.java)!!)
        assertEquals(photo.path, preview.imagePath)
        // Waits for the card count to reach the view model. The result is not asserted, so a
        // timeout only delays.
        runUntil { preview.userViewModel.userState.value == 1 }
        preview.click(R.id.tv_next)
        dialogWith(R.id.btn_right)!!.click(R.id.btn_right) // UseRepairDialog: use one card
        // progress, upload to /picture/clearer, then the result screen with the repaired picture
        val result = waitStarted(RepairResultActivity::class.java, 30_000)!!
        // Some progress text containing a percent sign was shown during the upload.
        assertTrue(shown("%"))
        assertTrue(result.getStringExtra("IMG_URL")!!.startsWith("http://127.0.0.1:${TestServer.PORT}/files/"))
        // The one card was spent.
        assertEquals(0, cards())
        val screen = launch(RepairResultActivity::class.java, result)
        // Snapshot of the image folder, so the difference after the download is the new file.
        val before = downloads()
        screen.click(R.id.layout_download)
        assertTrue(runUntil { shown("图片下载成功") })
        val saved = downloads() - before
        assertEquals(1, saved.size)
        // The saved file decodes to a bitmap 48 pixels wide, the width photo() gave the picked
        // image.
        assertEquals(48, BitmapFactory.decodeFile(saved.single().path).width)
    }

    @Test
    fun previewRefusesBeforeUsingACard() {
        asGuest()
        // This list grows during the test, so each check takes its size before the tap to find the
        // new toast.
        val toasts = shadowOf(app).shownToasts
        fun tapNext(file: File) = launch(RepairPreviewActivity::class.java, preview(file)).click(R.id.tv_next)
        fun refused(file: File, message: String) {
            val before = toasts.size
            tapNext(file)
            assertTrue(file.name, runUntil { toasts.size > before })
            assertEquals(file.name, message, texts(toasts.last().view).single())
            // A 300 ms wait for a card dialog that must not appear.
            assertNull(dialogWith(R.id.btn_right, 300))
            assertNull(started(LoginActivity::class.java))
        }
        while (shadowOf(app).nextStartedActivity != null) Unit
        val tooBig = "请选择不超过15MB，4096x4096分辨率的图片"
        // setLength grows the file to one byte over 15 MB, so only its size breaks the limit.
        refused(photo("big.jpg").apply { RandomAccessFile(this, "rw").use { it.setLength(15L * 1024 * 1024 + 1) } }, tooBig)
        // photo writes JPEG bytes for any name not ending in .png, so this file is refused on its
        // .gif name alone.
        refused(photo("old.gif"), "请检查图片格式")
        // 4097 is one pixel over the side limit; the file itself is small.
        refused(photo("wide.png", 4097, 8), tooBig)
        // a fitting photo (4096 a side passes), but a guest: the login screen opens, no card is offered
        val toastsBefore = toasts.size
        // 4096 is exactly the limit and passes.
        tapNext(photo("ok.png", 4096, 8))
        val login = started(LoginActivity::class.java)!!
        // The default here is true, so this passes only if the app put OPEN_VIP false on the
        // intent.
        assertFalse(login.getBooleanExtra("OPEN_VIP", true))
        assertNull(dialogWith(R.id.btn_right, 300))
        // No toast: the guest goes to login without a message.
        assertEquals(toastsBefore, toasts.size)
    }

    @Test
    fun noCardLeadsToTheVipScreen() {
        asGuest()
        signIn(freeCard = false)
        launch(RepairPreviewActivity::class.java, preview(photo("old.jpg"))).click(R.id.tv_next)
        // Confirms using a card when the user has none.
        dialogWith(R.id.btn_right)!!.click(R.id.btn_right)
        assertTrue(runUntil { shown("修复卡数量不足") })
        assertTrue(runUntil { started(VipActivity::class.java) != null })
        // No progress text was shown, so no upload started.
        assertFalse(shown("%"))
    }

    /** What the picker's result handler starts: the preview with the picked file under IMG_PATH. */
    private fun preview(file: File) = Intent(app, RepairPreviewActivity::class.java).putExtra("IMG_PATH", file.path)

    private fun cards() = runBlocking { users.vipCount().first() }
}

/** The files in the app's image folder. */
fun downloads() = File(imageDirectory).listFiles().orEmpty().toSet()

/** The next started activity of [cls], dropping others started before it; null if none. */
fun AppTest.started(cls: Class<*>): Intent? {
    // Each call removes one intent, so intents for other classes are dropped as the loop passes
    // them.
    while (true) {
        val intent = shadowOf(app).nextStartedActivity ?: return null
        if (intent.component?.className == cls.name) return intent
    }
}

/**
 * Polls started for up to ms milliseconds and returns null on timeout. Each poll drops intents for
 * other classes started in the meantime.
 */
fun AppTest.waitStarted(cls: Class<*>, ms: Long = 30_000): Intent? {
    var intent: Intent? = null
    runUntil(ms) { intent = started(cls); intent != null }
    return intent
}

/** A real small photo in the test's files dir, written by Bitmap.compress (PNG for *.png, else JPEG). */
fun AppTest.photo(name: String, w: Int = 48, h: Int = 32): File {
    val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(150, 110, 70)) }
    val format = if (name.endsWith(".png")) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
    // Quality 90 applies to JPEG; PNG is lossless and ignores it.
    return File(app.filesDir, name).apply { outputStream().use { bitmap.compress(format, 90, it) } }
}

/** A new phone user (through the app's repository), with the new user's free card if [freeCard]; the app's card count refreshed. Answers the mobile. */
fun AppTest.signIn(freeCard: Boolean): String {
    val mobile = loginNewUser()
    // A new UserViewModel, separate from any screen's. It is used only to send the claim and asset
    // calls and to read userState.
    val vm = UserViewModel()
    io {
        if (freeCard) vm.giveNew()
        vm.getAssetInfo()
    }
    val cards = if (freeCard) 1 else 0
    // Waits for a signed-in user whose loaded card count is 1 with the free card and 0 without;
    // check throws otherwise.
    check(refreshedUntil { users.isGuest() == false && vm.userState.value == cards })
    return mobile
}

/** Waits for [done]; the refresh the app starts on a new token may land after a newer one with the older count: fetch once more. */
fun AppTest.refreshedUntil(done: () -> Boolean): Boolean {
    // Waits 5 s first. If that fails, assets are fetched once more so the newest count replaces a
    // stale one, then runUntil waits again with its default timeout.
    if (!runUntil(5_000, done)) io { koin<UserInfoRepository>().getAssetInfo() }
    return runUntil(done = done)
}

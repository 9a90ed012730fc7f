/*
 * Runs photo-editing tools end to end on a generated 60×80 JPEG. A tool is opened either from tab
 * 1 or straight from the preview screen. The photo passes through SelectPreviewActivity into
 * EditEffectActivity, and saving opens a PsResultActivity whose IMG_PATH file is decoded and
 * measured. The Media provider records every scan_file call, so each save must be scanned exactly
 * once. Effects are judged by pixel statistics (mean luma, mean channel differences, per-pixel
 * diff) with margins, because JPEG encoding shifts pixels slightly.
 */
package com.solsalix.photorepair

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo.ACTION_ARGUMENT_PROGRESS_VALUE
import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.solsalix.photorepair.ui.activity.EditEffectActivity
import com.solsalix.photorepair.ui.activity.PsResultActivity
import com.solsalix.photorepair.ui.activity.SelectPreviewActivity
import com.solsalix.photorepair.ui.main.MainActivity
import com.solsalix.photorepair.ui.tab1.Tab1Fragment
import com.whcy.photorepair.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs

/** A tab-1 tool behind the reward ad, the picked photo through preview and editor, saved as an edited JPEG. */
class BeautifyTest : AppTest() {
    @get:Rule val tmp = TemporaryFolder()

    /** The device's media provider as far as the scanner needs it: records the scanned paths. */
    class Media : ContentProvider() {
        // Only the scan_file method is recorded; every call answers with the same fixed content
        // URI under the stream key, whatever the method.
        override fun call(method: String, arg: String?, extras: Bundle?) = Bundle().also {
            if (method == "scan_file") scanned += arg!!
            it.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"))
        }
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?) = null
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
        // written on the scanner's background thread, read on the test's
        companion object { val scanned: MutableList<String> = CopyOnWriteArrayList() }
    }

    private lateinit var photo: File

    /** A small real photo: red across, green down, blue fixed, so it has varied hues and light. */
    @Before
    fun photo() {
        // The provider is registered before each test so the app's scans reach Media. Clearing the
        // shared list keeps one test's saves out of the next test's check.
        Robolectric.setupContentProvider(Media::class.java, "media")
        Media.scanned.clear()
        val w = 60; val h = 80
        // Pixel i sits at x = i % 60, y = i / 60. Red runs from 40 to 217 across (40 + 59·3),
        // green from 40 to 198 down (40 + 79·2), blue stays at 110, and alpha is opaque. For
        // example, x=10, y=5 gives (70, 50, 110). Every channel stays under 256, so no shift
        // spills into the next byte.
        val px = IntArray(w * h) { val x = it % w; val y = it / w; 0xFF shl 24 or (40 + x * 3 shl 16) or (40 + y * 2 shl 8) or 110 }
        photo = tmp.newFile("photo.jpg")
        // Quality 100 keeps the decoded JPEG close to these pixels, so the tests' tolerances of a
        // few levels cover the encoding loss.
        photo.outputStream().use { Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, it) }
    }

    @Test
    fun handBeautyFromTab1() {
        // Presets both stored flags and grants media and camera permissions up front, so the run
        // reaches tab 1 and the picker without the first-run and permission prompts.
        AdLocalCache.isPrivacyAgree = true
        AdLocalCache.vipDialogShowed = true
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(runUntil { tab1(main.get()) != null })
        tab1(main.get())!!.requireView().findViewById<View>(R.id.layout_hand_ps).performClick()
        // the reward ad gates the tool: nothing opens while it plays
        assertTrue(runUntil { ads(main.get().content(), "AD  激励视频").isNotEmpty() })
        // peek leaves the queue untouched, so the picker intent that pick checks later is still
        // there.
        assertEquals(null, shadowOf(app).peekNextStartedActivity())
        var preview = pick<SelectPreviewActivity>()
        assertEquals("手动美颜", preview.findViewById<TextView>(R.id.tv_tittle).text)
        // back: the picker opens again once tab 1 shows (after another reward ad)
        preview.click(R.id.iv_back)
        assertTrue(preview.isFinishing)
        // Pausing and resuming brings tab 1 back to the foreground, which is when the picker flow
        // starts again.
        main.pause().resume()
        preview = pick()
        preview.click(R.id.tv_next)
        val editor = next<EditEffectActivity>()
        assertTrue(preview.isFinishing)
        val out = save(loaded(editor))
        // The editor was left at its defaults, so only a small +3 luma margin is required of the
        // save.
        assertTrue(luma(out) > luma(decode(photo)) + 3)
    }

    /** Manual beauty: whitening at full strength brightens the photo well past the panel's default. */
    @Test
    fun whitenBrightens() {
        val editor = editor(1)
        val pixe = editor.findViewById<View>(R.id.view_pager)
        assertEquals("美白", items(pixe, R.id.recycler_view)[0].findViewById<TextView>(R.id.tvTittle).text)
        slide(pixe.findViewById(R.id.seekbarProgress), 100)
        // Polls rather than asserting at once, because the preview is redrawn after the slider
        // moves. +25 luma is well above the +3 the untouched default is held to.
        assertTrue(runUntil { luma(shown(editor)) > luma(decode(photo)) + 25 })
        // compare shows the original while on, the edit again when off
        val edited = shown(editor)
        editor.click(R.id.iv_compare)
        // Under 3 levels of mean difference means the preview shows the original photo. The second
        // toggle must return to the captured edit within 1 level.
        assertTrue(runUntil { diff(shown(editor), decode(photo)) < 3 })
        editor.click(R.id.iv_compare)
        assertTrue(runUntil { diff(shown(editor), edited) < 1 })
        assertTrue(luma(save(editor)) > luma(decode(photo)) + 25)
    }

    /** One-key looks: "白净" (fair) brightens; the first item, origin, leaves the photo as it is. */
    @Test
    fun oneKeyFair() {
        val editor = editor(2)
        // Under 3 levels of mean difference counts as unchanged, leaving room for decode
        // differences.
        assertTrue(diff(shown(editor), decode(photo)) < 3)
        items(editor.findViewById(R.id.view_pager), R.id.recycler_view).first { it.label() == "白净" }.performClick()
        assertTrue(luma(save(editor)) > luma(decode(photo)) + 15)
    }

    /** Filters: "冷酷" (cool) raises blue against red. */
    @Test
    fun coolFilter() {
        val editor = editor(3)
        items(editor.findViewById(R.id.view_pager), R.id.recycler_view).first { it.label() == "冷酷" }.performClick()
        val out = save(editor)
        // Mean red over x = 0..59 is 40 + 29.5·3 = 128.5, so blue minus red is about 110 − 128.5 =
        // −18.5 on the input. The filter must lift that average by more than 15.
        assertTrue(mean(out) { b(it) - r(it) } > mean(decode(photo)) { b(it) - r(it) } + 15)
    }

    /** Colour grading keeps every slider: saturation 0 then warm temperature gives a grey picture tinted red over blue. */
    @Test
    fun colourGrading() {
        val editor = editor(4)
        val grading = items(editor.content(), R.id.recycler_color)
        // All nine grading items must be laid out at once by items(), which needs the wide layout
        // there.
        assertEquals(9, grading.size)
        val seek = editor.findViewById<SeekBar>(R.id.seek_color)
        grading.first { it.label() == "饱和度" }.performClick()
        // Selecting an item loads its value into the one shared seek bar; saturation starts at the
        // midpoint 50.
        assertEquals(50, seek.progress)
        slide(seek, 0)
        grading.first { it.label() == "色温" }.performClick()
        slide(seek, 100)
        val input = decode(photo)
        val out = save(editor)
        // Chroma measures how far red and blue stray from green. For the input pixel (70, 50, 110)
        // it is |70 + 110 − 100| = 80, while a grey pixel gives 0. Under 8 on the output means
        // saturation 0 still holds after temperature was changed.
        val chroma = { bm: Bitmap -> mean(bm) { abs(r(it) + b(it) - 2 * g(it)) } }
        assertTrue(chroma(input) > 30 && chroma(out) < 8)
        // The input's mean red minus blue is 128.5 − 110 = 18.5, so the warmed output must average
        // above about 48.5.
        assertTrue(mean(out) { r(it) - b(it) } > mean(input) { r(it) - b(it) } + 30)
    }

    /**
     * Returns null until tab 1's fragment has a view, so callers poll it with runUntil.
     */
    private fun tab1(main: Activity) = (main as MainActivity).supportFragmentManager.fragments.firstOrNull { it is Tab1Fragment && it.view != null }

    /** After the reward ad and permissions the picker opens; it hands back the photo as its result callback does. */
    private fun <T : Activity> pick(): T {
        // Matched by a substring of the class name because the picker activity comes from the
        // picture-selector library.
        check(runUntil { shadowOf(app).peekNextStartedActivity()?.component?.className?.contains("PictureSelector") == true }) { "no picker" }
        // Consumes the picker intent without launching it. Calling the configured result listener
        // with the test photo then delivers the pick.
        shadowOf(app).nextStartedActivity
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { realPath = photo.path }))
        return next()
    }

    /** The editor for tool [type], opened from the preview screen the picker's callback starts. */
    private fun editor(type: Int): EditEffectActivity {
        // Builds the preview intent directly with EDIT_TYPE and IMG_PATH, skipping tab 1, the ad
        // and the picker.
        val intent = Intent(app, SelectPreviewActivity::class.java).putExtra("EDIT_TYPE", type).putExtra("IMG_PATH", photo.path)
        launch(SelectPreviewActivity::class.java, intent).click(R.id.tv_next)
        return loaded(next())
    }

    /**
     * The preview ImageView gets a drawable only after the photo loads, so tests wait for it
     * before measuring.
     */
    private fun loaded(editor: EditEffectActivity) = editor.also { check(runUntil { it.findViewById<ImageView>(R.id.preview).drawable != null }) { "no preview" } }

    /**
     * Casts to BitmapDrawable; any other drawable type throws here.
     */
    private fun shown(editor: Activity) = (editor.findViewById<ImageView>(R.id.preview).drawable as BitmapDrawable).bitmap

    /** Saves, waits for the scan and the result screen, and decodes the JPEG it shows. */
    private fun save(editor: Activity): Bitmap {
        editor.click(R.id.tv_save)
        val result = next<PsResultActivity>()
        val path = result.intent.getStringExtra("IMG_PATH")!!
        // The scanned list must equal exactly the saved path. A save that scans twice, scans
        // another file or skips the scan therefore fails, and the message shows both values.
        assertTrue("$path scanned ${Media.scanned}", path.endsWith(".jpg") && Media.scanned == listOf(path))
        assertTrue(editor.isFinishing)
        return decode(File(path))
    }

    private fun items(root: View, id: Int): List<View> {
        val rv = root.findViewById<RecyclerView>(id)
        // Measures and lays out the list at 4000×400 px so the RecyclerView binds children without
        // a real window; only children that fit are returned.
        rv.measure(0, 0); rv.layout(0, 0, 4000, 400)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun View.label() = findViewById<TextView>(R.id.tvTittle).text.toString()

    /** Moves a slider as the user does (fromUser), through the bar's accessibility action. */
    private fun slide(seek: SeekBar, progress: Int) {
        // Going through the accessibility action makes the bar report fromUser = true to its
        // listener, which a plain setProgress call does not.
        assertTrue(seek.performAccessibilityAction(ACTION_SET_PROGRESS.id, Bundle().apply { putFloat(ACTION_ARGUMENT_PROGRESS_VALUE, progress.toFloat()) }))
        assertEquals(progress, seek.progress)
    }

    private fun decode(f: File) = BitmapFactory.decodeFile(f.path)!!

    /**
     * Reads row by row with a stride equal to the width, so index i is x = i % width, y = i /
     * width.
     */
    private fun pixels(bm: Bitmap) = IntArray(bm.width * bm.height).also { bm.getPixels(it, 0, bm.width, 0, 0, bm.width, bm.height) }
    private fun r(c: Int) = c shr 16 and 0xFF
    private fun g(c: Int) = c shr 8 and 0xFF
    private fun b(c: Int) = c and 0xFF
    private fun mean(bm: Bitmap, f: (Int) -> Int) = pixels(bm).map(f).average()
    /**
     * Integer luma with weights 0.299, 0.587 and 0.114 scaled by 1000. For (70, 50, 110): (20930 +
     * 29350 + 12540) / 1000 = 62.
     */
    private fun luma(bm: Bitmap) = mean(bm) { (299 * r(it) + 587 * g(it) + 114 * b(it)) / 1000 }

    /** Mean per-channel difference of two same-sized pictures. */
    private fun diff(a: Bitmap, b: Bitmap): Double {
        // Sizes are compared first because pixels are paired by index.
        assertEquals(a.width to a.height, b.width to b.height)
        val pa = pixels(a); val pb = pixels(b)
        // Each pixel contributes its mean absolute channel difference, and the sum is divided by
        // the pixel count. Identical pictures give 0; the maximum is 255.
        return pa.indices.sumOf { i -> (abs(r(pa[i]) - r(pb[i])) + abs(g(pa[i]) - g(pb[i])) + abs(b(pa[i]) - b(pb[i]))) / 3.0 } / pa.size
    }
}

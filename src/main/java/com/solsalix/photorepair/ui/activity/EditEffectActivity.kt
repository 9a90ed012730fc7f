/*
 * Loads a photo passed in by path, scales it down and turns it into an RGBA byte copy, then lets
 * the user adjust it through mPixelFree and save the result as a JPEG. initView reads the edit
 * type and the path from the intent and starts the view model's timer. initBitmap decodes the file
 * on the IO dispatcher and hands the bitmap to onBitmapLoaded, which fills rgbaData, runs
 * initAlgorithm and builds either the color grading controls (edit type 4) or the beauty pager. On
 * each emission of psViewModel.tickState, rgbaData goes into a PFImageInput that is passed to
 * mPixelFree.q and then mPixelFree.u, whose callback gets a bitmap. That bitmap is shown in the
 * preview, or, when shouldSave is set, written to disk, media-scanned and opened in
 * PsResultActivity.
 */
package com.solsalix.photorepair.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.fenrinor.pixelfree.PFDetectFormat
import com.fenrinor.pixelfree.PFImageInput
import com.fenrinor.pixelfree.PFRotationMode
import com.fenrinor.pixelfree.PFSrcType
import com.fenrinor.pixelfree.PixelFree
import com.whcy.photorepair.R
import com.solsalix.photorepair.databinding.ActivityEditEffectBinding
import com.solsalix.photorepair.extensions.imageDirectory
import com.solsalix.photorepair.extensions.toastFromActivity
import com.solsalix.photorepair.pixelfreeuikit.ColorGradingItem
import com.solsalix.photorepair.pixelfreeuikit.ColorGradingParams
import com.solsalix.photorepair.pixelfreeuikit.CommonViewPagerAdapter
import com.solsalix.photorepair.ui.adapter.ColorGradingItemAdapter
import com.solsalix.photorepair.ui.base.BaseActivity
import com.solsalix.photorepair.ui.vm.PsViewModel
import com.solsalix.photorepair.utils.SingleMediaScanner
import com.solsalix.photorepair.utils.createBeautyViews
import com.solsalix.photorepair.utils.decoration.divider
import com.solsalix.photorepair.utils.toast.showToast
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

/**
 * Implements KoinComponent so that dependency lookups go through the getKoin override below.
 */
class EditEffectActivity : BaseActivity(), KoinComponent {
    companion object {}

    /**
     * Returns the globally started Koin instance, so this component resolves from the
     * application-wide container.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    private lateinit var binding: ActivityEditEffectBinding
    /**
     * Set by the save button and cleared by the next non-null processing callback, so one
     * processed frame is saved each time it is set.
     */
    private var shouldSave = false
    private lateinit var mBitmap: Bitmap
    /**
     * RGBA copy of mBitmap, 4 bytes per pixel in R, G, B, A order; assigned in onBitmapLoaded and
     * read on every tick.
     */
    private lateinit var rgbaData: ByteArray
    private var bitmapWidth: Int = 0
    private var bitmapHeight: Int = 0
    private var bitmapRowBytes: Int = 0
    /**
     * Values 1 to 3 pick the title and are passed to createBeautyViews; 4 switches to the color
     * grading controls. The value is read from the intent in initView.
     */
    private var editType = 1
    /**
     * Comes from the IMG_PATH extra; a missing extra becomes the text "null" through toString,
     * which then goes through initBitmap's existence check.
     */
    private var imagePath = ""

    private val psViewModel: PsViewModel by viewModel()

    private val mPixelFree by lazy { PixelFree() }

    /**
     * Lazy, so it is built only after initView has read editType; its first use is in
     * onBitmapLoaded's main-thread block, for edit types other than 4.
     */
    private val page by lazy { createBeautyViews(this, mPixelFree, editType) }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the same mPixelFree.b guard as the tick handler, so mPixelFree.s is only called
        // when that value is not -1L.
        if (mPixelFree.b != -1L) {
            mPixelFree.s()
        }
        // The isInitialized check prevents an UninitializedPropertyAccessException when the
        // activity closes before decoding finishes or after it fails.
        if (::mBitmap.isInitialized && !mBitmap.isRecycled) {
            mBitmap.recycle()
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED and is cancelled when it
            // stops, so no frames are processed while it is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // The preview is only refreshed in this collector, so changes made through
                    // mPixelFree show up on the next tick of the timer started in initView.
                    psViewModel.tickState.collectLatest {
                        if (mPixelFree.b != -1L) {
                            // A new input is built on every tick from the fields that
                            // onBitmapLoaded filled; the width, height and stride must match
                            // rgbaData.
                            val pfImageInput = PFImageInput()
                            pfImageInput.b = bitmapWidth // 输入图像的宽；
                            pfImageInput.c = bitmapHeight // 输入图像的高；
                            pfImageInput.d = rgbaData // 输入图像数据；
                            pfImageInput.e = null
                            pfImageInput.f = null
                            pfImageInput.g = bitmapRowBytes // 输入图像数据的 stride：每行像素占用的字节数；
                            pfImageInput.h = 0
                            pfImageInput.i = 0
                            pfImageInput.a = 0
                            pfImageInput.j = PFDetectFormat.PFFORMAT_IMAGE_RGBA // 输入图像的数据格式
                            pfImageInput.k = PFRotationMode.PFRotationMode0 // 输入图像旋转角度
                            mPixelFree.q(pfImageInput)
                            /** 处理后的 bitmap 通过回调返回，用于预览或保存 **/
                            mPixelFree.u(pfImageInput.a, pfImageInput.b, pfImageInput.c) {
                                // A null result is ignored, which leaves both the preview and
                                // shouldSave unchanged until a later tick.
                                if (it != null) {
                                    if (shouldSave) {
                                        // Cleared before the IO job starts, so a following tick
                                        // does not begin a second save of another frame.
                                        shouldSave = false
                                        this@EditEffectActivity.lifecycleScope.launch(Dispatchers.IO) {
                                            val saveDir = imageDirectory
                                            val saveDirFile = File(saveDir)
                                            saveDirFile.mkdirs()
                                            // Each file is named by the current time in
                                            // milliseconds, so repeated saves get distinct names.
                                            val savePath = saveDir + File.separator + System.currentTimeMillis() + ".jpg"
                                            val file = File(savePath)
                                            try {
                                                val outputStream = FileOutputStream(file)
                                                // Quality 100 is the top JPEG setting; the bitmap
                                                // written is the processed one from the callback,
                                                // not mBitmap.
                                                it.compress(
                                                    Bitmap.CompressFormat.JPEG,
                                                    100,
                                                    outputStream
                                                )
                                                outputStream.flush()
                                                outputStream.close()
                                            } catch (e: IOException) {
                                                Log.e("dadada", "saveBitmapAsJpg: $e")
                                                e.printStackTrace()
                                                // Toasts have to be shown on the main thread, hence
                                                // the switch away from the IO dispatcher.
                                                withContext(Dispatchers.Main){
                                                    showToast("保存失败，请重试")
                                                }
                                                // Ends the coroutine so that a failed write is never
                                                // scanned or opened in the result screen.
                                                return@launch
                                            }
                                            // 扫描完成后打开结果界面
                                            SingleMediaScanner(
                                                this@EditEffectActivity,
                                                file
                                            ) { _ ->
                                                val intent = Intent(
                                                    this@EditEffectActivity,
                                                    PsResultActivity::class.java
                                                )
                                                // PsResultActivity receives the saved file's path
                                                // under the same IMG_PATH key that this activity
                                                // reads.
                                                intent.putExtra("IMG_PATH", savePath)
                                                // 启动Intent打开预览界面
                                                this@EditEffectActivity.startActivity(intent)
                                                // Finishing removes the editor from the back stack,
                                                // so going back from the result screen does not
                                                // return here.
                                                this@EditEffectActivity.finish()
                                            }
                                        }
                                    } else {
                                        lifecycleScope.launch(Dispatchers.Main) {
                                            // isComparing is read when the bitmap is displayed, so
                                            // toggling it takes effect on the next tick; the
                                            // original mBitmap is shown while it is true.
                                            binding.preview.setImageBitmap(if (isComparing) mBitmap else it)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initView() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(false)
        immersionBar.init()
        // The binding has to exist before setContentView and before initBitmap, whose later
        // callbacks use it.
        binding = ActivityEditEffectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Read before page is first accessed, because the lazy page captures editType when it is
        // created.
        editType = intent.getIntExtra("EDIT_TYPE", 1)
        // Any value other than 1, 2 or 3 gets the last title, matching edit type 4, which
        // onBitmapLoaded handles with the color grading layout.
        binding.tvTittle.text = when (editType) {
            1 -> "手动美颜"
            2 -> "智能美颜"
            3 -> "百搭滤镜"
            else -> "照片上色"
        }
        // Starts the tick source that the collector in initData listens to.
        psViewModel.startTimeJob()
        imagePath = intent.getStringExtra("IMG_PATH").toString()
        initBitmap()
    }

    private fun initBitmap() {
        // A missing file skips decoding and shows a toast whose completion finishes the activity.
        if (File(imagePath).exists()) {
            lifecycleScope.launch(Dispatchers.IO) {
                val imgPath = imagePath
                val callbackFun: (Bitmap) -> Unit = { bitmap ->
                    onBitmapLoaded(bitmap)
                }
                val failFun: () -> Unit = {
                    this@EditEffectActivity.lifecycleScope.launch(Dispatchers.Main) {
                    this@EditEffectActivity.toastFromActivity("图片获取失败") {
                        this@EditEffectActivity.finish()
                    }
                    }
                }
                // Target box is the screen width wide and 4:3 tall; for example, a width of 1080
                // gives a maxHeight of 1440.
                val screenWidth = resources.displayMetrics.widthPixels
                val maxHeight = (4f * screenWidth / 3f).toInt()
                // 开始计算缩放后图片的宽度和高度
                val options = BitmapFactory.Options().apply {
                    inJustDecodeBounds = true // 只解码图片边界信息
                }
                BitmapFactory.decodeFile(imgPath, options) // 加载图片边界信息
                val originalWidth = options.outWidth
                val originalHeight = options.outHeight.toFloat()
                // Images wider than 3:4 are fitted to maxHeight and the rest to the screen width.
                // With a 1080 screen, 4000x3000 has ratio 1.33 and gives 1920x1440; 3000x4000 has
                // ratio 0.75, which is not above the limit, and gives 1080x1440.
                val (scaledWidth, scaledHeight) = if (originalWidth / originalHeight > 0.75f) {
                    // 横着长 按照横着的比例进行处理
                    (originalWidth * maxHeight / originalHeight).toInt() to maxHeight
                } else {
                    // 竖着长或者等比例  按照竖着的比例进行处理
                    screenWidth to (screenWidth.toFloat() / options.outWidth * options.outHeight).toInt()
                }
                // With inScaled off, the density values below do not resize the decoded bitmap;
                // only inSampleSize shrinks it.
                options.inScaled = false
                options.inDensity = DisplayMetrics.DENSITY_DEFAULT
                options.inTargetDensity = resources.displayMetrics.densityDpi
                var size = 1
                // Doubles the sample size while both sides still exceed the target, stopping at
                // the first power of two that brings either side down to it. For 4000x3000 against
                // 1920x1440, sizes 1 and 2 pass and size 4 fails on 750, so the size is 4 and the
                // decode is about 1000x750.
                while (options.outHeight / size > scaledHeight && options.outWidth / size > scaledWidth) {
                    size *= 2
                }
                options.inSampleSize = size
                options.inJustDecodeBounds = false
                // RGB_565 uses 2 bytes per pixel, half of ARGB_8888, and has no alpha channel, so
                // every pixel read back later is opaque.
                options.inPreferredConfig = Bitmap.Config.RGB_565
                try {
                    // Declaring the type as non-null makes a null decode throw a
                    // NullPointerException, which the catch below turns into the failure toast.
                    val decodedBitmap: Bitmap = BitmapFactory.decodeFile(imgPath, options)
                    // Runs onBitmapLoaded on the IO dispatcher, so the pixel conversion and
                    // initAlgorithm stay off the main thread.
                    callbackFun(decodedBitmap)
                } catch (e: Exception) {
                    failFun()
                }
            }
        } else {
            toastFromActivity("图片获取失败") {
                finish()
            }
        }
    }

    /**
     * Reached from the IO dispatcher. It fills mBitmap, the sizes and rgbaData before any view
     * work, then moves to the main thread for the controls.
     */
    private fun onBitmapLoaded(bitmap: Bitmap) {
        this@EditEffectActivity.mBitmap = bitmap
        bitmapWidth = bitmap.width
        bitmapHeight = mBitmap.height
        // The engine reads the RGBA copy below, 4 bytes a pixel, not the RGB_565 bitmap's rows.
        bitmapRowBytes = mBitmap.width * 4

        val width = mBitmap.width
        val height = mBitmap.height
        // Holds one packed int per pixel; a 1000x750 bitmap gives 750,000 ints and 3,000,000 bytes
        // of RGBA below.
        val intArray = IntArray(width * height)
        // 复制像素数据
        mBitmap.getPixels(intArray, 0, width, 0, 0, width, height)

        // 创建 RGBA 数据数组
        val data = ByteArray(intArray.size * 4)
        // getPixels yields ARGB ints, and each one is split into four bytes in RGBA order; for
        // example, 0xFF112233 becomes 0x11, 0x22, 0x33, 0xFF.
        for (i in intArray.indices) {
            val pixel = intArray[i]
            // 将 Int 值转换为 RGBA
            data[i * 4] = ((pixel shr 16) and 0xFF).toByte() // R
            data[i * 4 + 1] = ((pixel shr 8) and 0xFF).toByte() // G
            data[i * 4 + 2] = (pixel and 0xFF).toByte() // B
            data[i * 4 + 3] = ((pixel shr 24) and 0xFF).toByte() // A
        }
        this@EditEffectActivity.rgbaData = data
        // initAlgorithm runs here on the IO dispatcher, after the bitmap data is ready and before
        // any control that calls mPixelFree is created.
        initAlgorithm()

        // View setup has to happen on the main thread, since this method is reached from the IO
        // dispatcher.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.apply {
                if (editType == 4) {
                    // Order matters: applyColorGrading reads items by index 0 to 8 as brightness,
                    // contrast, exposure, highlights, shadows, saturation, temperature, tint and
                    // hue, so this list must keep that order.
                    colorGradingItems.addAll(
                        listOf(
                            ColorGradingItem("亮度", -1f, 1f, 0f, R.drawable.selector_brightness) {
                                this@EditEffectActivity.applyColorGrading { configs ->
                                    configs.copy(brightness = it)
                                }
                            },
                            ColorGradingItem("对比度", 0f, 4f, 1f, R.drawable.selector_contrast) {
                                this@EditEffectActivity.applyColorGrading { configs ->
                                    configs.copy(contrast = it)
                                }
                            },
                            ColorGradingItem("曝光度", -10f, 10f, 0f, R.drawable.selector_exposure) {
                                this@EditEffectActivity.applyColorGrading { configs ->
                                    configs.copy(exposure = it)
                                }
                            },
                            ColorGradingItem("高光", 0f, 1f, 1f, R.drawable.selector_highlights) {
                                this@EditEffectActivity.applyColorGrading { configs ->
                                    configs.copy(highlights = it)
                                }
                            },
                            ColorGradingItem("阴影", 0f, 1f, 0f, R.drawable.selector_shadows) {
                                this@EditEffectActivity.applyColorGrading { configs ->
                                    configs.copy(shadows = it)
                                }
                            },
                            ColorGradingItem("饱和度", 0f, 2f, 1f, R.drawable.selector_saturation) {
                                this@EditEffectActivity.applyColorGrading { configs ->
                                    configs.copy(saturation = it)
                                }
                            },
                            ColorGradingItem("色温", 2000f, 8000f, 5000f, R.drawable.selector_temperature) {
                                this@EditEffectActivity.applyColorGrading { configs ->
                                    configs.copy(temperature = it)
                                }
                            },
                            ColorGradingItem("色调", -1f, 1f, 0f, R.drawable.selector_tint) {
                                this@EditEffectActivity.applyColorGrading { configs ->
                                    configs.copy(tint = it)
                                }
                            },
                            ColorGradingItem("色相", 0f, 360f, 0f, R.drawable.selector_hue) {
                                this@EditEffectActivity.applyColorGrading { configs ->
                                    configs.copy(hue = it)
                                }
                            }
                        )
                    )
                    viewPager.visibility = View.GONE
                    layoutColorBottom.visibility = View.VISIBLE
                    // Choosing another item in the list rebinds the seek bar to that item.
                    mColorItemAdapter.itemChangeCall = {
                        this@EditEffectActivity.updateColorProgress(it)
                    }
                    recyclerColor.layoutManager =
                        LinearLayoutManager(
                            recyclerColor.context,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                    recyclerColor.adapter = mColorItemAdapter
                    recyclerColor.divider {
                        setDivider(
                            16,
                            true
                        )
                    }
                    mColorItemAdapter.setList(colorGradingItems)
                    // The first item starts selected and drives the seek bar, so the bar is bound
                    // to an item from the start.
                    mColorItemAdapter.selectedItem = colorGradingItems[0]
                    updateColorProgress(colorGradingItems[0])
                } else {
                    layoutColorBottom.visibility = View.GONE
                    viewPager.visibility = View.VISIBLE
                    // Other edit types use the pager of views from createBeautyViews, built lazily
                    // on this first access.
                    viewPager.adapter = CommonViewPagerAdapter(page)
                }
            }
        }
    }

    private fun initAlgorithm() {
        // The calls run in this sequence: k, then the data that r returns for pixelfreeAuth.lic
        // passed to j, then the data for filter_model.bundle passed to l; each byte array is
        // passed together with its own size.
        mPixelFree.k()

        /** 鉴权 **/
        val authPack = mPixelFree.r(
            this@EditEffectActivity,
            "pixelfreeAuth.lic"
        )
        mPixelFree.j(applicationContext, authPack, authPack.size)
        /** 加载滤镜 **/
        val filterBundle =
            mPixelFree.r(
                this@EditEffectActivity,
                "filter_model.bundle"
            )
        mPixelFree.l(filterBundle, filterBundle.size, PFSrcType.PFSrcTypeFilter)
    }


    /** While true the preview shows the original picture instead of the edited one. */
    var isComparing = false

    override fun setListener() {
        binding.ivBack.setOnClickListener(EditEffectClickListener(this, EditEffectClickListener.BACK))
        binding.ivCompare.setOnClickListener(EditEffectClickListener(this, 1))

        binding.tvSave.setOnClickListener {
            // 下一次处理回调时保存结果
            shouldSave = true
        }
    }

    /**
     * Filled only for edit type 4; applyColorGrading depends on it holding nine items in a fixed
     * order.
     */
    val colorGradingItems = ArrayList<ColorGradingItem>()
    private val mColorItemAdapter by lazy { ColorGradingItemAdapter() }

    // 更新进度条
    private fun updateColorProgress(item: ColorGradingItem) {
        // Maps the item's value onto 0 to 100. For a range of -1 to 1 at 0, this gives 0.5 * 100 =
        // 50; toInt truncates, so 0.999 gives 99.
        val progress =
            ((item.currentValue - item.minValue) / (item.maxValue - item.minValue) * 100).toInt()
        binding.seekColor.progress = progress

        // Replaces any earlier listener, so only the item from the latest call receives changes.
        binding.seekColor.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The programmatic progress set above reports fromUser as false, so selecting an
                // item does not push its value to the engine.
                if (fromUser) {
                    // Inverse of the mapping above: for a range of -1 to 1, progress 75 gives 2 *
                    // 0.75 - 1 = 0.5.
                    val value = (item.maxValue - item.minValue) * (progress / 100f) + item.minValue
                    // currentValue is stored before the callback runs, so applyColorGrading
                    // already reads the new value when it builds its base.
                    item.currentValue = value
                    item.onValueChanged(value)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })
    }

    /**
     * Builds all nine values from the items, lets the caller replace one field, then passes every
     * field with isUse true to mPixelFree.t. Each call therefore carries the current value of all
     * nine adjustments, not just the one that changed.
     */
    private fun applyColorGrading(transform: (ColorGradingParams) -> ColorGradingParams) {
        val base = ColorGradingParams(
            isUse = true,
            brightness = colorGradingItems[0].currentValue,
            contrast = colorGradingItems[1].currentValue,
            exposure = colorGradingItems[2].currentValue,
            highlights = colorGradingItems[3].currentValue,
            shadows = colorGradingItems[4].currentValue,
            saturation = colorGradingItems[5].currentValue,
            temperature = colorGradingItems[6].currentValue,
            tint = colorGradingItems[7].currentValue,
            hue = colorGradingItems[8].currentValue,
        )

        val newConfigs = transform(base)

        mPixelFree.t(
            newConfigs.isUse,
            newConfigs.brightness,
            newConfigs.contrast,
            newConfigs.exposure,
            newConfigs.highlights,
            newConfigs.shadows,
            newConfigs.saturation,
            newConfigs.temperature,
            newConfigs.tint,
            newConfigs.hue
        )
    }
}

/*
 * Builds the beauty panels for the photo editor. Each panel is a new BeautyView that gets a getter
 * returning the given pixelFree and a filled item list passed to setList. createBeautyViews picks
 * the panel by type, and createHandBeautyView builds the manual panel used by every branch except
 * 2 and 3. Items carry a one-key preset type, a filter type with a strength, or an adjustment type
 * with a starting strength, plus a label and a drawable. Nothing is cached, so two calls return
 * two separate views over the same pixelFree.
 */
package com.solsalix.photorepair.utils

import com.fenrinor.pixelfree.PFBeautyFilterType
import com.fenrinor.pixelfree.PFBeautyTypeOneKey
import com.fenrinor.pixelfree.PixelFree
import com.whcy.photorepair.R
import com.solsalix.photorepair.pixelfreeuikit.BeautyItem
import com.solsalix.photorepair.pixelfreeuikit.BeautyView
import com.solsalix.photorepair.ui.activity.EditEffectActivity

/**
 * Builds the beauty panel for a type code. 2 gives one-key presets, 3 gives filters, and 1, 4 or
 * any other value give the manual adjustment panel. The list always holds exactly one view.
 */
fun createBeautyViews(
    context: EditEffectActivity,
    pixelFree: PixelFree,
    type: Int,
): List<BeautyView> {
    // The return type is a list even though each branch adds one view, so element 0 is always the
    // panel.
    val views = mutableListOf<BeautyView>()

    // Only the exact value matters. For example, type 7 matches no branch, falls to else and
    // returns the manual panel, just as 1 and 4 do.
    when (type) {
        // Branches 1 and 4 are identical; both call the shared builder.
        1 -> {
            views.add(createHandBeautyView(context, pixelFree))
        }

        // Type 2: the preset panel, built inline rather than through a helper.
        2 -> {
            // One-key items take no strength value, unlike the filter and manual items.
            val oneKeyBeauty = BeautyView(context)
            // A getter is stored, and it returns the same pixelFree instance on every call.
            oneKeyBeauty.pixelFreeGetter = { pixelFree }
            // Five items are added in this order: origin, then four presets, each with its own
            // drawable.
            val oneKeyBeautyList = mutableListOf<BeautyItem>()
            oneKeyBeautyList.apply {
                // "origin" leads both the preset and filter lists and uses the same icon in each.
                add(
                    BeautyItem(
                        PFBeautyTypeOneKey.PFBeautyTypeOneKeyNormal,
                        "origin",
                        R.drawable.selector_filter_origin
                    )
                )
                add(
                    BeautyItem(
                        PFBeautyTypeOneKey.PFBeautyTypeOneKeyNatural,
                        "自然",
                        R.drawable.face_ziran_normal
                    )
                )
                add(
                    BeautyItem(
                        PFBeautyTypeOneKey.PFBeautyTypeOneKeyCute,
                        "可爱",
                        R.drawable.face_keai_normal
                    )
                )
                add(
                    BeautyItem(
                        PFBeautyTypeOneKey.PFBeautyTypeOneKeyGoddess,
                        "女神",
                        R.drawable.face_nvsheng_normal
                    )
                )
                add(
                    BeautyItem(
                        PFBeautyTypeOneKey.PFBeautyTypeOneKeyFair,
                        "白净",
                        R.drawable.face_baijin_normal
                    )
                )

            }
            // setList is called once, after all five items are in the list.
            oneKeyBeauty.setList(oneKeyBeautyList)
            // views was empty, so the preset view becomes element 0 and the only element.
            views.add(oneKeyBeauty)
        }

        // Type 3: the filter panel, also built inline.
        3 -> {
            // Built the same way as the preset panel, except that each item also carries a
            // strength.
            val effectView = BeautyView(context)

            effectView.pixelFreeGetter = { pixelFree }
            // Eleven items go in: origin followed by ten named filters.
            val effectList = mutableListOf<BeautyItem>()
            effectList.apply {
                // All filters share type PFBeautyFilterName and strength 0.5; only the name string
                // and icon tell them apart.
                add(
                    BeautyItem(
                        PFBeautyFilterType.PFBeautyFilterName,
                        0.5f,
                        "origin",
                        R.drawable.selector_filter_origin
                    )
                )
                // To add another filter, add one more call with the same type and strength, a new
                // name string and a drawable.
                add(
                    BeautyItem(
                        PFBeautyFilterType.PFBeautyFilterName,
                        0.5f,
                        "chulian",
                        R.drawable.chulian
                    )
                )
                add(
                    BeautyItem(
                        PFBeautyFilterType.PFBeautyFilterName,
                        0.5f,
                        "chuxin",
                        R.drawable.chuxin
                    )
                )
                add(
                    BeautyItem(
                        PFBeautyFilterType.PFBeautyFilterName,
                        0.5f,
                        "fennen",
                        R.drawable.f_fennen1
                    )
                )
                add(
                    BeautyItem(
                        PFBeautyFilterType.PFBeautyFilterName,
                        0.5f,
                        "lengku",
                        R.drawable.lengku
                    )
                )
                add(
                    BeautyItem(
                        PFBeautyFilterType.PFBeautyFilterName,
                        0.5f,
                        "meiwei",
                        R.drawable.meiwei
                    )
                )
                add(
                    BeautyItem(
                        PFBeautyFilterType.PFBeautyFilterName,
                        0.5f,
                        "naicha",
                        R.drawable.naicha
                    )
                )
                add(
                    BeautyItem(
                        PFBeautyFilterType.PFBeautyFilterName,
                        0.5f,
                        "pailide",
                        R.drawable.pailide
                    )
                )
                add(
                    BeautyItem(
                        PFBeautyFilterType.PFBeautyFilterName,
                        0.5f,
                        "qingxin",
                        R.drawable.qingxin
                    )
                )
                add(
                    BeautyItem(
                        PFBeautyFilterType.PFBeautyFilterName,
                        0.5f,
                        "rixi",
                        R.drawable.rixi
                    )
                )
                add(
                    BeautyItem(
                        PFBeautyFilterType.PFBeautyFilterName,
                        0.5f,
                        "weimei",
                        R.drawable.weimei
                    )
                )

            }

            // setList is called once, after all eleven items are added.
            effectView.setList(effectList)

            // views was empty, so the filter view becomes element 0.
            views.add(effectView)
        }

        // Type 4 and unknown values reuse the type 1 panel, and each call gets its own new view.
        4 -> {
            views.add(createHandBeautyView(context, pixelFree))
        }

        else -> {
            views.add(createHandBeautyView(context, pixelFree))
        }
    }

    return views
}

/**
 * Manual panel: one item per adjustment type with its starting strength, for example whitening
 * 0.2, rosiness 0.6 and smoothing 0.7.
 */
private fun createHandBeautyView(
    context: EditEffectActivity,
    pixelFree: PixelFree,
): BeautyView {
    // Same setup as the other panels: a new view, a getter over pixelFree, a list, then setList.
    val handBeauty = BeautyView(context)
    handBeauty.pixelFreeGetter = { pixelFree }
    // Six items in order: whitening, rosiness, smoothing, eye brightening, sharpening and quality
    // enhancement.
    val handBeautyList = mutableListOf<BeautyItem>()
    handBeautyList.apply {
        // Each manual item passes a filter type, a starting strength, a label and a drawable, the
        // same four-argument form the filter items use.
        add(
            BeautyItem(
                PFBeautyFilterType.PFBeautyFilterTypeFaceWhitenStrength,
                0.2f,
                "美白",
                R.drawable.selector_meibai
            )
        )
        // Rosiness starts at 0.6, three times the 0.2 used for whitening.
        add(
            BeautyItem(
                PFBeautyFilterType.PFBeautyFilterTypeFaceRuddyStrength,
                0.6f,
                "红润",
                R.drawable.selector_hongrun
            )
        )
        // Smoothing has the highest starting strength of the six, 0.7.
        add(
            BeautyItem(
                PFBeautyFilterType.PFBeautyFilterTypeFaceBlurStrength,
                0.7f,
                "磨皮",
                R.drawable.selector_mopi
            )
        )
        // Eye brightening and sharpening are the only items here that start at 0.0.
        add(
            BeautyItem(
                PFBeautyFilterType.PFBeautyFilterTypeFaceEyeBrighten,
                0.0f,
                "亮眼",
                R.drawable.selector_liangyan
            )
        )
        add(
            BeautyItem(
                PFBeautyFilterType.PFBeautyFilterTypeFaceSharpenStrength,
                0.0f,
                "锐化",
                R.drawable.selector_ruihua
            )
        )
        // Quality enhancement starts at 0.2, the same as whitening.
        add(
            BeautyItem(
                PFBeautyFilterType.PFBeautyFilterTypeFaceH_qualityStrength,
                0.2f,
                "增强画质",
                R.drawable.selector_huazhizengqiang
            )
        )

    }
    // The view is returned unwrapped; createBeautyViews puts it into its list.
    handBeauty.setList(handBeautyList)
    return handBeauty
}

/*
 * Holds one beauty-panel entry: the filter type it drives, its current strength, its label and its
 * icon resource. Only level and oneKeyType can change after construction.
 */
package com.solsalix.photorepair.pixelfreeuikit;

import com.fenrinor.pixelfree.PFBeautyFilterType;
import com.fenrinor.pixelfree.PFBeautyTypeOneKey;

/**
 * 描述：美颜数据Model
 *
 */
public class BeautyItem {
    public float level = 0f;
    public final PFBeautyFilterType type;
    public final int iconRes;
    public final String name;
    /**
     * Set only by the one-key constructor, so it stays null for items built with a plain filter
     * type.
     */
    public PFBeautyTypeOneKey oneKeyType;
    /**
     * Plain filter item whose starting strength comes from the caller.
     */
    public BeautyItem(PFBeautyFilterType filterType, float level, String label, int iconRes) {
        this.type = filterType;
        this.level = level;
        this.name = label;
        this.iconRes = iconRes;
    }

    /**
     * One-key preset item: type is always PFBeautyFilterTypeOneKey and level starts at 0.
     */
    public BeautyItem(PFBeautyTypeOneKey oneKeyType, String label, int iconRes) {
        this.type = PFBeautyFilterType.PFBeautyFilterTypeOneKey;
        this.oneKeyType = oneKeyType;
        this.name = label;
        this.iconRes = iconRes;
    }
}

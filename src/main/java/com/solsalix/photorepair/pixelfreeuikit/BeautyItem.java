package com.solsalix.photorepair.pixelfreeuikit;

import com.fenrinor.pixelfree.PFBeautyFilterType;
import com.fenrinor.pixelfree.PFBeautyTypeOneKey;

/**
 * 描述：美颜数据Model
 *
 */
public class BeautyItem {
    public float level = 0f;
    public final PFBeautyFilterType filterType;
    public final int order;
    public final String label;
    public PFBeautyTypeOneKey oneKeyType;
    /**
     * Item for a regular filter type with its starting level.
     */
    public BeautyItem(PFBeautyFilterType filterType, float level, String label, int order) {
        this.filterType = filterType;
        this.level = level;
        this.label = label;
        this.order = order;
    }

    /**
     * One-key preset item: filterType is always PFBeautyFilterTypeOneKey and level starts at 0.
     */
    public BeautyItem(PFBeautyTypeOneKey filterType, String label, int order) {
        this.filterType = PFBeautyFilterType.PFBeautyFilterTypeOneKey;
        this.oneKeyType = filterType;
        this.label = label;
        this.order = order;
    }
}

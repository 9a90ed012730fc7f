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
    public final int order;
    public final String name;
    public PFBeautyTypeOneKey oneKeyType;
    /**
     * Item for a regular filter type with its starting level.
     */
    public BeautyItem(PFBeautyFilterType filterType, float level, String label, int order) {
        this.type = filterType;
        this.level = level;
        this.name = label;
        this.order = order;
    }

    /**
     * One-key preset item: filterType is always PFBeautyFilterTypeOneKey and level starts at 0.
     */
    public BeautyItem(PFBeautyTypeOneKey filterType, String label, int order) {
        this.type = PFBeautyFilterType.PFBeautyFilterTypeOneKey;
        this.oneKeyType = filterType;
        this.name = label;
        this.order = order;
    }
}

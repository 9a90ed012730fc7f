/*
 * Implements MultiItemEntity with an itemType getter that throws NullPointerException.
 */
package com.solsalix.photorepair.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class BaseQuickEntity : MultiItemEntity {
    override val itemType: Int
        get() = throw NullPointerException()
}

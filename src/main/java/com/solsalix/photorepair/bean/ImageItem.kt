/*
 * Describes one image entry for a multi-type list adapter; itemType picks its view type and
 * isSelected can change.
 */
package com.solsalix.photorepair.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ImageItem(
    val id: String = "",
    val date: String = "",
    val url: String = "",
    var isSelected: Boolean = false,
    override val itemType: Int,
) : MultiItemEntity

/*
 * The server's list of repair-card plans, each one a VipBean.
 */
package com.ralterix.android.repository.network.api.model

data class VipResponse(
    val list: List<VipBean>
)

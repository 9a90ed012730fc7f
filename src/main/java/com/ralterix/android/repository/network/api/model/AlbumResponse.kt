/*
 * Holds a list of AlbumInfo records as a single response payload.
 */
package com.ralterix.android.repository.network.api.model

data class AlbumResponse(
    val list: List<AlbumInfo>
)

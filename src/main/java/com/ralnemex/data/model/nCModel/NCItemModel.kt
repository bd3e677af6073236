/*
 * Serializable item record with four nullable string fields that default to empty strings.
 */
package com.ralnemex.data.model.nCModel

import kotlinx.serialization.Serializable

@Serializable
data class NCItemModel(
    val embed: String? = "",
    val m3u8: String? = "",
    val name: String? = "",
    val slug: String? = "",
)

/*
 * One episode: its name and the m3u8 address the player loads.
 */
package com.ralnemex.data.model.moviedetail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ServerDataModel(
    @SerialName("link_m3u8") val linkM3u8: String? = "",
    val name: String? = ""
)

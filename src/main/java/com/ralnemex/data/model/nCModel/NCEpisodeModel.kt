/*
 * Decodes one server's episode items and server name from JSON; absent keys default to empty
 * values.
 */
package com.ralnemex.data.model.nCModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NCEpisodeModel(
    @SerialName("items")
    val items: List<NCItemModel>? = emptyList(),
    @SerialName("server_name")
    val serverName: String? = ""
)

/*
 * One server of a movie, with its episodes in server_data. A missing list decodes as empty.
 */
package com.ralnemex.data.model.moviedetail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EpisodeModel(
    @SerialName("server_name") val serverName: String? = "",
    @SerialName("server_data") val item: List<ServerDataModel>? = emptyList()
)

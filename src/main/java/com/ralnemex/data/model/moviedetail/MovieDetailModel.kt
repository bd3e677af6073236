/*
 * The movie's details for the detail screen. Any field may be absent, which leaves year null and
 * the others empty.
 */
package com.ralnemex.data.model.moviedetail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MovieDetailModel(
    val casts: String? = "",
    val description: String? = "",
    @SerialName("episode_current") val episodeCurrent: String? = "",
    val name: String? = "",
    val director: List<String>? = emptyList(),
    val quality: String? = "",
    val time: String? = "",
    val year: Int? = null,
    @SerialName("poster_url") val posterUrl: String? = ""
)

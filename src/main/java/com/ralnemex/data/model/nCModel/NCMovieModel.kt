/*
 * Holds one movie record decoded with kotlinx.serialization, mapping snake_case JSON keys to
 * camelCase properties.
 */
package com.ralnemex.data.model.nCModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a non-null default, so a missing key decodes to an empty string, list or
 * category, while an explicit JSON null still gives null.
 */
@Serializable
data class NCMovieModel(
    val casts: String? = "",
    val category: NCCategoryModel? = NCCategoryModel(),
    @SerialName("current_episode") val currentEpisode: String? = "",
    val description: String? = "",
    val director: String? = "",
    val episodes: List<NCEpisodeModel>? = emptyList(),
    val name: String? = "",
    @SerialName("original_name") val originalName: String? = "",
    @SerialName("poster_url") val posterUrl: String? = "",
    val quality: String? = "",
    val slug: String? = "",
    @SerialName("thumb_url") val thumbUrl: String? = "",
    val time: String? = ""
)

/*
 * One list item, decoded from a source or built from a stored row. Absent JSON fields take the
 * defaults.
 */
package com.ralnemex.data.model.custom

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CustomMovieModel(
    @SerialName("_id") val id: String? = "",
    val name: String? = "",
    val slug: String = "",
    @SerialName("poster_url") val posterUrl: String? = ""
)

/*
 * Nested wrapper whose missing items field decodes as an empty list, while explicit null stays
 * null.
 */
package com.ralnemex.data.model.custom

import kotlinx.serialization.Serializable

@Serializable
internal data class DataModel(
    val items: List<CustomMovieModel>? = emptyList(),
)

/*
 * Decoded response carrying CustomMovieModel lists at top level or nested inside data; absent
 * fields get defaults.
 */
package com.ralnemex.data.model.custom

import kotlinx.serialization.Serializable

@Serializable
internal data class CustomMovieResponseModel(
    val data: DataModel? = DataModel(),
    val items: List<CustomMovieModel>? = emptyList()
)

/*
 * Serializable response holding a movie and a status, which default to an empty movie and an empty
 * string.
 */
package com.ralnemex.data.model.nCModel

import kotlinx.serialization.Serializable

@Serializable
data class NCMovieDetailResponeModel(
    val movie: NCMovieModel? = NCMovieModel(),
    val status: String? = ""
)

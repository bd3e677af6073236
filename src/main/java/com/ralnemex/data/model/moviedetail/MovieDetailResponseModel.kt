/*
 * A detail reply: episodes by server and the movie, each defaulting when absent.
 */
package com.ralnemex.data.model.moviedetail

import kotlinx.serialization.Serializable

@Serializable
data class MovieDetailResponseModel(
    val episodes: List<EpisodeModel>? = emptyList(),
    val movie: MovieDetailModel? = MovieDetailModel()
)

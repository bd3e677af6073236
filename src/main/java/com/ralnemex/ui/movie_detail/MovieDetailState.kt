/*
 * The detail screen's state: a slug's load status, its details and servers, the chosen server and
 * episode, and the full-screen flag.
 */
package com.ralnemex.ui.movie_detail

import com.ralnemex.data.model.moviedetail.EpisodeModel
import com.ralnemex.data.model.moviedetail.MovieDetailModel
import com.ralnemex.ui.util.LoadStatus

/**
 * A new state starts at Loading with server 0 and episode 0.
 */
data class MovieDetailState(
    val slug: String = "",
    val status: LoadStatus = LoadStatus.Loading,
    val movie: MovieDetailModel? = null,
    // One EpisodeModel a server, each with its episodes.
    val episodes: List<EpisodeModel> = emptyList(),
    val serverIndex: Int = 0,
    val episodeIndex: Int = 0,
    val fullScreen: Boolean = false
) {
    fun isFullScreen() = fullScreen
}

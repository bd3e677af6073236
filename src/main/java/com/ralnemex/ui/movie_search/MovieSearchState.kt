/*
 * Holds the search screen's key, its load status and the movies the last finished search returned.
 */
package com.ralnemex.ui.movie_search

import com.ralnemex.data.model.custom.CustomMovieModel
import com.ralnemex.ui.util.LoadStatus

data class MovieSearchState(
    val searchKey: String = "",
    val status: LoadStatus = LoadStatus.Init,
    val movieSearchList: List<CustomMovieModel> = emptyList()
)

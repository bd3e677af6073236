/*
 * The state behind home, favourites and the more list, with one list per row.
 */
package com.ralnemex.ui.movie_list

import com.ralnemex.data.datasource.remote.MovieSourceManager
import com.ralnemex.data.model.custom.CustomMovieModel

/**
 * resMovieList holds the history and favMovieList the favourites. isRefreshing is true while a
 * load runs.
 */
data class MovieListState(
    val movieSource: MovieSourceManager.MovieSource = MovieSourceManager.MovieSource.KKPhim,
    val isRefreshing: Boolean = false,
    val recentlyUpdateList: List<CustomMovieModel> = emptyList(),
    val newSeriesList: List<CustomMovieModel> = emptyList(),
    val newStandaloneFilmList: List<CustomMovieModel> = emptyList(),
    val newTvShowList: List<CustomMovieModel> = emptyList(),
    val resMovieList: List<CustomMovieModel> = emptyList(),
    val favMovieList: List<CustomMovieModel> = emptyList(),
    // The full list of the row whose more action was taken last.
    val moreList: List<CustomMovieModel> = emptyList()
)

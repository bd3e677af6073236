/*
 * Keeps MovieListState in one StateFlow. loadMovies fills the four home rows from the current
 * source, loadFavMovies reads both stored lists, and loadMore fills the more list; each one copies
 * over only its own fields.
 */
package com.ralnemex.ui.movie_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnemex.data.datasource.local.dao.MovieDao
import com.ralnemex.data.datasource.local.entity.MovieEntity
import com.ralnemex.data.datasource.remote.MovieSourceManager
import com.ralnemex.data.model.custom.CustomMovieModel
import com.ralnemex.data.repository.remote.ApiRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Feeds the home, favourites and more screens. A row that fails to load stays empty.
 */
@HiltViewModel
class MovieListViewModel @Inject constructor(
    private val apiRepository: ApiRepository,
    private val movieSourceManager: MovieSourceManager,
    private val movieDao: MovieDao
) : ViewModel() {
    /**
     * Starts from the manager's current source, which is not KKPhim if the source changed before
     * this view model was made.
     */
    private val _state = MutableStateFlow(MovieListState(movieSource = movieSourceManager.source))
    val state: StateFlow<MovieListState> = _state.asStateFlow()

    init {
        // Starts loading the home rows as soon as the view model exists.
        loadMovies()
    }

    fun loadMovies() {
        _state.update { it.copy(movieSource = movieSourceManager.source, isRefreshing = true) }
        viewModelScope.launch {
            // The four requests run at the same time. Because load catches failures, no await
            // below throws.
            val recentlyUpdate = async { load { apiRepository.getRecentlyUpdateMovies() } }
            val series = async { load { apiRepository.getMovies("phim-bo") } }
            val standaloneFilms = async { load { apiRepository.getMovies("phim-le") } }
            val tvShows = async { load { apiRepository.getMovies("tv-shows") } }
            // Makes one update after all four awaits, so the rows and isRefreshing = false arrive
            // together.
            _state.update {
                it.copy(
                    isRefreshing = false,
                    recentlyUpdateList = recentlyUpdate.await(),
                    newSeriesList = series.await(),
                    newStandaloneFilmList = standaloneFilms.await(),
                    newTvShowList = tvShows.await()
                )
            }
        }
    }

    fun onSourceClicked() {
        // Moves the shared manager on, so search and detail requests use the new source too, then
        // reloads the home rows from it.
        movieSourceManager.nextSource()
        loadMovies()
    }

    fun loadFavMovies() {
        _state.update { it.copy(isRefreshing = true) }
        viewModelScope.launch {
            val history = loadLocal(MovieEntity.HISTORY)
            val favourites = loadLocal(MovieEntity.FAVOURITE)
            _state.update { it.copy(isRefreshing = false, resMovieList = history, favMovieList = favourites) }
        }
    }

    fun loadMore(key: String) {
        // Emptied first, so the previous row's list is gone while this one loads.
        _state.update { it.copy(moreList = emptyList()) }
        viewModelScope.launch {
            // HISTORY and FAVOURITE read the store, phim-moi-cap-nhat asks for the recently
            // updated list, and any other key, such as phim-bo, goes to getMovies as a category.
            val movies = when (key) {
                MovieEntity.HISTORY, MovieEntity.FAVOURITE -> loadLocal(key)
                "phim-moi-cap-nhat" -> load { apiRepository.getRecentlyUpdateMovies() }
                else -> load { apiRepository.getMovies(key) }
            }
            _state.update { it.copy(moreList = movies) }
        }
    }

    private suspend fun loadLocal(type: String) = movieDao.getMovies(type).map { it.toCustomMovieModel() }

    /**
     * runCatching catches whatever request throws and gives an empty list in its place.
     */
    private suspend fun load(request: suspend () -> List<CustomMovieModel>) =
        runCatching { request() }.getOrDefault(emptyList())
}

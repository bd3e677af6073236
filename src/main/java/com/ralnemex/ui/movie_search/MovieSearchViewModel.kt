/*
 * Runs one search per key change and publishes its progress as a MovieSearchState flow. The status
 * is Loading while the request runs, then Success with the movies, or Error with an empty list. A
 * blank key cancels any running search and resets the state to Init. Only the newest search can
 * write a result, since each call first cancels the job before it.
 */
package com.ralnemex.ui.movie_search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnemex.data.datasource.remote.MovieSourceManager
import com.ralnemex.data.repository.remote.ApiRepository
import com.ralnemex.ui.util.LoadStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Searches the current source (the ApiRepository reads it from the shared MovieSourceManager)
 * each time the key changes; a newer key cancels the search of the older one.
 */
@HiltViewModel
class MovieSearchViewModel @Inject constructor(
    private val apiRepository: ApiRepository,
    private val movieSourceManager: MovieSourceManager
) : ViewModel() {
    private val _state = MutableStateFlow(MovieSearchState())
    val state: StateFlow<MovieSearchState> = _state.asStateFlow()
    private var searchJob: Job? = null

    fun updateSearchKey(key: String) {
        // A cancelled search stops at its next suspension point, so a slow answer for an older key
        // cannot overwrite the results for the newer one.
        searchJob?.cancel()
        if (key.isBlank()) {
            // A fresh state, rather than a copy, clears both the status and the old list while
            // keeping the blank key as it was typed.
            _state.value = MovieSearchState(searchKey = key)
            return
        }
        _state.update { it.copy(searchKey = key, status = LoadStatus.Loading) }
        searchJob = viewModelScope.launch {
            val movies = try {
                apiRepository.searchMovies(key)
            } catch (e: CancellationException) {
                // Rethrown so that cancellation by a newer key ends the job quietly. Otherwise the
                // general catch below would report it as an Error.
                throw e
            } catch (e: Exception) {
                // A null message gives an Error with an empty description, and the list from any
                // earlier search is cleared.
                _state.update { it.copy(status = LoadStatus.Error(e.message.orEmpty()), movieSearchList = emptyList()) }
                return@launch
            }
            _state.update { it.copy(status = LoadStatus.Success, movieSearchList = movies) }
        }
    }
}

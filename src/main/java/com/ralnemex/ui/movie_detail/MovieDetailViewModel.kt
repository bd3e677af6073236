/*
 * Keeps the detail state in a StateFlow and drives the shared player from it. getMovieDetail
 * resets the state, fetches the movie, records it and starts play. The server and episode setters
 * move the indices and then call play, which reads the link from the state.
 */
package com.ralnemex.ui.movie_detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.ralnemex.data.datasource.local.dao.MovieDao
import com.ralnemex.data.datasource.local.entity.MovieEntity
import com.ralnemex.data.datasource.remote.MovieSourceManager
import com.ralnemex.data.model.moviedetail.MovieDetailModel
import com.ralnemex.data.repository.remote.ApiRepository
import com.ralnemex.ui.util.LoadStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Loads one movie from the current source (the ApiRepository reads it from the shared
 * MovieSourceManager), records it in the history and plays the chosen server's episode on the
 * app's one player.
 */
@HiltViewModel
class MovieDetailViewModel @Inject constructor(
    private val apiRepository: ApiRepository,
    val player: ExoPlayer,
    private val movieSourceManager: MovieSourceManager,
    private val movieDao: MovieDao
) : ViewModel() {
    private val _state = MutableStateFlow(MovieDetailState())
    val state: StateFlow<MovieDetailState> = _state.asStateFlow()

    /**
     * With no argument it reloads the slug already held. The state is replaced before the fetch,
     * because storeMovie reads the slug from it and the indices must start at 0.
     */
    fun getMovieDetail(slug: String = _state.value.slug) {
        _state.value = MovieDetailState(slug = slug)
        viewModelScope.launch {
            try {
                val detail = apiRepository.getMovieDetail(slug)
                // A failure to store also lands in the catch and shows Error.
                storeMovie(MovieEntity.HISTORY, detail.movie)
                _state.update {
                    it.copy(status = LoadStatus.Success, movie = detail.movie, episodes = detail.episodes.orEmpty())
                }
                // Runs after the update so that play reads the new episodes, starting at server 0,
                // episode 0.
                play()
            } catch (e: Exception) {
                _state.update { it.copy(status = LoadStatus.Error(e.message ?: e.toString())) }
            }
        }
    }

    // Another server keeps the episode number where it has that many.
    fun onServerChange(index: Int) {
        _state.update {
            // With 10 episodes on the new server, episode 12 becomes 9 and episode 3 stays 3. A
            // server index out of range, or an empty server, gives last 0 and so episode 0.
            val last = it.episodes.getOrNull(index)?.item.orEmpty().lastIndex.coerceAtLeast(0)
            it.copy(serverIndex = index, episodeIndex = it.episodeIndex.coerceAtMost(last))
        }
        play()
    }

    fun onEpChange(index: Int) {
        _state.update { it.copy(episodeIndex = index) }
        // There is no range check here. An index past the list makes play return without changing
        // the media.
        play()
    }

    fun onFullScreenChange(fullScreen: Boolean) = _state.update { it.copy(fullScreen = fullScreen) }

    fun addFavMovie() {
        viewModelScope.launch { storeMovie(MovieEntity.FAVOURITE, _state.value.movie) }
    }

    fun pausePlayer() = player.pause()

    // Back to Init, where the screen offers to load the same slug again.
    fun reset() {
        // Clears the movie, episodes and indices. The slug stays as getMovieDetail's default.
        _state.value = MovieDetailState(slug = _state.value.slug, status = LoadStatus.Init)
    }

    /**
     * The player is app-wide, so this stops it when this entry's view model is cleared.
     */
    override fun onCleared() = player.stop()

    private fun play() {
        val state = _state.value
        val link = state.episodes.getOrNull(state.serverIndex)?.item?.getOrNull(state.episodeIndex)?.linkM3u8
        // A missing or blank link leaves the player on whatever it had.
        if (link.isNullOrBlank()) return
        player.setMediaItem(MediaItem.fromUri(link))
        player.prepare()
        player.play()
    }

    /**
     * Uses the state's slug. Name and poster are null when no movie has loaded.
     */
    private suspend fun storeMovie(type: String, movie: MovieDetailModel?) =
        movieDao.insertMovie(MovieEntity(_state.value.slug, type, movie?.name, movie?.posterUrl))
}

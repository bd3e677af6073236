/*
 * Binds a PlayerView to the view model. The view takes the shared player once, reports full-screen
 * taps back, and reads the flag again on each state change.
 */
package com.ralnemex.ui.movie_detail.videoplayer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.ui.PlayerView
import com.ralnemex.ui.movie_detail.MovieDetailViewModel

/**
 * The view model's player in a PlayerView, whose full-screen button enters and leaves full
 * screen, with the exit icon over its top left corner.
 */
@Composable
fun VideoPlayer(
    modifier: Modifier,
    model: MovieDetailViewModel,
    onExit: () -> Unit
) {
    // Collected so that a new state recomposes and reruns update.
    val state by model.state.collectAsState()
    Box(modifier = modifier) {
        AndroidView(
            factory = { context ->
                PlayerView(context).apply {
                    player = model.player
                    // The listener gets the new full-screen value, and the view model only records
                    // it in the state.
                    setFullscreenButtonClickListener { model.onFullScreenChange(it) }
                }
            },
            update = { it.setFullscreenButtonState(state.isFullScreen()) },
            onRelease = { it.player = null },
            modifier = Modifier.fillMaxSize()
        )
        // Placed after the player in the Box, so it draws on top of it.
        IconButton(onClick = onExit, modifier = Modifier.align(Alignment.TopStart)) {
            VideoPlayerExitIcon()
        }
    }
}

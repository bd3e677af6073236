/*
 * Renders a movie's detail screen from the view model's state flow, picking the content by load
 * status: a progress indicator while loading, a video player above the details panel on success, a
 * short toast on error, and a retry view for any other status. The layout depends on
 * isFullScreen(). In full screen the status bar padding is dropped and the player fills the
 * screen; otherwise the player is a 16:9 strip. User actions go back to the view model as calls:
 * server or episode change, favourite, retry through getMovieDetail, and exit, which pauses and
 * resets before handing control to the caller.
 */
package com.ralnemex.ui.movie_detail

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.ralnemex.ui.movie_detail.components.CustomCircularProgress
import com.ralnemex.ui.movie_detail.components.MovieDetails
import com.ralnemex.ui.movie_detail.videoplayer.VideoPlayer
import com.ralnemex.ui.theme.netflix_red
import com.ralnemex.ui.theme.netflix_red2
import com.ralnemex.ui.theme.netflix_white_15
import com.ralnemex.ui.util.LoadStatus

@Composable
fun MovieDetailScreen(
    viewModel: MovieDetailViewModel,
    onExit: () -> Unit
) {
    // collectAsState recomposes the screen on each new state emission, so every branch below reads
    // the latest status and full-screen flag.
    val state by viewModel.state.collectAsState()
    // The two modifiers differ only in statusBarsPadding, so in full screen the content can draw
    // under the status bar.
    val screenModifier = if (state.isFullScreen())
        Modifier
            .background(Color.Black)
            .fillMaxSize()
    else Modifier
        .background(Color.Black)
        .fillMaxSize()
        .statusBarsPadding()
    // Shared by the player's Box and the player itself. Outside full screen the height follows the
    // width at 16:9, so a 360dp wide screen gives a player about 202.5dp tall.
    val localModifier = if (state.isFullScreen()) Modifier.fillMaxSize()
    else Modifier
        .fillMaxWidth()
        .aspectRatio(16f / 9f)
    Column(
        modifier = screenModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Binding the status to a local lets the Error branch read description through a smart
        // cast.
        when (val status = state.status) {
            is LoadStatus.Loading -> {
                CustomCircularProgress()
            }

            is LoadStatus.Success -> {
                Box(
                    modifier = localModifier.background(Color.Black),
                    contentAlignment = Alignment.TopStart
                ) {

                    // The exit callback pauses playback first, then resets the view model, and
                    // only then calls the caller's onExit.
                    VideoPlayer(
                        modifier = localModifier,
                        model = viewModel,
                        onExit = {
                            viewModel.pausePlayer()
                            viewModel.reset()
                            onExit.invoke()
                        }
                    )
                }
                // Each callback forwards straight to the view model, which publishes the result
                // through state and triggers recomposition.
                MovieDetails(
                    state = state,
                    onServerChange = {
                        viewModel.onServerChange(it)
                    },
                    onEpChange = {
                        viewModel.onEpChange(it)
                    },
                    onFavClick = {
                        viewModel.addFavMovie()
                    }
                )
            }

            is LoadStatus.Error -> {
                // The context comes from the composition, which Toast needs to display.
                val context = LocalContext.current
                // This runs during composition, so the toast appears whenever this branch is
                // composed with an Error status. reset() is called right after it.
                Toast.makeText(context, status.description, Toast.LENGTH_SHORT).show()
                viewModel.reset()
            }

            else -> {
                // Connection error view with a retry button
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        imageVector = Icons.Default.Info,
                        contentDescription = null,
                        modifier = Modifier.size(50.dp),
                        tint = netflix_red2
                    )
                    Text(
                        text = "Lỗi kết nối !",
                        style = MaterialTheme.typography.bodyLarge.copy(color = netflix_white_15)
                    )
                    // Retry asks the view model to fetch the details again, and the new status
                    // reaches this screen through state.
                    TextButton(
                        onClick = { viewModel.getMovieDetail() },
                        colors = ButtonDefaults
                            .textButtonColors()
                            .copy(
                                containerColor = netflix_white_15,
                                contentColor = netflix_red
                            )
                    ) {
                        Text(text = "Thử lại")
                    }
                }
            }
        }
    }
}

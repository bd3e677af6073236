/*
 * Draws everything from one MovieDetailState in a single lazy column and sends taps out through
 * the three callbacks. The highlighted server and episode follow serverIndex and episodeIndex as
 * the caller updates the state.
 */
package com.ralnemex.ui.movie_detail.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ralnemex.data.model.moviedetail.MovieDetailModel
import com.ralnemex.ui.movie_detail.MovieDetailState
import com.ralnemex.ui.theme.netflix_red
import com.ralnemex.ui.theme.netflix_white_15

/**
 * The movie's details, then its servers and the episodes of the chosen server.
 */
@Composable
fun MovieDetails(
    state: MovieDetailState,
    onServerChange: (Int) -> Unit,
    onEpChange: (Int) -> Unit,
    onFavClick: () -> Unit
) {
    // With no movie yet, a default MovieDetailModel is used, so each text below comes out empty.
    val movie = state.movie ?: MovieDetailModel()
    // One style for all the lighter texts below.
    val textStyle = MaterialTheme.typography.bodyMedium.copy(color = netflix_white_15)
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        item {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the title the spare width, which keeps the button at the row's
                // end.
                Text(
                    text = movie.name.orEmpty(),
                    color = Color.White,
                    style = MaterialTheme.typography.titleLarge,
                    modifier = Modifier.weight(1f)
                )
                IconButton(onClick = onFavClick) {
                    Icon(imageVector = Icons.Default.Favorite, contentDescription = "Thêm yêu thích", tint = netflix_red)
                }
            }
        }
        item {
            // Joins year, quality, time and current episode with " | ", dropping nulls and blanks.
            // Year 2020, quality HD, a blank time and no episode give "2020 | HD".
            Text(
                text = listOfNotNull(movie.year?.toString(), movie.quality, movie.time, movie.episodeCurrent)
                    .filter { it.isNotBlank() }
                    .joinToString(" | "),
                style = textStyle
            )
        }
        // A null director list leaves just the label.
        item { Text(text = "Đạo diễn: ${movie.director.orEmpty().joinToString(", ")}", style = textStyle) }
        item { Text(text = "Diễn viên: ${movie.casts.orEmpty()}", style = textStyle) }
        item { Text(text = movie.description.orEmpty(), style = textStyle) }
        item {
            LazyRow(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(15.dp)) {
                // One item per server, each given its position and the chosen serverIndex.
                itemsIndexed(state.episodes) { index, server ->
                    ServerItem(server.serverName.orEmpty(), index, state.serverIndex, onServerChange)
                }
            }
        }
        item {
            LazyRow(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(15.dp)) {
                // Shows the episodes of the chosen server. A serverIndex past the list gives an
                // empty row.
                itemsIndexed(state.episodes.getOrNull(state.serverIndex)?.item.orEmpty()) { index, episode ->
                    ServerItem(episode.name.orEmpty(), index, state.episodeIndex, onEpChange)
                }
            }
        }
    }
}

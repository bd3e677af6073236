/*
 * Lays out one home-screen section: a header with the title on the left and a red "Xem thêm" link
 * on the right that calls onMoreClick. Below it is a horizontally scrolling strip of MovieItem
 * posters spaced 10 dp apart. A tapped poster reports its slug with its index in movies, not the
 * movie id.
 */
package com.ralnemex.ui.movie_list.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ralnemex.data.model.custom.CustomMovieModel
import com.ralnemex.ui.theme.netflix_red

/**
 * A titled row of movies; "Xem thêm" is its more action.
 */
@Composable
fun MovieRow(
    title: String,
    movies: List<CustomMovieModel>,
    onItemClick: (slug: String, position: Int) -> Unit,
    onMoreClick: () -> Unit
) {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = title, color = Color.White, style = MaterialTheme.typography.titleMedium)
            // Only this text is clickable, not the whole header, so a tap on the title does
            // nothing.
            Text(
                text = "Xem thêm",
                color = netflix_red,
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.clickable { onMoreClick() }
            )
        }
        LazyRow(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // itemsIndexed supplies the position, so the third poster reports 2. The id that
            // MovieItem passes is discarded in its favour.
            itemsIndexed(movies) { position, movie ->
                MovieItem(movieListModel = movie, onItemClicked = { slug, _ -> onItemClick(slug, position) })
            }
        }
    }
}

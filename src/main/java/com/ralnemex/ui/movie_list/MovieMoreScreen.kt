/*
 * Shows every movie in MovieListState.moreList in a black, full-screen grid below the status bar,
 * and passes only the slug of a tapped poster to onItemSelected.
 */
package com.ralnemex.ui.movie_list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ralnemex.ui.movie_list.components.MovieItem

/**
 * The full list of one row, opened by its more action.
 */
@Composable
fun MovieMoreScreen(
    mainState: MovieListState,
    onItemSelected: (String) -> Unit
) {
    // Adaptive(110.dp) fits as many columns as 110 dp cells allow, counting the 10 dp spacing. On
    // a 360 dp screen, 5 dp padding on each side leaves 350 dp, and (350 + 10) / (110 + 10) gives
    // 3 columns, each (350 - 20) / 3 = 110 dp wide.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(110.dp),
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .statusBarsPadding()
            .padding(5.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // The movie id that MovieItem also passes is dropped here.
        items(mainState.moreList) { movie ->
            MovieItem(movieListModel = movie, onItemClicked = { slug, _ -> onItemSelected(slug) })
        }
    }
}

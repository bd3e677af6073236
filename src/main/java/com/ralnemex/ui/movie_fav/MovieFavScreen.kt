/*
 * Shows two movie rows inside a pull-to-refresh container on a black background. The first row
 * takes its movies from state.resMovieList and the second from state.favMovieList. Pulling down
 * calls onLoadFavMovies, while the spinner follows state.isRefreshing, so the caller must clear
 * that flag when loading ends. Taps on items go unchanged to onItemSelected, and each row's more
 * action calls onMoreClicked with its own fixed key.
 */
package com.ralnemex.ui.movie_fav

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.ralnemex.ui.movie_list.MovieListState
import com.ralnemex.ui.movie_list.components.MovieRow

@Composable
fun MovieFavScreen(
    state: MovieListState,
    onItemSelected: (String, position: Int) -> Unit,
    onMoreClicked: (String) -> Unit,
    onLoadFavMovies: () -> Unit,
) {

    // The remembered state is updated from state.isRefreshing on each recomposition, so the
    // indicator mirrors the caller's flag rather than tracking its own.
    val swipeRefreshState = rememberSwipeRefreshState(state.isRefreshing)

    SwipeRefresh(
        state = swipeRefreshState,
        onRefresh = { onLoadFavMovies() },

        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .statusBarsPadding()
            .padding(start = 5.dp, end = 5.dp, top = 10.dp)
    ) {
        // The list always holds exactly two items, 20dp apart.
        LazyColumn(
            modifier = Modifier
                .statusBarsPadding()
                .padding(top = 10.dp, bottom = 60.dp)
                .fillMaxWidth()
                .background(Color.Black),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            item {
                // Passing "lich-su" lets the caller tell this row's more action from the
                // favourites row.
                MovieRow(
                    title = "Tiếp tục xem",
                    movies = state.resMovieList,
                    onItemClick = onItemSelected,
                    onMoreClick = { onMoreClicked("lich-su") }
                )
            }

            item {
                // Shares onItemSelected with the first row, so the callback's arguments alone do
                // not show which row a tap came from.
                MovieRow(
                    title = "Yêu thích",
                    movies = state.favMovieList,
                    onItemClick = onItemSelected,
                    onMoreClick = { onMoreClicked("yeu-thich") }
                )
            }
        }
    }
}

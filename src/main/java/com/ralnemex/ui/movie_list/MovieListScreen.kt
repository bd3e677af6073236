/*
 * Shows the movie home screen: a header image for the current movie source above a pull-to-refresh
 * list of four movie rows. All data comes from MovieListState, and every user action goes out
 * through a callback, so the caller loads data, switches sources and handles navigation. Pulling
 * down calls onRefresh, and the spinner follows mainState.isRefreshing. Tapping the header calls
 * onSourceClicked. Each row forwards a tapped movie's slug, or a fixed category slug for its
 * "more" action.
 */
package com.ralnemex.ui.movie_list

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.ralnemex.R
import com.ralnemex.data.datasource.remote.MovieSourceManager
import com.ralnemex.ui.movie_list.components.MovieRow

/**
 * Keeps no state of its own beyond the remembered interaction source, so a change only appears
 * after the caller recomposes it with a new MovieListState.
 */
@Composable
fun MovieListScreen(
    mainState: MovieListState,
    onItemSelected: (String) -> Unit,
    onSourceClicked: () -> Unit,
    onMoreClicked: (String) -> Unit,
    onRefresh: () -> Unit
) {
    // Two named sources get their own drawable, and any other value falls back to the last image,
    // so a newly added source still shows something.
    val imgRsId = when (mainState.movieSource) {
        MovieSourceManager.MovieSource.KKPhim -> R.drawable.movie_background_horizontal
        MovieSourceManager.MovieSource.NguonC -> R.drawable.logonc
        else -> R.drawable.logoophim
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header is the control for changing source; indication = null removes the ripple, and
        // remember keeps one interaction source across recompositions.
        Image(
            painter = painterResource(imgRsId),
            contentDescription = null,
            modifier = Modifier
                .size(width = 200.dp, height = 80.dp)
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onSourceClicked() }
                ),
            contentScale = ContentScale.FillWidth
        )
        // The spinner state is derived from mainState.isRefreshing on every composition, so it
        // keeps spinning until the caller publishes a state with isRefreshing set to false.
        val swipeRefreshState = rememberSwipeRefreshState(mainState.isRefreshing)
        SwipeRefresh(
            state = swipeRefreshState,
            onRefresh = { onRefresh() },
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
                .padding(start = 5.dp, end = 5.dp)
        ) {
            // The 60dp bottom padding keeps the last row that far above the bottom edge, and
            // spacedBy puts 20dp between rows.
            LazyColumn(
                modifier = Modifier
                    .padding(bottom = 60.dp)
                    .fillMaxWidth()
                    .background(Color.Black),
                verticalArrangement = Arrangement.spacedBy(20.dp)
            ) {
                // Stable string keys let the lazy list keep each row's identity across refreshes.
                // The item callback drops the position and forwards only the movie slug, while the
                // more callback sends a fixed category slug instead of the displayed title.
                item(key = "mcn") {
                    MovieRow(
                        "Phim mới cập nhật",
                        mainState.recentlyUpdateList,
                        onItemClick = { slug, position ->
                            onItemSelected.invoke(
                                slug
                            )
                        },
                        onMoreClick = { onMoreClicked.invoke("phim-moi-cap-nhat") }
                    )
                }
                item(key = "pbm") {
                    MovieRow(
                        "Phim bộ mới",
                        mainState.newSeriesList,
                        onItemClick = { slug, position ->
                            onItemSelected.invoke(
                                slug
                            )
                        }, onMoreClick = { onMoreClicked.invoke("phim-bo") }
                    )
                }
                item(key = "plm") {
                    MovieRow(
                        "Phim lẻ mới",
                        mainState.newStandaloneFilmList,
                        onItemClick = { slug, position ->
                            onItemSelected.invoke(
                                slug
                            )
                        }, onMoreClick = { onMoreClicked.invoke("phim-le") }
                    )
                }
                // Unlike the other three items, this one also holds a trailing spacer.
                item(key = "tvs") {
                    MovieRow(
                        "TV Shows",
                        mainState.newTvShowList,
                        onItemClick = { slug, position ->
                            onItemSelected.invoke(
                                slug
                            )
                        }, onMoreClick = { onMoreClicked.invoke("tv-shows") }
                    )
                    // Adds 20dp after the last row on top of the list's own spacing, so the final
                    // row is not flush with the padded bottom.
                    Spacer(modifier = Modifier.height(20.dp))
                }
            }
        }
    }
}

/*
 * Shows a movie search screen: a search field at the top and a results grid below it, both driven
 * by the state exposed by MovieSearchViewModel. Each keystroke goes to the view model through
 * updateSearchKey, and the field shows whatever searchKey the state holds. The grid's content
 * depends on state.status, and tapping a result passes the movie's slug to the caller-supplied
 * onItemClicked.
 */
package com.ralnemex.ui.movie_search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ralnemex.ui.movie_list.components.MovieItem
import com.ralnemex.ui.theme.searchbar_background
import com.ralnemex.ui.util.LoadStatus

/**
 * The caller supplies only onItemClicked, which receives a slug. The view model defaults to the
 * Hilt-provided instance.
 */
@Composable
fun MovieSearchScreen(
    model: MovieSearchViewModel = hiltViewModel(),
    onItemClicked: (String) -> Unit,
) {
    // collectAsState recomposes the screen whenever the view model's state emits. Both the field
    // and the grid read from this single snapshot.
    val state by model.state.collectAsState()
    // Used to dismiss the keyboard, both on the IME Done action and before leaving the screen for
    // a selected movie.
    val focusManager = LocalFocusManager.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .background(Color.Black),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The field is controlled: its text comes from state.searchKey, so a typed character
            // appears only after updateSearchKey changes the state.
            TextField(
                value = state.searchKey,
                onValueChange = { value: String ->
                    model.updateSearchKey(value)
                },
                modifier = Modifier
                    .height(50.dp)
                    .fillMaxWidth(0.9f),
                textStyle = TextStyle.Default.copy(color = Color.White),
                leadingIcon = {
                    Icon(imageVector = Icons.Default.Search, contentDescription = null, tint = Color.White)
                },
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = searchbar_background,
                    unfocusedContainerColor = searchbar_background,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                ),
                shape = RoundedCornerShape(5.dp),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(
                    onDone = { focusManager.clearFocus() }
                ),
                singleLine = true
            )
        }
        // Adaptive fits as many columns of at least 110dp as possible. For example, a 360dp width
        // minus 10dp of side padding leaves 350dp, and (350 + 10) / (110 + 10) gives 3 columns.
        // The 70dp bottom padding keeps the last row clear of content below the screen.
        LazyVerticalGrid(
            columns = GridCells.Adaptive(110.dp),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 5.dp, end = 5.dp, bottom = 70.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Init and Loading each show one full-width item. Error emits no items, which leaves
            // the grid empty.
            when (state.status) {
                is LoadStatus.Init -> item(span = { GridItemSpan(maxLineSpan) }) {
                    ShowScreenInit()
                }

                is LoadStatus.Loading -> item(span = { GridItemSpan(maxLineSpan) }) {
                    ShowScreenLoading()
                }

                is LoadStatus.Success -> {
                    // Lazy grid keys must be unique, so two results with the same slug would make
                    // the grid throw.
                    items(
                        state.movieSearchList,
                        key = { it.slug }
                    ) { model ->
                        MovieItem(
                            movieListModel = model,
                            onItemClicked = { slug, movieId ->
                                focusManager.clearFocus()
                                onItemClicked(slug)
                            }
                        )
                    }
                    // Shown after the results as a footer spanning every column, since maxLineSpan
                    // equals the current column count.
                    item(span = { GridItemSpan(maxLineSpan) }) {
                        ShowScreenSuccess()
                    }
                }

                is LoadStatus.Error -> {
                }
            }
        }
    }
}

/*
 * Runs the whole app in one Compose activity. It takes the view model factory from
 * MovieApplication, applies a dark theme and hands over to MovieNavigation. MovieNavigation keeps
 * one nav controller and one MovieListViewModel whose state feeds home, favourites and the more
 * list. The bottom bar is drawn over the NavHost only on its three routes. Screens do not navigate
 * by themselves: they get openDetail and openMore, which push detail/slug and more/key.
 */
package com.ralnemex

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.ralnemex.ui.movie_detail.MovieDetailScreen
import com.ralnemex.ui.movie_detail.MovieDetailViewModel
import com.ralnemex.ui.movie_fav.MovieFavScreen
import com.ralnemex.ui.movie_list.MovieListScreen
import com.ralnemex.ui.movie_list.MovieListViewModel
import com.ralnemex.ui.movie_list.MovieMoreScreen
import com.ralnemex.ui.movie_search.MovieSearchScreen
import com.ralnemex.ui.theme.netflix_red

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast needs the manifest's application class to be MovieApplication. The same factory
        // then serves every viewModel call below.
        val factory = (application as MovieApplication).viewModelFactory
        setContent {
            MaterialTheme(colorScheme = darkColorScheme(primary = netflix_red)) {
                MovieNavigation(factory)
            }
        }
    }
}

/**
 * Holds the route, icon and content description of each bar item, in bar order. The route strings
 * must match the NavHost's composable routes.
 */
private val bottomBarRoutes = listOf(
    Triple("home", Icons.Default.Home, "Trang chủ"),
    Triple("search", Icons.Default.Search, "Tìm kiếm"),
    Triple("fav", Icons.Default.Favorite, "Yêu thích")
)

/**
 * Home, search and favourites from the bottom bar; the detail of a slug and the more list of a
 * row over them. The list view model belongs to the activity, as home, favourites and the more
 * lists share its state; search and each detail get their own.
 */
@Composable
fun MovieNavigation(factory: ViewModelProvider.Factory) {
    val nav = rememberNavController()
    // This call sits outside the NavHost, so it is tied to no back-stack entry and keeps its
    // loaded rows while destinations come and go.
    val listViewModel: MovieListViewModel = viewModel(factory = factory)
    val listState by listViewModel.state.collectAsState()
    val openDetail = { slug: String -> nav.navigate("detail/$slug") }
    val openMore = { key: String -> nav.navigate("more/$key") }
    // Gives the top entry's route as its pattern, such as detail/{slug}, so the bar test below
    // matches only the three plain routes.
    val route = nav.currentBackStackEntryAsState().value?.destination?.route
    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        NavHost(navController = nav, startDestination = "home") {
            composable("home") {
                MovieListScreen(
                    mainState = listState,
                    onItemSelected = openDetail,
                    onSourceClicked = listViewModel::onSourceClicked,
                    onMoreClicked = openMore,
                    onRefresh = listViewModel::loadMovies
                )
            }
            composable("search") {
                MovieSearchScreen(model = viewModel(factory = factory), onItemClicked = openDetail)
            }
            composable("fav") {
                // Keyed on Unit, so the reload runs each time favourites enters composition and
                // picks up what a detail screen stored.
                LaunchedEffect(Unit) { listViewModel.loadFavMovies() }
                MovieFavScreen(
                    state = listState,
                    onItemSelected = { slug, _ -> openDetail(slug) },
                    onMoreClicked = openMore,
                    onLoadFavMovies = listViewModel::loadFavMovies
                )
            }
            // A missing key argument becomes the empty string, which loadMore treats as a
            // category.
            composable("more/{key}") { entry ->
                val key = entry.arguments?.getString("key").orEmpty()
                // Keyed on the row key, so opening another row reloads. loadMore clears the old
                // list first.
                LaunchedEffect(key) { listViewModel.loadMore(key) }
                MovieMoreScreen(mainState = listState, onItemSelected = openDetail)
            }
            composable("detail/{slug}") { entry ->
                val slug = entry.arguments?.getString("slug").orEmpty()
                // Inside the composable the owner is this back-stack entry, so each detail entry
                // gets its own view model, cleared when the entry is popped.
                val detailViewModel: MovieDetailViewModel = viewModel(factory = factory)
                // Skips the fetch when the view model already holds this slug, as when the entry
                // recomposes after a configuration change. A new view model starts with an empty
                // slug, so it loads for any non-empty one.
                LaunchedEffect(slug) { if (detailViewModel.state.value.slug != slug) detailViewModel.getMovieDetail(slug) }
                MovieDetailScreen(viewModel = detailViewModel, onExit = { nav.popBackStack() })
            }
        }
        if (bottomBarRoutes.any { it.first == route }) {
            NavigationBar(modifier = Modifier.align(Alignment.BottomCenter).height(60.dp), containerColor = Color.Black) {
                bottomBarRoutes.forEach { (target, icon, label) ->
                    NavigationBarItem(
                        selected = route == target,
                        onClick = {
                            nav.navigate(target) {
                                // Pops everything above home, so a bar tap leaves at most home
                                // plus the target on the stack.
                                popUpTo("home")
                                // Tapping the tab already on top does not stack a second copy.
                                launchSingleTop = true
                            }
                        },
                        icon = { Icon(imageVector = icon, contentDescription = label) }
                    )
                }
            }
        }
    }
}

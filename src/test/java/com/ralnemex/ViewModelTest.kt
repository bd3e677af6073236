/*
 * Builds the view models through the app's own viewModelFactory and checks their state flows
 * against the local server and the app's database. Results arrive on the main looper, so each
 * check polls with waitFor instead of awaiting a coroutine.
 */
package com.ralnemex

import androidx.media3.exoplayer.ExoPlayer
import androidx.test.core.app.ApplicationProvider
import com.ralnemex.data.datasource.local.entity.MovieEntity
import com.ralnemex.di.DataBaseModule
import com.ralnemex.ui.movie_detail.MovieDetailViewModel
import com.ralnemex.ui.movie_list.MovieListViewModel
import com.ralnemex.ui.movie_search.MovieSearchViewModel
import com.ralnemex.ui.util.LoadStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The view models as the app builds them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<MovieApplication>().also { TestStub.server }
    /**
     * Lazy, so the list view model is created only when a test first uses it.
     */
    private val listViewModel by lazy { app.viewModelFactory.create(MovieListViewModel::class.java) }

    /**
     * Creates a detail view model, requests the slug and waits for Success, then returns that view
     * model for further checks.
     */
    private fun loadedDetail(slug: String) = app.viewModelFactory.create(MovieDetailViewModel::class.java).apply {
        getMovieDetail(slug)
        waitFor { state.value.status == LoadStatus.Success }
    }

    @Test fun refreshEndsEvenWhenTheSourceFails() {
        // Awaits the first load, after which the default source is expected to give two new
        // series.
        waitFor { !listViewModel.state.value.isRefreshing }
        assertEquals(2, listViewModel.state.value.newSeriesList.size)
        TestStub.unreachable {
            listViewModel.loadMovies()
            // isRefreshing must be true as soon as loadMovies returns, before any result. After
            // the failure it must be false again, with the series list emptied.
            assertTrue(listViewModel.state.value.isRefreshing)
            waitFor { !listViewModel.state.value.isRefreshing }
        }
        assertEquals(emptyList<Any>(), listViewModel.state.value.newSeriesList)
    }

    @Test fun searchOfAnEmptyKeyAndAFailedSearch() {
        val viewModel = app.viewModelFactory.create(MovieSearchViewModel::class.java)
        viewModel.updateSearchKey("gio")
        waitFor { viewModel.state.value.status == LoadStatus.Success }
        assertEquals(listOf("song-gio"), viewModel.state.value.movieSearchList.map { it.slug })
        // A blank key resets the state at once, with no waiting, to Init and an empty list.
        viewModel.updateSearchKey(" ")
        assertEquals(LoadStatus.Init, viewModel.state.value.status)
        assertEquals(emptyList<Any>(), viewModel.state.value.movieSearchList)
        TestStub.unreachable {
            viewModel.updateSearchKey("gio")
            waitFor { viewModel.state.value.status is LoadStatus.Error }
        }
    }

    @Test fun openedAndFavouriteMoviesStayInTheDatabase() {
        loadedDetail("chuyen-tau-cuoi")
        loadedDetail("song-gio").addFavMovie()
        // loadFavMovies is called on every poll, since the favourite saved by addFavMovie may only
        // land after an earlier read.
        waitFor {
            listViewModel.loadFavMovies()
            listViewModel.state.value.favMovieList.isNotEmpty()
        }
        // The recent list is expected newest first: song-gio was opened after chuyen-tau-cuoi.
        assertEquals(listOf("song-gio", "chuyen-tau-cuoi"), listViewModel.state.value.resMovieList.map { it.slug })
        listViewModel.loadMore(MovieEntity.FAVOURITE)
        waitFor { listViewModel.state.value.moreList.isNotEmpty() }
        assertEquals(listOf("Sóng Gió"), listViewModel.state.value.moreList.map { it.name })
        // A second database from the same provider reads the favourite straight from storage,
        // bypassing the view models.
        val restarted = DataBaseModule.provideMovieDataBase(app)
        assertEquals(listOf("song-gio"), runBlocking { restarted.movieDao().getMovies(MovieEntity.FAVOURITE) }.map { it.slug })
        restarted.close()
    }

    @Test fun serverAndEpisodeChoiceIsWhatThePlayerPlays() {
        val viewModel = loadedDetail("song-gio")
        val player: ExoPlayer = viewModel.player
        fun playing() = player.currentMediaItem!!.localConfiguration!!.uri.path
        assertEquals("/hls/song-gio/0/0.m3u8", playing())
        // onEpChange(2) keeps server 0 and moves to episode 2. After onServerChange(1), the test
        // expects episode index 1 on server 1, not the episode 2 chosen before.
        viewModel.onEpChange(2)
        assertEquals("/hls/song-gio/0/2.m3u8", playing())
        viewModel.onServerChange(1)
        assertEquals("/hls/song-gio/1/1.m3u8", playing())
        assertTrue(player.playWhenReady)
        // The media item and playWhenReady are set at once, but the playlist is fetched later, so
        // that request is polled.
        waitFor { "/hls/song-gio/1/1.m3u8" in TestStub.server!!.requests }
    }
}

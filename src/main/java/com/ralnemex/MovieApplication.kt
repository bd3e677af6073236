/*
 * Builds the app's graph when the application is constructed. The source manager feeds both the
 * HttpClient and ApiRepository, the database feeds the dao, and the three view model factories
 * take what they need from these. MainActivity reads viewModelFactory and passes it to every
 * viewModel call.
 */
package com.ralnemex

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralnemex.di.AppModule_ProvideApiRepositoryFactory
import com.ralnemex.di.AppModule_ProvideHttpClientFactory
import com.ralnemex.di.DataBaseModule_ProvideMovieDaoFactory
import com.ralnemex.di.DataBaseModule_ProvideMovieDataBaseFactory
import com.ralnemex.di.SourceManagerModule_ProvideSourceManagerFactory
import com.ralnemex.di.VideoPlayerModule_ProvideExoPlayerFactory
import com.ralnemex.ui.movie_detail.MovieDetailViewModel
import com.ralnemex.ui.movie_detail.MovieDetailViewModel_Factory
import com.ralnemex.ui.movie_list.MovieListViewModel
import com.ralnemex.ui.movie_list.MovieListViewModel_Factory
import com.ralnemex.ui.movie_search.MovieSearchViewModel
import com.ralnemex.ui.movie_search.MovieSearchViewModel_Factory
import dagger.internal.DoubleCheck
import javax.inject.Provider

/**
 * Builds the object graph from the generated factories, as a generated component would: the
 * singletons (source manager, HttpClient, ApiRepository, database, player) through DoubleCheck, a
 * new view model on each request.
 */
class MovieApplication : Application() {
    /**
     * DoubleCheck builds the wrapped value on its first get and returns that same instance after,
     * so the client, repository and view models share one source manager.
     */
    private val sourceManager = DoubleCheck.provider(SourceManagerModule_ProvideSourceManagerFactory.create())
    private val httpClient = DoubleCheck.provider(AppModule_ProvideHttpClientFactory.create(sourceManager))
    private val apiRepository =
        DoubleCheck.provider(AppModule_ProvideApiRepositoryFactory.create(httpClient, sourceManager))
    /**
     * The lambda is a Provider that returns this application as the Context.
     */
    private val database = DoubleCheck.provider(DataBaseModule_ProvideMovieDataBaseFactory.create { this })
    /**
     * This is not wrapped in DoubleCheck, so each get asks the single database for its dao again.
     */
    private val movieDao = DataBaseModule_ProvideMovieDaoFactory.create(database)
    private val player = DoubleCheck.provider(VideoPlayerModule_ProvideExoPlayerFactory.create { this })

    private val viewModels = mapOf<Class<*>, Provider<out ViewModel>>(
        MovieListViewModel::class.java to MovieListViewModel_Factory.create(apiRepository, sourceManager, movieDao),
        MovieSearchViewModel::class.java to MovieSearchViewModel_Factory.create(apiRepository, sourceManager),
        MovieDetailViewModel::class.java to
            MovieDetailViewModel_Factory.create(apiRepository, player, sourceManager, movieDao)
    )

    /**
     * getValue throws NoSuchElementException for a class missing from the map. A class that is
     * present gets a new instance on every call.
     */
    val viewModelFactory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModels.getValue(modelClass).get() as T
    }
}

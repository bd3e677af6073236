/*
 * Provides the one HttpClient, set up for JSON and for the current source's address, and the
 * ApiRepository built on it.
 */
package com.ralnemex.di

import com.ralnemex.data.datasource.remote.MovieSourceManager
import com.ralnemex.data.repository.remote.ApiRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.serialization.kotlinx.json.json
import javax.inject.Singleton
import kotlinx.serialization.json.Json

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    // defaultRequest runs for every request, so each one goes to the source that is current then.
    @Provides
    @Singleton
    fun provideHttpClient(movieSourceManager: MovieSourceManager) = HttpClient(OkHttp) {
        // Non-2xx replies throw, and the view models catch these as failed loads.
        expectSuccess = true
        // Fields the models do not declare are skipped instead of failing the decode.
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        defaultRequest { url(movieSourceManager.baseUrl()) }
    }

    /**
     * Gets the same client and source manager, so the path choice and the base address read one
     * source.
     */
    @Provides
    @Singleton
    fun provideApiRepository(httpClient: HttpClient, movieSourceManager: MovieSourceManager) =
        ApiRepository(httpClient, movieSourceManager)
}

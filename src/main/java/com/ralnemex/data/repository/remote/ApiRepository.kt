/*
 * Turns each call into a path for the current source and decodes the reply into the shared models.
 * The source can change between calls.
 */
package com.ralnemex.data.repository.remote

import com.ralnemex.data.datasource.remote.MovieSourceManager
import com.ralnemex.data.datasource.remote.MovieSourceManager.MovieSource.NguonC
import com.ralnemex.data.model.custom.CustomMovieModel
import com.ralnemex.data.model.custom.CustomMovieResponseModel
import com.ralnemex.data.model.moviedetail.MovieDetailResponseModel
import com.ralnemex.data.model.nCModel.NCMovieDetailResponeModel
import com.ralnemex.data.model.nCModel.toMovieDetailResponseModel
import com.ralnemex.data.model.recentlyupdate.RecentlyUpdateMovieResponseModel
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter

/**
 * Reads the current source. Paths are relative: the HttpClient puts the source's address before
 * them. NguonC has paths and shapes of its own; KKPhim and OPhim share theirs.
 */
class ApiRepository(
    private val httpClient: HttpClient,
    private val movieSourceManager: MovieSourceManager
) {
    /**
     * This is a getter, so it checks again on every call and follows source changes.
     */
    private val isNguonC get() = movieSourceManager.source == NguonC

    /**
     * Null items in the reply give an empty list.
     */
    suspend fun getRecentlyUpdateMovies(): List<CustomMovieModel> =
        httpClient.get(if (isNguonC) "api/films/phim-moi-cap-nhat" else "danh-sach/phim-moi-cap-nhat")
            .body<RecentlyUpdateMovieResponseModel>().items.orEmpty()

    /**
     * Category phim-bo gives api/films/danh-sach/phim-bo on NguonC and v1/api/danh-sach/phim-bo
     * elsewhere.
     */
    suspend fun getMovies(category: String): List<CustomMovieModel> =
        getMovieList(if (isNguonC) "api/films/danh-sach/$category" else "v1/api/danh-sach/$category")

    suspend fun searchMovies(keyword: String): List<CustomMovieModel> =
        getMovieList(if (isNguonC) "api/films/search" else "v1/api/tim-kiem", keyword)

    /**
     * NguonC's reply is decoded in its own shape and mapped into MovieDetailResponseModel. The
     * others decode into it directly.
     */
    suspend fun getMovieDetail(slug: String): MovieDetailResponseModel =
        if (isNguonC) httpClient.get("api/film/$slug").body<NCMovieDetailResponeModel>().toMovieDetailResponseModel()
        else httpClient.get("phim/$slug").body()

    // The items stand at data.items (KKPhim, OPhim) or at items (NguonC).
    private suspend fun getMovieList(path: String, keyword: String? = null): List<CustomMovieModel> {
        // The keyword query parameter is added only when a keyword is given, so category lists
        // send none.
        val response = httpClient.get(path) { keyword?.let { parameter("keyword", it) } }
            .body<CustomMovieResponseModel>()
        // When data.items is absent or empty, the top-level items are used. The result is empty
        // when both are missing.
        return response.data?.items.orEmpty().ifEmpty { response.items.orEmpty() }
    }
}

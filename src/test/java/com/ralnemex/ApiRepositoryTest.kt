/*
 * Checks ApiRepository against the local StubServer. The repository is built with the same
 * AppModule providers the app uses, and one MovieSourceManager is shared between client and
 * repository. Each test starts on the default source, and nextSource moves later requests to the
 * next one. Lists, search and details are therefore compared across both JSON shapes.
 */
package com.ralnemex

import com.ralnemex.data.datasource.remote.MovieSourceManager
import com.ralnemex.di.AppModule
import io.ktor.client.plugins.ClientRequestException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ApiRepositoryTest {
    /**
     * Touching TestStub.server starts the local server before the client is built, unless the
     * movie.server property already names one.
     */
    private val manager = MovieSourceManager().also { TestStub.server }
    private val repository = AppModule.provideApiRepository(AppModule.provideHttpClient(manager), manager)

    @Test fun listsAndSearchOfTheCurrentSource() = runBlocking {
        assertEquals(listOf("song-gio", "thanh-pho-dem", "chuyen-tau-cuoi", "bep-nha-minh"),
            repository.getRecentlyUpdateMovies().map { it.slug })
        assertEquals(listOf("song-gio", "thanh-pho-dem"), repository.getMovies("phim-bo").map { it.slug })
        assertEquals(listOf("Chuyến Tàu Cuối"), repository.searchMovies("chuyen tau").map { it.name })
        manager.nextSource()
        assertEquals(listOf("chuyen-tau-cuoi", "mua-he-xanh"), repository.getMovies("phim-le").map { it.slug })
        assertEquals(listOf("duong-ve-nha"), repository.searchMovies("Đường").map { it.slug })
    }

    @Test fun detailOfKKPhimAndNguonCShapes() = runBlocking {
        val kkPhim = repository.getMovieDetail("song-gio")
        manager.nextSource()
        val nguonC = repository.getMovieDetail("song-gio")
        for (detail in listOf(kkPhim, nguonC)) {
            val movie = detail.movie!!
            assertEquals(listOf("Sóng Gió", "2024", "Tập 3", "[Trần Minh]", "Lê Hoa, Phạm Nam"),
                listOf(movie.name, "${movie.year}", movie.episodeCurrent, "${movie.director}", movie.casts))
            assertEquals(listOf("Vietsub #1", "Thuyết minh"), detail.episodes!!.map { it.serverName })
            // episodes[1].item[1] is server 1, episode 1, so both shapes must give a link ending
            // in /hls/song-gio/1/1.m3u8.
            assertEquals("${System.getProperty("movie.server")}/hls/song-gio/1/1.m3u8", detail.episodes!![1].item!![1].linkM3u8)
        }
        // NguonC sends no year in its year group and a null director
        val bare = repository.getMovieDetail("duong-ve-nha").movie!!
        // The bare movie checks that a missing year and a null director come through as null, not
        // as empty text.
        assertEquals(listOf("Đường Về Nhà", null, null), listOf(bare.name, bare.year, bare.director))
    }

    /**
     * The unknown slug gets a 404, and the test expects ClientRequestException to escape from
     * getMovieDetail rather than an empty result.
     */
    @Test(expected = ClientRequestException::class)
    fun missingMovieFails(): Unit = runBlocking {
        repository.getMovieDetail("no-such-movie")
    }
}

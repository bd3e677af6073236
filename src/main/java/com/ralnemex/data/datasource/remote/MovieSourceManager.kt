/*
 * Cycles through three sources and derives the base address that every request is resolved
 * against.
 */
package com.ralnemex.data.datasource.remote

/**
 * Holds the online source that every screen reads from. Each source is at its own address; the
 * setting "movie.server" (a system property), when given, points all three at one server instead,
 * each under its own folder, such as the stand-in server of stubs/ on 127.0.0.1.
 */
class MovieSourceManager {
    enum class MovieSource(val url: String) {
        KKPhim("https://phimapi.com/"),
        NguonC("https://phim.nguonc.com/"),
        OPhim("https://ophim1.com/")
    }

    var source = MovieSource.KKPhim
        private set

    fun nextSource() {
        // Wraps around: KKPhim (0) to NguonC (1) to OPhim (2), then (2 + 1) % 3 = 0 back to
        // KKPhim.
        source = MovieSource.entries[(source.ordinal + 1) % MovieSource.entries.size]
    }

    /**
     * With movie.server set to S, KKPhim gives S/kkphim/.
     */
    fun baseUrl(): String =
        System.getProperty("movie.server")?.let { "$it/${source.name.lowercase()}/" } ?: source.url
}

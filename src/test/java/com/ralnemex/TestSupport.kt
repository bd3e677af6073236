/*
 * Test helpers: one lazily started StubServer whose URL goes into the movie.server system
 * property, and a way to run code while that property points at a closed port. A loop pumps the
 * Robolectric main looper until a condition holds.
 */
package com.ralnemex

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/** The stand-in server that "movie.server" names: the README's own, or else one started here. */
object TestStub {
    val server: StubServer? by lazy {
        // Null when the property is already set, meaning a server started outside the tests is
        // used.
        if (System.getProperty("movie.server") != null) null
        else StubServer().also { System.setProperty("movie.server", it.url) }
    }

    /** Runs [block] with the setting pointing at a server that is gone. */
    fun <T> unreachable(block: () -> T): T {
        val url = System.getProperty("movie.server")
        // use closes the server at once, leaving an address on which nothing listens.
        StubServer().use { System.setProperty("movie.server", it.url) }
        try {
            return block()
        } finally {
            System.setProperty("movie.server", url)
        }
    }
}

/** Runs the main looper until [condition] holds, for work that the view models start. */
fun waitFor(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        // idle() runs the tasks already queued on the main looper, so results posted there can
        // update the state being polled.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

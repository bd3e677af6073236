// Stand-in for the app's three online movie sources (KKPhim, NguonC, OPhim), which can't be reached
// here. It answers the endpoints that ApiRepository calls, each source in its own shape under
// /kkphim/, /nguonc/ and /ophim/, from the catalogue in stubs/catalogue.json (each movie lists the
// sources that carry it), and serves each episode's m3u8 playlist (not its segments) and one
// poster image. The README says how to start it; the app reaches it through the "movie.server" setting.
package stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.Normalizer
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/**
 * Starts listening as soon as it is built, on a free port when port is 0, and records each request
 * path before answering; close stops it at once. Each request goes to the poster, to a generated
 * playlist under /hls/, or to route, which picks the source from the first path segment and
 * answers 404 for a source that no catalogue movie lists or for a path it does not know. Unlike a
 * live source, every list comes back whole and ignores any query but keyword, all movies share one
 * poster, and each playlist names a single ten-second segment that is itself answered with 404.
 */
class StubServer(port: Int = 0, folder: File = File("stubs")) : AutoCloseable {
    private val catalogue =
        Json.parseToJsonElement(File(folder, "catalogue.json").readText()).jsonObject.getValue("movies").jsonArray.map { it.jsonObject }
    private val poster = File(folder, "poster.png").readBytes()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    val url get() = "http://127.0.0.1:${server.address.port}"
    /** The paths asked for, in order. */
    val requests = ConcurrentLinkedQueue<String>()

    init {
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
        server.start()
    }

    override fun close() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        requests += path
        val keyword = URLDecoder.decode(exchange.requestURI.rawQuery.orEmpty().substringAfter("keyword=", "").substringBefore('&'), "UTF-8")
        val (type, body) = when {
            path == "/poster.png" -> "image/png" to poster
            path.startsWith("/hls/") -> "application/vnd.apple.mpegurl" to playlist(path)?.toByteArray()
            else -> "application/json" to route(path, keyword)?.toString()?.toByteArray()
        }
        if (body == null) return exchange.sendResponseHeaders(404, -1)
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.write(body)
    }

    private fun route(path: String, keyword: String): JsonObject? {
        val source = path.substringAfter('/').substringBefore('/')
        val rest = path.removePrefix("/$source/")
        val movies = catalogue.filter { movie -> movie.getValue("sources").jsonArray.any { it.text == source } }
        if (movies.isEmpty()) return null
        val nguonC = source == "nguonc"
        // recently updated, a category's list, search, detail
        val (recent, category, search, detail) = if (nguonC) {
            listOf("api/films/phim-moi-cap-nhat", "api/films/danh-sach/", "api/films/search", "api/film/")
        } else {
            listOf("danh-sach/phim-moi-cap-nhat", "v1/api/danh-sach/", "v1/api/tim-kiem", "phim/")
        }
        val selected = when {
            rest == recent -> movies
            rest.startsWith(category) -> movies.filter { it.text("type") == rest.removePrefix(category) }
            rest == search -> movies.filter { plain(it.text("name")).contains(plain(keyword), ignoreCase = true) }
            rest.startsWith(detail) ->
                return movies.find { it.text("slug") == rest.removePrefix(detail) }?.let { movieDetail(it, nguonC) }
            else -> return null
        }
        val items = JsonArray(selected.map { movie ->
            buildJsonObject {
                put("_id", movie.text("id"))
                put("name", movie.text("name"))
                put("slug", movie.text("slug"))
                put("poster_url", "$url/poster.png")
            }
        })
        return buildJsonObject {
            put("status", "success")
            if (nguonC || rest == recent) put("items", items) else putJsonObject("data") { put("items", items) }
        }
    }

    private fun movieDetail(movie: JsonObject, nguonC: Boolean): JsonObject {
        val slug = movie.text("slug")
        val directors = movie.getValue("director").jsonArray.map { it.text }
        val episodes = JsonArray(movie.getValue("servers").jsonArray.mapIndexed { server, element ->
            buildJsonObject {
                put("server_name", element.jsonObject.text("name"))
                putJsonArray(if (nguonC) "items" else "server_data") {
                    for (episode in 0 until element.jsonObject.getValue("episodes").jsonPrimitive.int) add(buildJsonObject {
                        put("name", "Tập ${episode + 1}")
                        put("slug", "tap-${episode + 1}")
                        put(if (nguonC) "m3u8" else "link_m3u8", "$url/hls/$slug/$server/$episode.m3u8")
                    })
                }
            }
        })
        val details = buildJsonObject {
            for (key in listOf("name", "slug", "casts", "description", "quality", "time")) put(key, movie.text(key))
            put("poster_url", "$url/poster.png")
            put(if (nguonC) "current_episode" else "episode_current", movie.text("episode_current"))
            if (nguonC) {
                put("director", directors.takeIf { it.isNotEmpty() }?.joinToString(", "))
                // NguonC's category groups are keyed by number; group 3 is the year
                putJsonObject("category") {
                    putJsonObject("3") {
                        putJsonObject("group") { put("name", "Năm") }
                        putJsonArray("list") { movie["year"]?.let { add(buildJsonObject { put("name", it.text) }) } }
                    }
                }
                put("episodes", episodes)
            } else {
                putJsonArray("director") { directors.forEach { add(JsonPrimitive(it)) } }
                movie["year"]?.let { put("year", it) }
            }
        }
        return buildJsonObject {
            put("status", "success")
            put("movie", details)
            if (!nguonC) put("episodes", episodes)
        }
    }

    // /hls/{slug}/{server}/{episode}.m3u8, for an episode that the catalogue holds
    private fun playlist(path: String): String? {
        val (slug, server, episode) = path.removePrefix("/hls/").removeSuffix(".m3u8").split("/") + listOf("", "", "")
        val servers = catalogue.find { it.text("slug") == slug }?.getValue("servers")?.jsonArray ?: return null
        val episodes = servers.getOrNull(server.toIntOrNull() ?: -1)?.jsonObject?.getValue("episodes")?.jsonPrimitive?.int
        if (episodes == null || (episode.toIntOrNull() ?: -1) !in 0 until episodes) return null
        return "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXTINF:10.0,\n$episode.ts\n#EXT-X-ENDLIST\n"
    }

    private val JsonElement.text get() = jsonPrimitive.content

    private fun JsonObject.text(key: String) = getValue(key).text

    // Search ignores Vietnamese diacritics, as "song gio" finds "Sóng Gió".
    private fun plain(text: String) =
        Normalizer.normalize(text, Normalizer.Form.NFD).replace(Regex("\\p{M}"), "").replace('đ', 'd').replace('Đ', 'D')
}

fun main(args: Array<String>) {
    val server = StubServer(args.firstOrNull()?.toInt() ?: 8080)
    println("Stand-in movie server at ${server.url}; start the app with -Dmovie.server=${server.url}")
}

// Stands in for the music web service that com.torsanix.innertube.InnerTube talks to (search,
// browse, next, player), its audio and image hosts and the Piped streams endpoint, and for the
// app's config server (ads config, app config, events: ads.ConfigUrls), which cannot be had here. A plain JDK HTTP server on 127.0.0.1; every answer is computed from the request and
// the catalog (catalog.txt beside this file). InnerTube uses it when the system property
// innertube.url holds its url (start() sets it).
package musicservice

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Base64
import javax.imageio.ImageIO
import kotlin.math.PI
import kotlin.math.sin

class MusicServer private constructor(private val catalog: Catalog) {
    /**
     * Unlike the real service, which is reached over HTTPS at a fixed host, this server speaks
     * plain HTTP on the loopback address at a port the system picks, so url differs on every
     * start.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                // Any exception, such as a request body that is not JSON or a catalog lookup that
                // fails, comes back as a 500 in the service's error shape, where the real service
                // answers a malformed request with a 400.
                send(exchange, 500, "application/json", toJson(error(500, e.toString(), "INTERNAL")).toByteArray())
            } finally {
                exchange.close()
            }
        }
        server.start()
    }

    fun stop() = server.stop(0)

    // ---------------------------------------------------------------- catalog

    class Artist(val id: String, val name: String, val description: String)
    class Album(val id: String, val title: String, val artistId: String, val year: Int, val playlistId: String)
    class Song(val id: String, val title: String, val artistId: String, val albumId: String, val seconds: Int, val video: Boolean, val explicit: Boolean, val index: Int)
    class Playlist(val id: String, val title: String, val author: String, val songIds: List<String>)
    class Mood(val params: String, val title: String, val section: String, val color: Long, val playlistIds: List<String>)

    class Catalog(lines: List<String>) {
        val artists = LinkedHashMap<String, Artist>()
        val albums = LinkedHashMap<String, Album>()
        val songs = LinkedHashMap<String, Song>()
        val playlists = LinkedHashMap<String, Playlist>()
        val moods = LinkedHashMap<String, Mood>()
        val config = LinkedHashMap<String, String>()
        val networks = ArrayList<Pair<String, String>>()

        init {
            for (line in lines.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
                val f = line.split("|")
                when (f[0]) {
                    "artist" -> artists[f[1]] = Artist(f[1], f[2], f[3])
                    "album" -> albums[f[1]] = Album(f[1], f[2], f[3], f[4].toInt(), f[5])
                    "song" -> songs[f[1]] = Song(f[1], f[2], f[3], f[4], f[5].toInt(), f[6] == "video", f[7] == "1", songs.size)
                    "playlist" -> playlists[f[1]] = Playlist(f[1], f[2], f[3], f[4].split(","))
                    "mood" -> moods[f[1]] = Mood(f[1], f[2], f[3], f[4].toLong(), f[5].split(","))
                    "config" -> config[f[1]] = f[2]
                    "network" -> networks += f[1] to f[2]
                    else -> error("unknown catalog entry: $line")
                }
            }
        }

        fun songsOf(playlist: Playlist) = playlist.songIds.map { songs.getValue(it) }
        fun songsOfAlbum(album: Album) = songs.values.filter { it.albumId == album.id }
        fun albumOf(song: Song) = albums.getValue(song.albumId)
        fun artistOf(id: String) = artists.getValue(id)
    }

    // ---------------------------------------------------------------- HTTP

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        when {
            exchange.requestMethod == "POST" && path in setOf("search", "browse", "next", "player") -> {
                @Suppress("UNCHECKED_CAST")
                val body = JsonReader(exchange.requestBody.readBytes().decodeToString()).read() as Map<String, Any?>
                val (status, answer) = when (path) {
                    "search" -> search(body, query["continuation"])
                    "browse" -> browse(body, query["continuation"])
                    "next" -> next(body)
                    else -> player(body)
                }
                send(exchange, status, "application/json; charset=UTF-8", toJson(answer).toByteArray())
            }
            path == "ads/config" -> send(exchange, 200, "application/json", toJson(configAnswer("statusCode" to 200,
                "networks" to catalog.networks.map { mapOf("network" to it.first, "unitId" to it.second) })).toByteArray())
            path == "app/config" -> send(exchange, 200, "application/json", toJson(configAnswer("code" to 200, "config" to mapOf(
                "timeout" to catalog.config["refresh"]?.toInt(),
                "datas" to catalog.config.filterKeys { it != "refresh" }.map { (k, v) -> mapOf("key" to k, "value" to v) },
            ))).toByteArray())
            exchange.requestMethod == "POST" && path == "event" -> {
                @Suppress("UNCHECKED_CAST")
                val event = JsonReader(exchange.requestBody.readBytes().decodeToString()).read() as Map<String, Any?>
                // An event is taken when it names a known event id and the device.
                val taken = event["zph"] in EVENTS && event["apwm"] != null && event["okdo"] != null
                send(exchange, 200, "application/json", toJson(configAnswer("total" to if (taken) 200 else 400)).toByteArray())
            }
            path.startsWith("audio/") -> audio(exchange, path.removePrefix("audio/").removeSuffix(".wav"))
            path.startsWith("img/") -> image(exchange, path.removePrefix("img/").removeSuffix(".png"))
            path.startsWith("streams/") -> {
                val song = catalog.songs[path.removePrefix("streams/")]
                // Piped's streams answer also carries the title, uploader, video streams and more;
                // this one holds only audioStreams, with a single WAV entry pointing back at this
                // server, or a 404 for an id not in the catalog.
                if (song == null) send(exchange, 404, "application/json", toJson(mapOf("error" to "Video unavailable")).toByteArray())
                else send(exchange, 200, "application/json", toJson(mapOf("audioStreams" to listOf(
                    mapOf("itag" to ITAG, "url" to audioUrl(song), "bitrate" to BITRATE, "mimeType" to MIME_TYPE),
                ))).toByteArray())
            }
            else -> send(exchange, 404, "application/json", toJson(error(404, "Not Found", "NOT_FOUND")).toByteArray())
        }
    }

    private fun send(exchange: HttpExchange, status: Int, type: String, bytes: ByteArray, headers: Map<String, String> = emptyMap()) {
        exchange.responseHeaders.add("Content-Type", type)
        headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    /** The service's error body. */
    private fun error(code: Int, message: String, status: String) = mapOf(
        "error" to mapOf(
            "code" to code, "message" to message, "status" to status,
            "errors" to listOf(mapOf("message" to message, "domain" to "global", "reason" to status.lowercase())),
        ),
    )

    private fun notFound() = 404 to error(404, "Requested entity was not found.", "NOT_FOUND")

    /** The config server's envelope: groups[0].placement.adUnits[0].result. */
    private fun configAnswer(vararg result: Pair<String, Any?>) =
        mapOf("groups" to listOf(mapOf("placement" to mapOf("adUnits" to listOf(mapOf("result" to mapOf(*result)))))))

    // ---------------------------------------------------------------- tokens

    private fun token(vararg parts: Any) = Base64.getUrlEncoder().withoutPadding().encodeToString(parts.joinToString("\n").toByteArray())

    /**
     * Continuation tokens here are URL-safe Base64 of the newline-joined parts, e.g. token("home",
     * 2) encodes "home\n2" and untoken splits it back; the real service's tokens are opaque, so
     * one of its tokens will not parse here.
     */
    private fun untoken(token: String) = Base64.getUrlDecoder().decode(token).decodeToString().split("\n")

    private fun <T> page(items: List<T>, offset: Int, size: Int, next: (Int) -> String): Pair<List<T>, List<Any>?> {
        // Pages hold PAGE (5) or HOME_PAGE (2) items, far fewer than the real service sends, so
        // continuations appear even with a small catalog: for 12 items at offset 5, items 5 to 9
        // are shown and the token carries 10; at offset 10, end reaches 12 and no continuation is
        // given.
        val end = minOf(items.size, offset + size)
        val continuations = if (end < items.size) listOf(mapOf("nextContinuationData" to mapOf("continuation" to next(end)))) else null
        return items.subList(minOf(offset, items.size), end) to continuations
    }

    // ---------------------------------------------------------------- search

    /** The kind of item each search filter (the params the app sends) asks for; other params ask for all. */
    private fun kindOf(params: String?) = when (params?.let { URLDecoder.decode(it, "UTF-8") }?.take(8)) {
        "EgWKAQII" -> "song"
        "EgWKAQIQ" -> "video"
        "EgWKAQIY" -> "album"
        "EgWKAQIg" -> "artist"
        else -> null
    }

    private fun search(body: Map<String, Any?>, continuation: String?): Pair<Int, Any> {
        val (query, params, offset) = if (continuation != null) untoken(continuation).let { Triple(it[0], it[1].ifEmpty { null }, it[2].toInt()) }
        else Triple(body["query"] as? String ?: "", body["params"] as? String, 0)
        val q = query.trim().lowercase()
        val kind = kindOf(params)
        // Unlike the real search, which ranks loosely matched results by relevance, a hit here is
        // a catalog item whose title, artist or album name contains the whole query as a
        // case-insensitive substring, listed in catalog order; a blank query matches nothing.
        fun hit(vararg texts: String) = q.isNotEmpty() && texts.any { q in it.lowercase() }
        val items = mutableListOf<Map<String, Any?>>()
        if (kind == null || kind == "song" || kind == "video") catalog.songs.values
            .filter { kind == null || it.video == (kind == "video") }
            .filter { hit(it.title, catalog.artistOf(it.artistId).name, catalog.albumOf(it).title) }
            .forEach { items.add(songListItem(it)) }
        if (kind == null || kind == "album") catalog.albums.values
            .filter { hit(it.title, catalog.artistOf(it.artistId).name) }.forEach { items.add(albumListItem(it)) }
        if (kind == null || kind == "artist") catalog.artists.values.filter { hit(it.name) }.forEach { items.add(artistListItem(it)) }
        val (shown, continuations) = page(items, offset, PAGE) { token(query, params ?: "", it) }
        val shelf = mapOf("contents" to shown.map { mapOf("musicResponsiveListItemRenderer" to it) }, "continuations" to continuations)
        if (continuation != null) return 200 to mapOf("continuationContents" to mapOf("musicShelfContinuation" to shelf))
        val sections = if (shown.isEmpty()) emptyList() else listOf(mapOf("musicShelfRenderer" to shelf + ("title" to runs(text("Results")))))
        return 200 to mapOf(
            "responseContext" to responseContext(body),
            "contents" to mapOf("tabbedSearchResultsRenderer" to tabs(mapOf("sectionListRenderer" to mapOf("contents" to sections)))),
        )
    }

    // ---------------------------------------------------------------- browse

    private fun browse(body: Map<String, Any?>, continuation: String?): Pair<Int, Any> {
        if (continuation != null) return browseContinuation(untoken(continuation))
        val browseId = body["browseId"] as? String ?: return notFound()
        val params = body["params"] as? String
        val answer: Map<String, Any?> = when {
            browseId == "FEmusic_home" -> home(body)
            browseId == "FEmusic_new_releases_albums" -> singleColumn(listOf(mapOf("gridRenderer" to mapOf(
                "header" to gridHeader("New albums & singles"),
                "items" to catalog.albums.values.sortedByDescending { it.year }.map { mapOf("musicTwoRowItemRenderer" to albumCard(it)) },
            ))))
            browseId == "FEmusic_moods_and_genres" -> singleColumn(catalog.moods.values.groupBy { it.section }.map { (section, moods) ->
                mapOf("gridRenderer" to mapOf("header" to gridHeader(section), "items" to moods.map { mapOf("musicNavigationButtonRenderer" to moodButton(it)) }))
            })
            browseId == MOOD_PAGE -> {
                val mood = catalog.moods[params] ?: return notFound()
                singleColumn(listOf(carousel("Playlists", mood.playlistIds.map { mapOf("musicTwoRowItemRenderer" to playlistCard(catalog.playlists.getValue(it))) }))) +
                    ("header" to mapOf("musicHeaderRenderer" to mapOf("title" to runs(text(mood.title)))))
            }
            browseId.startsWith("MPREb_") -> album(catalog.albums[browseId] ?: return notFound())
            browseId.startsWith("UC") -> {
                val artist = catalog.artists[browseId] ?: return notFound()
                if (params == null) artistPage(artist) else artistItems(artist, params) ?: return notFound()
            }
            browseId.startsWith("VL") -> playlistPage(catalog.playlists[browseId.removePrefix("VL")] ?: return notFound(), 0)
            else -> return notFound()
        }
        return 200 to answer + ("responseContext" to responseContext(body))
    }

    private fun browseContinuation(t: List<String>): Pair<Int, Any> = when (t[0]) {
        "home" -> {
            val (sections, continuations) = page(homeSections(), t[1].toInt(), HOME_PAGE) { token("home", it) }
            200 to mapOf("continuationContents" to mapOf("sectionListContinuation" to mapOf("contents" to sections, "continuations" to continuations)))
        }
        "playlist" -> {
            val playlist = catalog.playlists[t[1]]
            if (playlist == null) notFound() else {
                val (songs, continuations) = page(catalog.songsOf(playlist), t[2].toInt(), PAGE) { token("playlist", playlist.id, it) }
                200 to mapOf("continuationContents" to mapOf("musicPlaylistShelfContinuation" to mapOf(
                    "contents" to songs.map { mapOf("musicResponsiveListItemRenderer" to songListItem(it)) }, "continuations" to continuations,
                )))
            }
        }
        else -> notFound()
    }

    private fun homeSections(): List<Map<String, Any?>> = listOf(
        carousel("Quick picks", catalog.songs.values.filter { !it.video }.map { mapOf("musicTwoRowItemRenderer" to songCard(it)) }),
        carousel("New albums", catalog.albums.values.sortedByDescending { it.year }.map { mapOf("musicTwoRowItemRenderer" to albumCard(it)) }),
        carousel("Featured playlists", catalog.playlists.values.map { mapOf("musicTwoRowItemRenderer" to playlistCard(it)) }),
        carousel("Artists", catalog.artists.values.map { mapOf("musicTwoRowItemRenderer" to artistCard(it)) }),
    )

    private fun home(body: Map<String, Any?>): Map<String, Any?> {
        val (sections, continuations) = page(homeSections(), 0, HOME_PAGE) { token("home", it) }
        return singleColumn(sections, continuations)
    }

    private fun album(album: Album): Map<String, Any?> {
        val artist = catalog.artistOf(album.artistId)
        val songs = catalog.songsOfAlbum(album)
        return singleColumn(listOf(mapOf("musicShelfRenderer" to mapOf(
            "contents" to songs.map { mapOf("musicResponsiveListItemRenderer" to albumTrack(it)) },
        )))) + mapOf(
            "header" to mapOf("musicDetailHeaderRenderer" to mapOf(
                "title" to runs(text(album.title)),
                "subtitle" to runs(text("Album"), dot(), text(artist.name, browse(artist.id, ARTIST)), dot(), text(album.year.toString())),
                "secondSubtitle" to runs(text("${songs.size} songs"), dot(), text("${songs.sumOf { it.seconds } / 60} minutes")),
                "thumbnail" to thumbnailRenderer(album.id),
                "menu" to mapOf("menuRenderer" to mapOf<String, Any>()),
            )),
            "microformat" to mapOf("microformatDataRenderer" to mapOf("urlCanonical" to "https://music.youtube.com/playlist?list=${album.playlistId}")),
        )
    }

    private fun artistPage(artist: Artist): Map<String, Any?> {
        val songs = catalog.songs.values.filter { it.artistId == artist.id }
        val first = songs.first()
        return singleColumn(listOf(
            mapOf("musicShelfRenderer" to mapOf(
                "title" to runs(text("Songs")),
                "contents" to songs.take(PAGE).map { mapOf("musicResponsiveListItemRenderer" to songListItem(it)) },
                "bottomEndpoint" to browse(artist.id, null, "songs"),
            )),
            carousel("Albums", catalog.albums.values.filter { it.artistId == artist.id }.map { mapOf("musicTwoRowItemRenderer" to albumCard(it)) },
                browse(artist.id, null, "albums")),
            mapOf("musicDescriptionShelfRenderer" to mapOf("description" to runs(text(artist.description)))),
        )) + ("header" to mapOf("musicImmersiveHeaderRenderer" to mapOf(
            "title" to runs(text(artist.name)),
            "description" to runs(text(artist.description)),
            "thumbnail" to thumbnailRenderer(artist.id),
            "playButton" to button("Shuffle", watch(first.id, "RDAO${artist.id}")),
            "startRadioButton" to button("Radio", watch(first.id, "RDEM${artist.id}")),
            "menu" to mapOf("menuRenderer" to mapOf<String, Any>()),
        )))
    }

    private fun artistItems(artist: Artist, params: String): Map<String, Any?>? {
        val header = "header" to mapOf("musicHeaderRenderer" to mapOf("title" to runs(text(artist.name))))
        return when (params) {
            "songs" -> singleColumn(listOf(mapOf("musicShelfRenderer" to mapOf(
                "title" to runs(text("Songs")),
                "contents" to catalog.songs.values.filter { it.artistId == artist.id }.map { mapOf("musicResponsiveListItemRenderer" to songListItem(it)) },
            )))) + header
            "albums" -> singleColumn(listOf(mapOf("gridRenderer" to mapOf(
                "header" to gridHeader("Albums"),
                "items" to catalog.albums.values.filter { it.artistId == artist.id }.map { mapOf("musicTwoRowItemRenderer" to albumCard(it)) },
            )))) + header
            else -> null
        }
    }

    private fun playlistPage(playlist: Playlist, offset: Int): Map<String, Any?> {
        val songs = catalog.songsOf(playlist)
        val (shown, continuations) = page(songs, offset, PAGE) { token("playlist", playlist.id, it) }
        return singleColumn(listOf(mapOf("musicPlaylistShelfRenderer" to mapOf(
            "playlistId" to playlist.id,
            "contents" to shown.map { mapOf("musicResponsiveListItemRenderer" to songListItem(it)) },
            "continuations" to continuations,
        )))) + ("header" to mapOf("musicDetailHeaderRenderer" to mapOf(
            "title" to runs(text(playlist.title)),
            "subtitle" to runs(text("Playlist"), dot(), text(playlist.author), dot(), text("2024")),
            "secondSubtitle" to runs(text("${songs.size} songs"), dot(), text("${songs.sumOf { it.seconds } / 60} minutes")),
            "thumbnail" to thumbnailRenderer(playlist.id),
            "menu" to mapOf("menuRenderer" to mapOf("topLevelButtons" to listOf(mapOf("buttonRenderer" to mapOf(
                "icon" to mapOf("iconType" to "MUSIC_SHUFFLE"),
                "navigationEndpoint" to mapOf("watchPlaylistEndpoint" to mapOf("playlistId" to playlist.id, "params" to "wAEB8gECKAE%3D")),
            ))))),
        )))
    }

    // ---------------------------------------------------------------- next and player

    private fun next(body: Map<String, Any?>): Pair<Int, Any> {
        val continuation = body["continuation"] as? String
        val (videoId, playlistId, offset) = if (continuation != null) untoken(continuation).let { Triple(it[0], it[1], it[2].toInt()) }
        else Triple(body["videoId"] as? String ?: "", body["playlistId"] as? String ?: "", 0)
        val playlist = catalog.playlists[playlistId.removePrefix("VL")]
        val song = catalog.songs[videoId]
        val queue = when {
            playlist != null -> catalog.songsOf(playlist)
            // Unlike the real service's recommendation-based radio, this queue is the song
            // followed by every other non-video song, with the same artist's songs first and
            // catalog order kept within each group because sortedBy is stable.
            song != null -> listOf(song) + catalog.songs.values.filter { it != song && !it.video }
                .sortedBy { if (it.artistId == song.artistId) 0 else 1 }
            else -> return notFound()
        }
        val queueId = playlist?.id ?: "RDAMVM$videoId"
        val (shown, _) = page(queue, offset, PAGE) { "" }
        val rest = offset + shown.size < queue.size
        val panel = mapOf(
            "title" to (playlist?.title ?: "Radio"),
            "contents" to shown.mapIndexed { i, it -> mapOf("playlistPanelVideoRenderer" to queueItem(it, queueId, offset + i, it.id == videoId)) },
            "currentIndex" to queue.indexOfFirst { it.id == videoId }.takeIf { it >= 0 && continuation == null },
            "continuations" to if (rest) listOf(mapOf("nextRadioContinuationData" to mapOf("continuation" to token(videoId, queueId, offset + shown.size)))) else null,
        )
        if (continuation != null) return 200 to mapOf("continuationContents" to mapOf("playlistPanelContinuation" to panel))
        return 200 to mapOf(
            "responseContext" to responseContext(body),
            "contents" to mapOf("singleColumnMusicWatchNextResultsRenderer" to mapOf("tabbedRenderer" to mapOf(
                "watchNextTabbedResultsRenderer" to tabs(mapOf("musicQueueRenderer" to mapOf("content" to mapOf("playlistPanelRenderer" to panel)))),
            ))),
        )
    }

    private fun player(body: Map<String, Any?>): Pair<Int, Any> {
        val song = catalog.songs[body["videoId"] as? String]
            ?: return 200 to mapOf(
                "responseContext" to responseContext(body),
                "playabilityStatus" to mapOf("status" to "ERROR", "reason" to "Video unavailable"),
            )
        val artist = catalog.artistOf(song.artistId)
        return 200 to mapOf(
            "responseContext" to responseContext(body),
            "playabilityStatus" to mapOf("status" to "OK"),
            "playerConfig" to mapOf("audioConfig" to mapOf("loudnessDb" to -1.0 - song.index % 5, "perceptualLoudnessDb" to -15.0 - song.index % 5)),
            "streamingData" to mapOf(
                "expiresInSeconds" to "21540",
                "adaptiveFormats" to listOf(mapOf(
                    "itag" to ITAG, "url" to audioUrl(song), "mimeType" to MIME_TYPE, "bitrate" to BITRATE,
                    "contentLength" to wav(song).size.toString(), "audioQuality" to "AUDIO_QUALITY_MEDIUM",
                    "audioSampleRate" to RATE.toString(), "audioChannels" to 1, "approxDurationMs" to (TONE_SECONDS * 1000).toString(),
                )),
            ),
            "videoDetails" to mapOf(
                "videoId" to song.id, "title" to song.title, "author" to artist.name, "channelId" to artist.id,
                "lengthSeconds" to song.seconds.toString(), "viewCount" to (1000 * (song.index + 1)).toString(),
                "thumbnail" to thumbnails(song.albumId),
                "musicVideoType" to if (song.video) "MUSIC_VIDEO_TYPE_OMV" else "MUSIC_VIDEO_TYPE_ATV",
            ),
        )
    }

    /** The visitor id the request carried, or one made from its client. */
    private fun responseContext(body: Map<String, Any?>): Map<String, Any?> {
        @Suppress("UNCHECKED_CAST")
        val client = (body["context"] as? Map<String, Any?>)?.get("client") as? Map<String, Any?>
        val visitorData = client?.get("visitorData") as? String
            ?: Base64.getUrlEncoder().withoutPadding().encodeToString("${client?.get("clientName")}:${client?.get("gl")}".toByteArray())
        return mapOf("visitorData" to visitorData)
    }

    // ---------------------------------------------------------------- renderers

    private fun text(text: String, endpoint: Map<String, Any?>? = null) = mapOf("text" to text, "navigationEndpoint" to endpoint)
    private fun dot() = text(" • ")
    private fun runs(vararg runs: Map<String, Any?>) = mapOf("runs" to runs.toList())

    private fun browse(id: String, pageType: String?, params: String? = null) = mapOf("browseEndpoint" to mapOf(
        "browseId" to id, "params" to params,
        "browseEndpointContextSupportedConfigs" to pageType?.let { mapOf("browseEndpointContextMusicConfig" to mapOf("pageType" to it)) },
    ))

    private fun watch(videoId: String, playlistId: String? = null, index: Int? = null, video: Boolean = false) = mapOf("watchEndpoint" to mapOf(
        "videoId" to videoId, "playlistId" to playlistId, "index" to index,
        "watchEndpointMusicSupportedConfigs" to mapOf("watchEndpointMusicConfig" to mapOf(
            "musicVideoType" to if (video) "MUSIC_VIDEO_TYPE_OMV" else "MUSIC_VIDEO_TYPE_ATV",
        )),
    ))

    private fun thumbnails(id: String) = mapOf("thumbnails" to listOf(mapOf("url" to "${url}img/$id.png", "width" to IMAGE, "height" to IMAGE)))
    private fun thumbnailRenderer(id: String) = mapOf("musicThumbnailRenderer" to mapOf("thumbnail" to thumbnails(id)))
    private fun column(runs: Map<String, Any?>) = mapOf("musicResponsiveListItemFlexColumnRenderer" to mapOf("text" to runs))
    private fun badges(explicit: Boolean) =
        if (explicit) listOf(mapOf("musicInlineBadgeRenderer" to mapOf("icon" to mapOf("iconType" to "MUSIC_EXPLICIT_BADGE")))) else null
    private fun button(label: String, endpoint: Map<String, Any?>) =
        mapOf("buttonRenderer" to mapOf("text" to runs(text(label)), "navigationEndpoint" to endpoint, "icon" to mapOf("iconType" to "MUSIC_SHUFFLE")))
    private fun playOverlay(endpoint: Map<String, Any?>) = mapOf("musicItemThumbnailOverlayRenderer" to mapOf(
        "content" to mapOf("musicPlayButtonRenderer" to mapOf("playNavigationEndpoint" to endpoint)),
    ))
    private fun gridHeader(title: String) = mapOf("gridHeaderRenderer" to mapOf("title" to runs(text(title))))

    private fun tabs(content: Map<String, Any?>) = mapOf("tabs" to listOf(mapOf("tabRenderer" to mapOf("content" to content))))

    private fun singleColumn(contents: List<Map<String, Any?>>, continuations: List<Any>? = null) = mapOf(
        "contents" to mapOf("singleColumnBrowseResultsRenderer" to tabs(mapOf("sectionListRenderer" to mapOf("contents" to contents, "continuations" to continuations)))),
    )

    private fun carousel(title: String, contents: List<Map<String, Any?>>, more: Map<String, Any?>? = null) = mapOf("musicCarouselShelfRenderer" to mapOf(
        "header" to mapOf("musicCarouselShelfBasicHeaderRenderer" to mapOf(
            "title" to runs(text(title)), "moreContentButton" to more?.let { button("More", it) },
        )),
        "contents" to contents,
    ))

    private fun songListItem(song: Song): Map<String, Any?> {
        val artist = catalog.artistOf(song.artistId)
        val album = catalog.albumOf(song)
        return mapOf(
            "flexColumns" to listOf(
                column(runs(text(song.title, watch(song.id, video = song.video)))),
                column(runs(
                    text(artist.name, browse(artist.id, ARTIST)), dot(), text(album.title, browse(album.id, ALBUM)), dot(), text(duration(song.seconds)),
                )),
            ),
            "thumbnail" to thumbnailRenderer(album.id),
            "badges" to badges(song.explicit),
            "playlistItemData" to mapOf("videoId" to song.id),
            "overlay" to playOverlay(watch(song.id, video = song.video)),
        )
    }

    private fun albumTrack(song: Song) = mapOf(
        "flexColumns" to listOf(column(runs(text(song.title, watch(song.id, catalog.albumOf(song).playlistId))))),
        "fixedColumns" to listOf(column(runs(text(duration(song.seconds))))),
        "badges" to badges(song.explicit),
        "playlistItemData" to mapOf("videoId" to song.id),
        "overlay" to playOverlay(watch(song.id, catalog.albumOf(song).playlistId)),
    )

    private fun albumListItem(album: Album): Map<String, Any?> {
        val artist = catalog.artistOf(album.artistId)
        return mapOf(
            "flexColumns" to listOf(
                column(runs(text(album.title))),
                column(runs(text("Album"), dot(), text(artist.name, browse(artist.id, ARTIST)), dot(), text(album.year.toString()))),
            ),
            "thumbnail" to thumbnailRenderer(album.id),
            "navigationEndpoint" to browse(album.id, ALBUM),
        )
    }

    private fun artistListItem(artist: Artist) = mapOf(
        "flexColumns" to listOf(
            column(runs(text(artist.name))),
            column(runs(text("Artist"), dot(), text("${catalog.songs.values.count { it.artistId == artist.id }} songs"))),
        ),
        "thumbnail" to thumbnailRenderer(artist.id),
        "navigationEndpoint" to browse(artist.id, ARTIST),
    )

    private fun songCard(song: Song) = mapOf(
        "title" to runs(text(song.title, watch(song.id))),
        "subtitle" to runs(text(catalog.artistOf(song.artistId).name, browse(song.artistId, ARTIST))),
        "subtitleBadges" to badges(song.explicit),
        "thumbnailRenderer" to thumbnailRenderer(song.albumId),
        "navigationEndpoint" to watch(song.id),
    )

    private fun albumCard(album: Album) = mapOf(
        "title" to runs(text(album.title, browse(album.id, ALBUM))),
        "subtitle" to runs(
            text("Album"), dot(), text(catalog.artistOf(album.artistId).name, browse(album.artistId, ARTIST)), dot(), text(album.year.toString()),
        ),
        "subtitleBadges" to badges(catalog.songsOfAlbum(album).any { it.explicit }),
        "thumbnailRenderer" to thumbnailRenderer(album.id),
        "navigationEndpoint" to browse(album.id, ALBUM),
        "thumbnailOverlay" to playOverlay(mapOf("watchPlaylistEndpoint" to mapOf("playlistId" to album.playlistId))),
    )

    private fun playlistCard(playlist: Playlist) = mapOf(
        "title" to runs(text(playlist.title, browse("VL${playlist.id}", PLAYLIST))),
        "subtitle" to runs(text("Playlist"), dot(), text(playlist.author), dot(), text("${playlist.songIds.size} songs")),
        "thumbnailRenderer" to thumbnailRenderer(playlist.id),
        "navigationEndpoint" to browse("VL${playlist.id}", PLAYLIST),
    )

    private fun artistCard(artist: Artist) = mapOf(
        "title" to runs(text(artist.name, browse(artist.id, ARTIST))),
        "subtitle" to runs(text("${catalog.songs.values.count { it.artistId == artist.id }} songs")),
        "thumbnailRenderer" to thumbnailRenderer(artist.id),
        "navigationEndpoint" to browse(artist.id, ARTIST),
    )

    private fun moodButton(mood: Mood) = mapOf(
        "buttonText" to runs(text(mood.title)),
        "solid" to mapOf("leftStripeColor" to mood.color),
        "clickCommand" to browse(MOOD_PAGE, null, mood.params),
    )

    private fun queueItem(song: Song, queueId: String, index: Int, selected: Boolean): Map<String, Any?> {
        val album = catalog.albumOf(song)
        return mapOf(
            "title" to runs(text(song.title)),
            "longBylineText" to runs(
                text(catalog.artistOf(song.artistId).name, browse(song.artistId, ARTIST)), dot(), text(album.title, browse(album.id, ALBUM)), dot(),
                text(album.year.toString()),
            ),
            "lengthText" to runs(text(duration(song.seconds))),
            "badges" to badges(song.explicit),
            "videoId" to song.id,
            "selected" to selected,
            "thumbnail" to thumbnails(album.id),
            "navigationEndpoint" to watch(song.id, queueId, index, song.video),
        )
    }

    private fun duration(seconds: Int) = "%d:%02d".format(seconds / 60, seconds % 60)

    // ---------------------------------------------------------------- audio and images

    private fun audioUrl(song: Song) = "${url}audio/${song.id}.wav"

    /** A mono 16-bit PCM WAV: a tone whose pitch follows the song's place in the catalog. */
    private fun wav(song: Song): ByteArray {
        val samples = RATE * TONE_SECONDS
        val buffer = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        buffer.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVE".toByteArray())
        buffer.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(RATE).putInt(RATE * 2).putShort(2).putShort(16)
        buffer.put("data".toByteArray()).putInt(samples * 2)
        // The real service streams the recorded song; here each song gets a sine tone that rises a
        // semitone per catalog index: index 0 gives 220 Hz, index 12 gives 440 Hz, and the
        // amplitude of 8000 stays well within the 16-bit range.
        val hz = 220.0 * Math.pow(2.0, song.index / 12.0)
        for (i in 0 until samples) buffer.putShort((sin(2 * PI * hz * i / RATE) * 8000).toInt().toShort())
        return buffer.array()
    }

    private fun audio(exchange: HttpExchange, id: String) {
        val song = catalog.songs[id] ?: return send(exchange, 404, "text/plain", "no such song".toByteArray())
        val bytes = wav(song)
        val range = exchange.requestHeaders.getFirst("Range")?.removePrefix("bytes=")?.split("-")
        if (range == null) return send(exchange, 200, "audio/wav", bytes, mapOf("Accept-Ranges" to "bytes"))
        val start = range[0].toInt()
        val end = minOf(range.getOrNull(1)?.toIntOrNull() ?: (bytes.size - 1), bytes.size - 1)
        if (start >= bytes.size) return send(exchange, 416, "audio/wav", ByteArray(0), mapOf("Content-Range" to "bytes */${bytes.size}"))
        send(exchange, 206, "audio/wav", bytes.copyOfRange(start, end + 1), mapOf("Content-Range" to "bytes $start-$end/${bytes.size}", "Accept-Ranges" to "bytes"))
    }

    /** A square cover in a colour made from the id. */
    private fun image(exchange: HttpExchange, id: String) {
        if (id !in catalog.albums && id !in catalog.artists && id !in catalog.playlists) return send(exchange, 404, "text/plain", "no such image".toByteArray())
        val image = BufferedImage(IMAGE, IMAGE, BufferedImage.TYPE_INT_RGB)
        val color = id.hashCode() and 0xFFFFFF
        // The real thumbnails are pictures served in several sizes; here each album, artist or
        // playlist id gets one 120-pixel checkerboard of 20-pixel squares in a colour from the
        // id's hash and that colour xor 0x202020, and a song id gives a 404, as songs use their
        // album's id.
        for (x in 0 until IMAGE) for (y in 0 until IMAGE) image.setRGB(x, y, if ((x / 20 + y / 20) % 2 == 0) color else color xor 0x202020)
        val out = ByteArrayOutputStream()
        ImageIO.write(image, "png", out)
        send(exchange, 200, "image/png", out.toByteArray())
    }

    companion object {
        private const val ARTIST = "MUSIC_PAGE_TYPE_ARTIST"
        private const val ALBUM = "MUSIC_PAGE_TYPE_ALBUM"
        private const val PLAYLIST = "MUSIC_PAGE_TYPE_PLAYLIST"
        private const val MOOD_PAGE = "FEmusic_moods_and_genres_category"
        private const val PAGE = 5
        private const val HOME_PAGE = 2
        private const val RATE = 22050
        private const val TONE_SECONDS = 30
        private const val BITRATE = RATE * 16
        private const val ITAG = 1
        private const val MIME_TYPE = "audio/wav; codecs=\"1\""
        private const val IMAGE = 120
        private val EVENTS = setOf("10001", "10003", "10005", "10009")

        /** The catalog file; the property musicservice.catalog names another. */
        private fun catalogFile() = File(System.getProperty("musicservice.catalog") ?: "stubs/musicservice/catalog.txt")

        /** Starts a server on a free port and points InnerTube (innertube.url) and the config client (musics.config.url) at it. */
        @JvmStatic
        fun start(): MusicServer = MusicServer(Catalog(catalogFile().readLines())).also {
            System.setProperty("innertube.url", it.url)
            System.setProperty("musics.config.url", it.url)
        }
    }
}

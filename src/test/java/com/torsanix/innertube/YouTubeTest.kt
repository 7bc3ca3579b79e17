/*
 * Tests the innertube calls against one MusicServer shared by the whole class: @BeforeClass starts
 * it once and @AfterClass stops it. Each test makes a request and unwraps its Result with
 * getOrThrow, so a failed call throws and fails the test. The test then compares titles, ids and
 * counts with the catalog. Continuation tokens returned by one call are passed to the next call to
 * check paging. Two tests set shared client state (visitor data, cookie) and set it back at their
 * end.
 */
package com.torsanix.innertube

import app.serializers.Album
import app.serializers.AlbumItem
import app.serializers.ArtistItem
import app.serializers.PlaylistItem
import com.belrorix.intelligence.musics.CookieStateCollector
import com.torsanix.innertube.models.WatchEndpoint
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import musicservice.MusicServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test

/** The façade against the replacement service (stubs/musicservice) and its catalog. */
class YouTubeTest {
    companion object {
        /**
         * lateinit: start() sets it before any test runs. Reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var server: MusicServer

        @BeforeClass @JvmStatic
        fun start() {
            server = MusicServer.start()
        }

        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }

    @Test
    fun searchReturnsTheSongsThatMatch() = runBlocking {
        val songs = LLLIL_2.IIIIlLllIL("harbour", "EgWKAQIIAWoKEAkQBRAKEAMQBA%3D%3D").getOrThrow()
        // The live video of "Harbour Lights" is left out by the songs filter.
        assertEquals(listOf("Low Tide Parade", "Harbour Lights", "Stomping Ground"), songs.items.map { it.title })
        // The cast to Album exposes artists, album and duration. It throws ClassCastException if
        // the second item has another type.
        val song = songs.items[1] as Album
        assertEquals(listOf("Brass Harbour"), song.artists.map { it.name })
        assertEquals("Low Tide Parade", song.album?.name)
        assertEquals(219, song.duration)
        assertTrue(songs.items[2].isExplicit)
        // A null continuation means the three matches fit on one page, so there is nothing more to
        // fetch.
        assertNull(songs.continuation)
        // A query with no match must give a successful Result with an empty item list, since
        // getOrThrow would throw on a failure.
        assertEquals(emptyList<Any>(), YouTube.search("zzz nothing", LIll("EgWKAQIIAWoKEAkQBRAKEAMQBA%3D%3D")).getOrThrow().items)
    }

    @Test
    fun searchFiltersAndPages() = runBlocking {
        val albums = YouTube.search("aurora", YouTube.SearchFilter.FILTER_ALBUM).getOrThrow().items
        // The album results are AlbumItem. browseId is the kind of id that YouTube.album takes in
        // albumHasItsTracks.
        assertEquals(listOf("MPREb_nightdrive01", "MPREb_glasscity02"), albums.map { (it as AlbumItem).browseId })
        assertEquals(listOf("Skyline (Official Video)"), YouTube.search("aurora", YouTube.SearchFilter.FILTER_VIDEO).getOrThrow().items.map { it.title })
        val artists = YouTube.search("vale", YouTube.SearchFilter.FILTER_ARTIST).getOrThrow().items
        assertEquals("UCcinder0000000000000003", (artists.single() as ArtistItem).browseId)
        // All ten songs match "a": five a page.
        val first = YouTube.search("a", YouTube.SearchFilter.FILTER_SONG).getOrThrow()
        // The first result's continuation token is passed to LLLIL_2.ILLILlI. The assertions
        // expect 5 + 5 = 10 distinct ids and no further token.
        val second = LLLIL_2.ILLILlI(first.continuation!!).getOrThrow()
        // distinct() makes a second page that repeated first-page songs fall short of 10.
        assertEquals(10, (first.items + second.items).map { it.id }.distinct().size)
        assertNull(second.continuation)
    }

    @Test
    fun homeAndItsContinuation() = runBlocking {
        val home = YouTube.home().getOrThrow()
        assertEquals(listOf("Quick picks", "New albums"), home.sections.map { it.title })
        // filterIsInstance counts only Album items, so all ten Quick picks entries must be of that
        // type.
        assertEquals(10, home.sections[0].items.filterIsInstance<Album>().size)
        // The home page is split in two. The first call gives two sections and a token;
        // homeContinuation with that token gives the other two and no token.
        val rest = YouTube.homeContinuation(home.continuation!!).getOrThrow()
        assertEquals(listOf("Featured playlists", "Artists"), rest.sections.map { it.title })
        val playlist = rest.sections[0].items[0] as PlaylistItem
        assertEquals("PLdrivetime0000001" to "Radio Team", playlist.id to playlist.author?.name)
        assertNull(rest.continuation)
    }

    @Test
    fun newReleasesAreTheAlbumsNewestFirst() = runBlocking {
        val albums = YouTubeApi.fetchNewReleases().getOrThrow()
        // Years in descending order confirm newest-first; albums[0] is then the 2024 album.
        assertEquals(listOf(2024, 2023, 2022, 2021), albums.map { it.year })
        assertEquals("Cinder Vale", albums[0].artists!!.single().name)
        assertEquals("OLAK5uy_emberwood04", albums[0].playlistId)
    }

    @Test
    fun moodsAndAMoodPage() = runBlocking {
        val moods = YouTube.moodAndGenres().getOrThrow()
        assertEquals(listOf("Moods & moments", "Genres"), moods.map { it.title })
        // single throws unless exactly one item titled "Party" is in the first group.
        val party = moods[0].items.single { it.title == "Party" }
        // The mood's browseId and params are passed on unchanged, the same pair
        // YouTubeBrowseViewModel receives.
        val page = YouTube.browse(party.browseEndpoint.browseId, party.browseEndpoint.params).getOrThrow()
        assertEquals("Party", page.title)
        // page.items.single() requires exactly one section; its two items are playlists.
        assertEquals(listOf("Brass Party", "Drive Time"), page.items.single().items!!.map { it.title })
    }

    @Test
    fun albumHasItsTracks() = runBlocking {
        val page = YouTube.album("MPREb_nightdrive01").getOrThrow()
        assertEquals("Night Drive" to 2021, page.album.title to page.album.year)
        assertEquals(listOf("Neon Coast", "Tail Lights", "Midnight Exit"), page.songs.map { it.title })
        assertEquals(listOf(205, 187, 232), page.songs.map { it.duration })
        assertEquals("Aurora Lane", page.songs[0].artists.single().name)
        // Each track is expected to carry its album's thumbnail; the first track is checked.
        assertEquals(page.album.thumbnail, page.songs[0].thumbnail)
        // An unknown browse id must give a failed Result, so getOrThrow is not called here.
        assertTrue(YouTube.album("MPREb_missing").isFailure)
    }

    @Test
    fun artistAndItsMoreItems() = runBlocking {
        val page = YouTube.artist("UCaurora0000000000000001").getOrThrow()
        assertEquals("Aurora Lane", page.artist.title)
        // aur0neoncst is also the first song id of Drive Time in playlistInTwoPages.
        assertEquals("aur0neoncst", page.artist.shuffleEndpoint?.videoId)
        assertEquals(listOf("Songs", "Albums"), page.sections.map { it.title })
        assertTrue(page.description!!.startsWith("A synth-pop duo"))
        // Both sections must have a moreEndpoint, or !! throws. The Songs section's list holds
        // five items.
        val songs = YouTube.artistItems(page.sections[0].moreEndpoint!!).getOrThrow()
        assertEquals(5, songs.items.size)
        val albums = YouTube.artistItems(page.sections[1].moreEndpoint!!).getOrThrow()
        assertEquals(listOf("Night Drive", "Glass City"), albums.items.map { it.title })
    }

    @Test
    fun playlistInTwoPages() = runBlocking {
        val page = YouTube.playlist("PLdrivetime0000001").getOrThrow()
        // songCountText is display text ("7 songs"), not a number.
        assertEquals("Drive Time" to "7 songs", page.playlist.title to page.playlist.songCountText)
        assertEquals("PLdrivetime0000001", page.playlist.shuffleEndpoint.playlistId)
        // The first page and its continuation together must give all seven ids in the same order
        // that OnlinePlaylistViewModelTest expects.
        val rest = YouTube.playlistContinuation(page.songsContinuation!!).getOrThrow()
        assertEquals(
            listOf("aur0neoncst", "aur0tailght", "brs0stompin", "aur0midnite", "aur0glasscy", "brs0lowtide", "cin0riverbd"),
            (page.songs + rest.songs).map { it.id },
        )
    }

    @Test
    fun nextGivesTheQueueAndItsRadioContinuation() = runBlocking {
        val queue = YouTube.next(WatchEndpoint(videoId = "brs0harbour", playlistId = "PLquietmorning0002")).getOrThrow()
        // With a playlist given, currentIndex is where brs0harbour sits in the Quiet Morning
        // queue.
        assertEquals(3, queue.currentIndex)
        assertEquals("Quiet Morning", queue.title)
        // With only a video id, the queue must begin with the requested song.
        val radio = YouTube.next(WatchEndpoint("cin0lantern")).getOrThrow()
        assertEquals(listOf("cin0lantern", "cin0embrwd0", "cin0riverbd"), radio.items.take(3).map { it.id })
        // The radio's endpoint and continuation are passed back to next. Together the two answers
        // must hold 10 items.
        val more = YouTube.next(radio.endpoint, radio.continuation).getOrThrow()
        assertEquals(radio.items.size + more.items.size, 10)
    }

    @Test
    fun playerGivesAStreamServedByRange() = runBlocking {
        val response = YouTube.player("aur0neoncst").getOrThrow()
        assertEquals("OK", response.ILllll1.L1LlL11)
        // single() requires exactly one format in the response.
        val format = response.LIll!!.ILllll1.single()
        // split("codecs=")[1] throws IndexOutOfBoundsException if mimeType has no codecs= part.
        // After that part, the codec name must be non-empty.
        assertTrue(format.mimeType.split("codecs=")[1].isNotEmpty())
        assertEquals(21540, response.LIll!!.I1I1)
        // The format's URL is opened directly, so MusicServer must serve the stream bytes itself.
        val connection = URL(format.ILllll1).openConnection() as HttpURLConnection
        connection.setRequestProperty("Range", "bytes=0-11")
        // A Range of bytes=0-11 must give 206 Partial Content. The total in its Content-Range must
        // equal the format's contentLength.
        assertEquals(206, connection.responseCode)
        assertEquals("bytes 0-11/${format.contentLength}", connection.getHeaderField("Content-Range"))
        // The twelve bytes must start with the ASCII tag RIFF.
        assertEquals("RIFF", String(connection.inputStream.readBytes(), 0, 4))
        // An unknown video still gives a successful Result. The reason it cannot play is carried
        // in playabilityStatus.
        assertEquals("Video unavailable", YouTube.player("nope").getOrThrow().playabilityStatus.reason)
    }

    @Test
    fun visitorDataComesWithTheHomePage() = runBlocking {
        assertTrue(LLLIL_2.LIL1LI().getOrThrow().isNotEmpty())
        // After this assignment, YouTube.visitorData() must return the same string. The field is
        // set back to null below so that later tests see none set.
        LLLIL_2.ILllll1.I1I1 = "CgtWaXNpdG9y"
        assertEquals("CgtWaXNpdG9y", YouTube.visitorData().getOrThrow())
        LLLIL_2.ILllll1.I1I1 = null
    }

    @Test
    fun cookieStateKeepsTheStringAndItsPairs() = runBlocking {
        // One emit updates both the cookie string and the pair map. Each value ends at the next =,
        // so "HSID=x=y" gives HSID to x.
        CookieStateCollector.emit("SID=abc; HSID=x=y")
        assertEquals("SID=abc; HSID=x=y", YouTube.innerTube.cookie)
        assertEquals(mapOf("SID" to "abc", "HSID" to "x"), LLLIL_2.ILllll1.lIll)
        CookieStateCollector.emit(null)
        // Emitting null must clear both the string and the map.
        assertEquals(null to emptyMap<String, String>(), YouTube.innerTube.cookie to YouTube.innerTube.lIll)
    }

    @Test
    fun anAnswerWithoutARequiredKeyIsAFailure() {
        // explicitNulls = false lets absent nullable fields decode as null. A missing required
        // field still fails.
        val json = kotlinx.serialization.json.Json { ignoreUnknownKeys = true; explicitNulls = false }
        // streamingData holds only expiresInSeconds, so decoding must stop on a field the
        // PlayerResponse serializer requires. ignoreUnknownKeys does not relax that.
        val answer = """{"responseContext":{},"playabilityStatus":{"status":"OK"},"streamingData":{"expiresInSeconds":"60"}}"""
        val error = runCatching { json.decodeFromString(com.torsanix.innertube.models.response.PlayerResponse.serializer(), answer) }.exceptionOrNull()
        assertTrue(error is kotlinx.serialization.MissingFieldException)
    }
}

/*
 * Builds and sends requests to the music.youtube.com internal API through a shared Ktor client.
 * Each endpoint method posts a JSON body whose context comes from the current locale and
 * visitorData, and apply_headers adds client-specific headers, user agent and API key. Login
 * cookies go out only when an endpoint asks for them or useLoginForBrowse is set. Responses are
 * returned raw for callers to decode.
 */
package com.torsanix.innertube

import com.torsanix.innertube.models.Context
import com.torsanix.innertube.models.YouTubeClient
import com.torsanix.innertube.models.YouTubeLocale
import com.torsanix.innertube.models.body.BrowseBody
import com.torsanix.innertube.models.body.NextBody
import com.torsanix.innertube.models.body.PlayerBody
import com.torsanix.innertube.models.body.SearchBody
import io.ktor.client.HttpClient
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import java.net.Proxy
import java.util.Locale
import kotlinx.serialization.json.Json

class InnerTube {
    private var httpClient = HttpClient {
        // Non-2xx responses come back as ordinary responses instead of throwing, so callers must
        // check the status.
        expectSuccess = false

        install(io.ktor.client.plugins.contentnegotiation.ContentNegotiation) {
            val json = Json {
                ignoreUnknownKeys = true
                explicitNulls = false
            }

            json(json)
            // The second registration lets JSON bodies decode even when the server labels them
            // with another content type.
            json(json, ContentType.Any)
        }

        defaultRequest {
            // The setting innertube.url (a base URL) replaces the service's host.
            val base = System.getProperty(BASE_URL)
            // With the property set, relative paths such as browse resolve against that base URL;
            // otherwise against HTTPS music.youtube.com.
            if (base != null) url(base) else
            url {
                protocol = URLProtocol.HTTPS
                host = "music.youtube.com"
            }
        }
    }
    private lateinit var cache: Any
    var locale = YouTubeLocale(
        gl = Locale.getDefault().country,
        hl = Locale.getDefault().language
    )
    /**
     * Placed in every request body's context and passed to the client's header setup.
     */
    var visitorData: String? = null
    /**
     * Alias that reads and writes visitorData.
     */
    var I1I1: String?
        get() = visitorData
        set(value) { visitorData = value }
    /**
     * When true, browse and search send the cookie even without an explicit login request.
     */
    var useLoginForBrowse: Boolean = false
    /**
     * Sent only on requests built with setLogin true.
     */
    var cookie: String? = null
        set(value) {
            field = value
        }
    var LIll: String?
        get() = cookie
        set(value) { cookie = value }
    var lIll: Map<String, String> = emptyMap()
        /**
         * JVM callers see these accessors as getCookieMap and setCookieMap; nothing in this class
         * reads the map.
         */
        @JvmName("getCookieMap") get
        @JvmName("setCookieMap") set

    var proxy: Proxy? = null
        set(value) {
            field = value
        }


    suspend fun browse(
        client: YouTubeClient,
        browseId: String? = null,
        params: String? = null,
        continuation: String? = null,
        setLogin: Boolean = false
    ) = httpClient.post("browse") {
        apply_headers(client, setLogin || useLoginForBrowse)
        setBody(
            BrowseBody(
                context = client.toContext(locale, visitorData),
                browseId = browseId,
                params = params,
            )
        )
        // Ktor skips null parameter values, so continuation and ctoken appear only when paging,
        // carrying the same token under two names.
        parameter("continuation", continuation)
        parameter("ctoken", continuation)
        if (continuation != null) {
            parameter("type", "next")
        }
    }

    suspend fun search(
        client: YouTubeClient,
        query: String? = null,
        params: String? = null,
        continuation: String? = null,
    ) = httpClient.post("search") {
        // Unlike browse, search has no per-call login flag and sends no type parameter.
        apply_headers(client, useLoginForBrowse)
        setBody(
            SearchBody(
                context = client.toContext(locale, visitorData),
                query = query,
                params = params,
            )
        )
        parameter("continuation", continuation)
        parameter("ctoken", continuation)

    }

    /**
     * The base string is joined directly with streams/, so a custom base needs a trailing slash.
     */
    suspend fun pipedStreams(videoId: String) =
        httpClient.get((System.getProperty(BASE_URL) ?: "https://pipedapi.kavin.rocks/") + "streams/$videoId") {
            contentType(ContentType.Application.Json)
        }

    suspend fun next(
        client: YouTubeClient,
        videoId: String?,
        playlistId: String?,
        playlistSetVideoId: String?,
        index: Int?,
        params: String?,
        continuation: String?
    ) = httpClient.post("next") {
        // next always sends the cookie.
        apply_headers(client, true)
        setBody(
            NextBody(
                context = client.toContext(locale, visitorData),
                videoId = videoId,
                playlistId = playlistId,
                playlistSetVideoId = playlistSetVideoId,
                index = index,
                params = params,
                continuation = continuation
            )
        )
    }

    suspend fun player(
        client: YouTubeClient,
        videoId: String?,
        playlistId: String?
    ): HttpResponse {
        return httpClient.post("player") {
            apply_headers(client, true)
            // Only the embedded player client gets a thirdParty context pointing at the video's
            // watch page.
            setBody(
                PlayerBody(
                    context = if (client == YouTubeClient.EMBEDDED_PLAYER)
                        client.toContext(locale, visitorData)
                            .copy(thirdParty = Context.ThirdParty("https://www.youtube.com/watch?v=$videoId")) else client.toContext(
                        locale,
                        visitorData
                    ),
                    videoId = videoId,
                    playlistId = playlistId,
                )
            )
        }
    }


    private fun HttpRequestBuilder.apply_headers(client: YouTubeClient, setLogin: Boolean = false) {
        contentType(ContentType.Application.Json)
        headers {
            // The cookie passes to the client only when setLogin is true; otherwise null.
            client.apply_headers(this, visitorData, if (setLogin) cookie else null)
        }
        headers.append("User-Agent", client.userAgent)
        // Every request carries the client's API key and asks for compact JSON.
        parameter("key", client.apiKey)
        parameter("prettyPrint", false)
    }

    companion object {
        /** The system property that points the client at another host. */
        const val BASE_URL = "innertube.url"
    }
}

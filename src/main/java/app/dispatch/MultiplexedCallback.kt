/*
 * Acts as one callback object for several interfaces: an ad-event reporter, a consent-form load
 * listener, a consent-info-update listener and a media data-source resolver. Each method casts
 * target and source to the types it needs, so an instance works only through the interface that
 * matches how it was built. On the consent path, onConsentInfoUpdateSuccess hands another instance
 * to UMP as the form listener, and that instance's onLoaded marks consent resolved and leaves the
 * splash screen. The resolver tries, in order, content URIs, disk-cached bytes, an unexpired
 * cached stream URL and finally a fresh player request, mapping any failure to a
 * PlaybackException.
 */
package app.dispatch

import ads.AdEvent
import ads.AdEventListener
import consent.FormError
import consent.FormLoadListener
import consent.OnConsentInfoUpdateSuccessListener
import com.belrorix.intelligence.musics.db.entities.FormatEntity as StoredFormat
import ads.util.AudioQuality
import com.bumptech.glide.lIll
import com.blankj.utilcode.util.l1LL_2
import com.blankj.utilcode.util.lIIL_2
import com.google.android.gms.internal.consent_sdk.ILl1L11l_2
import com.google.android.ump.UserMessagingPlatform
import com.belrorix.intelligence.musics.App
import com.belrorix.intelligence.musics.SongSaveLambda
import com.belrorix.intelligence.musics.playback.DiskCacheHitJob
import com.belrorix.intelligence.musics.playback.FetchedSongJob
import com.belrorix.intelligence.musics.playback.MusicService
import com.belrorix.intelligence.musics.playback.PlayerRequest
import com.belrorix.intelligence.musics.playback.StoredFormatQuery
import com.belrorix.intelligence.musics.playback.UrlCacheHitJob
import com.belrorix.intelligence.musics.ui.start.SplashView
import com.tencent.mmkv.MMKV
import com.torsanix.innertube.models.response.PlayerResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.HashMap
import kotlin.jvm.internal.Ref
import kotlin.text.ll1lIIL_2
import kotlinx.coroutines.ILI1L_2
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.internal.IlII1_2
import androidx.media3.common.PlaybackException
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.ResolvingDataSource
import android.app.Activity
import android.net.Uri

/**
 * One callback class that serves many small callback interfaces; [kind] selects
 * the behaviour and [target] and [source] hold the captured values.
 */
@Suppress("UNCHECKED_CAST")
class MultiplexedCallback(
    @JvmField val target: Any?,
    @JvmField val source: Any?,
    @JvmField val kind: Int,
) : ResolvingDataSource.Resolver, FormLoadListener, AdEventListener, OnConsentInfoUpdateSuccessListener {
    override fun reportEvent(event: AdEvent) {
        // Both refs are read when the event arrives, so values written to them after construction
        // are the ones reported; a target or source of another type throws ClassCastException.
        lIll.ll111(event, "Native", (target as Ref.ObjectRef<*>).element as String, (source as Ref.LongRef).element)
    }

    override fun onLoaded(error: FormError?) {
        val splashView = source as SplashView
        // An error is only logged, so a failed form still lets startup continue.
        if (error != null) l1LL_2.ILllll1("${error.code}: ${error.message}")
        // Set before jumpToMain so the flag is already true when the main screen starts.
        App.consentResolved = true
        l1LL_2.ILllll1("oumeng load  flag -- ${((target as IlII1_2).lLlL1I1I as ILl1L11l_2).L1LlL11()}")
        splashView.jumpToMain()
    }

    // Kind 26: the consent status is known; the form is shown if it is required, and kind 25
    // (the source) hears when it is done.
    override fun onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(target as Activity, source as FormLoadListener)
    }

    /** Picks the stored format when one is known, else the best-scoring audio-only format. */
    private fun selectFormat(
        service: MusicService,
        streamingData: PlayerResponse.StreamingData?,
        storedFormat: StoredFormat?,
    ): PlayerResponse.StreamingData.Format? {
        // A null result here becomes the PlaybackException with code 1000001 in resolveDataSpec.
        streamingData ?: return null
        val formats = streamingData.ILllll1 ?: return null
        // A known stored format never falls back to scoring, so an id that the response no longer
        // offers yields null.
        storedFormat?.let { return formats.firstOrNull { it.L1LlL11 == storedFormat.formatId } }
        // maxByOrNull gives null when no format passes the filter.
        return formats.filter { it.lIll == null }.maxByOrNull { bitrateScore(service, it) }
    }

    private fun bitrateScore(s: MusicService, it: PlayerResponse.StreamingData.Format): Int {
        val qualityModifier = when (s.audioQuality) {
            AudioQuality.AUTO -> if (s.connectivityManager.isActiveNetworkMetered) -1 else 1
            AudioQuality.HIGH -> 1
            AudioQuality.LOW -> -1
        }
        // The fixed 10240 bonus matters only at similar LIll values: with modifier 1, a webm
        // format at 128000 scores 138240 and still loses to a non-webm one at 160000.
        val webmCompatModifier = if (ll1lIIL_2.ILLILlI(it.I1I1, "audio/webm", false)) 10240 else 0

        // With modifier -1 the lowest LIll wins: webm at 128000 scores -117760, while non-webm at
        // 64000 scores -64000 and is chosen.
        return it.LIll * qualityModifier + webmCompatModifier
    }

    override fun resolveDataSpec(dataSpec: DataSpec): DataSpec {
        val service = target as MusicService
        val songUrlCache = source as HashMap<String, Pair<String, Long>>
        if (dataSpec.uri?.scheme == "content") {
            return dataSpec.withUri(dataSpec.uri)
        }
        val mediaId = dataSpec.key ?: error("No media id")
        // An unset (negative) length is checked as 1 byte, so only the byte at the position is
        // tested.
        val length = if (dataSpec.length >= 0) dataSpec.length else 1L
        // The download cache is checked over the requested range, the player cache over a fixed
        // 524288 bytes from the position.
        if (service.downloadCache.isCached(mediaId, dataSpec.position, length) ||
            service.playerCache.isCached(mediaId, dataSpec.position, 524288L)
        ) {
            // The job is launched without waiting, and the unchanged spec is returned so the data
            // is read from the cache.
            ILI1L_2.l1L1lLL1(service.scope, Dispatchers.IO, null, DiskCacheHitJob(service, mediaId, null), 2)
            return dataSpec
        }
        // A cached stream URL is reused until its expiry time
        songUrlCache[mediaId]?.takeIf { it.second > System.currentTimeMillis() }?.let {
            ILI1L_2.l1L1lLL1(service.scope, Dispatchers.IO, null, UrlCacheHitJob(service, mediaId, null), 2)
            return dataSpec.withUri(Uri.parse(it.first))
        }
        val dispatcher = Dispatchers.IO
        // Both the stored format and the player response are obtained before any status check.
        val storedFormat = ILI1L_2.lIlI(dispatcher, StoredFormatQuery(service, mediaId, null)) as StoredFormat?
        val playerResult = ILI1L_2.lIlI(dispatcher, PlayerRequest(mediaId, null)) as Result<PlayerResponse>
        val failure = playerResult.exceptionOrNull()
        if (failure == null) {
            val response = playerResult.getOrThrow()
            if (response.ILllll1.L1LlL11 != "OK") {
                // The is_non_organic flag gates only the extra message; the exception is thrown
                // either way.
                if (MMKV.ILllll1().getBoolean("is_non_organic", false)) {
                    lIIL_2.I1I1("Play Timeout!")
                }
                throw PlaybackException(response.ILllll1.ILllll1, null, 1001)
            }
            val streamingData = response.LIll
            val format = selectFormat(service, streamingData, storedFormat)
                ?: throw PlaybackException(service.getString(2131755126), null, 1000001)
            // The chosen format and the response are saved before the URL is returned.
            service.database.query(SongSaveLambda(format, 2, mediaId, response))
            ILI1L_2.l1L1lLL1(service.scope, Dispatchers.IO, null, FetchedSongJob(service, mediaId, response, null), 2)
            val url = format.ILllll1!!
            // The expiry is now plus I1I1 seconds; for example, 21540 gives 21,540,000 ms. The !!
            // holds because selectFormat returns null when streamingData is null.
            songUrlCache[mediaId] = url to System.currentTimeMillis() + streamingData!!.I1I1 * 1000L
            // The request is capped at 524288 bytes from uriPositionOffset, so longer reads
            // resolve again.
            return dataSpec.withUri(Uri.parse(url)).subrange(dataSpec.uriPositionOffset, 524288L)
        }
        // Connection and DNS failures map to 2001, timeouts to 2002, and any other failure to
        // 1001.
        if (failure is ConnectException || failure is UnknownHostException) {
            if (MMKV.ILllll1().getBoolean("is_non_organic", false)) {
                lIIL_2.I1I1(service.getString(2131755125))
            }
            throw PlaybackException(service.getString(2131755125), failure, 2001)
        }
        if (failure is SocketTimeoutException) {
            if (MMKV.ILllll1().getBoolean("is_non_organic", false)) {
                lIIL_2.I1I1(service.getString(2131755127))
            }
            throw PlaybackException(service.getString(2131755127), failure, 2002)
        }
        if (MMKV.ILllll1().getBoolean("is_non_organic", false)) {
            lIIL_2.I1I1(service.getString(2131755128))
        }
        throw PlaybackException(service.getString(2131755128), failure, 1001)
    }
}

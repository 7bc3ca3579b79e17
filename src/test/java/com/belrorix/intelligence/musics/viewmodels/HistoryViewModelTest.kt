/*
 * Inserts two songs and four plays, at now, five minutes before, one day before and forty days
 * before. It then reads the history sections once they hold at least three of these plays. Rows of
 * other songs already in the database are ignored through ours. The keys must come newest first,
 * and h1, played twice today, must appear once.
 */
package com.belrorix.intelligence.musics.viewmodels

import android.app.Application
import com.belrorix.intelligence.musics.db.DatabaseFactory
import com.belrorix.intelligence.musics.db.entities.EventEntity
import com.belrorix.intelligence.musics.db.entities.SongEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.LocalDateTime

/** The play history grouped by HistoryGroupCollector. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HistoryViewModelTest {
    @Test
    fun playsAreGroupedByDayNewestFirstWithoutRepeats() {
        val db = DatabaseFactory.getInstance(RuntimeEnvironment.getApplication())
        val ours = setOf("h1", "h2")
        val now = LocalDateTime.now()
        db.query {
            for (id in listOf("h1", "h2")) it.insertSong(SongEntity(id, "Song $id", 180, null, null, null, false, 0, null))
            it.insert(EventEntity(0, "h1", now, 1_000))
            it.insert(EventEntity(0, "h1", now.minusMinutes(5), 1_000))
            it.insert(EventEntity(0, "h2", now.minusDays(1), 1_000))
            it.insert(EventEntity(0, "h2", now.minusDays(40), 1_000))
        }
        val sections = runBlocking {
            // Counts plays of ours across all sections. Three are expected: h1's two today
            // collapse to one, plus yesterday's and the older play of h2.
            withTimeout(10_000) { HistoryViewModel(db).historyLoader.flow.first { it.values.sumOf { l -> l.count { e -> e.song?.song?.id in ours } } >= 3 } }
        }
        // The month key is the first day of the month holding the forty-day-old play.
        val monthAgo = now.minusDays(40).toLocalDate().withDayOfMonth(1)
        // toList keeps the map's order, so the order of sections is checked too.
        assertEquals(listOf(Today, Yesterday, HistoryMonth(monthAgo)), sections.keys.toList())
        // a song played twice today is listed once
        assertEquals(listOf("h1"), sections.getValue(Today).map { it.song?.song?.id }.filter { it in ours })
    }
}

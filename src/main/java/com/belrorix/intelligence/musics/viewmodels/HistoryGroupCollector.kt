/*
 * Groups played-history items into date sections measured against the view model's today,
 * weekStart and monthStart, orders sections newest first in a sorted map, removes repeat songs per
 * section and emits the map once to the wrapped downstream collector.
 */
package com.belrorix.intelligence.musics.viewmodels

import com.belrorix.intelligence.musics.db.entities.HistoryItem
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.FlowCollector

class HistoryGroupCollector(
    val downstream: FlowCollector<Map<Any, List<HistoryItem>>>,
    val viewModel: HistoryViewModel
) : FlowCollector<List<HistoryItem>> {
    override suspend fun emit(value: List<HistoryItem>) {
        val grouped = value.groupBy ({ item ->
            val date = item.item.playedAt.toLocalDate()
            val daysBetween = ChronoUnit.DAYS.between(date, viewModel.today).toInt()
            when {
                daysBetween == 0 -> Today
                daysBetween == 1 -> Yesterday
                date >= viewModel.weekStart -> ThisWeek
                date >= viewModel.monthStart -> ThisMonth
                else -> HistoryMonth(date.withDayOfMonth(1))
            }
        }, { it })
        // Newest sections first
        val sorted = sortedMapOf<Any, List<HistoryItem>>(compareBy<Any> { section ->
            when (section) {
                // Fixed sections rank 0 to 3; older months rank by days from their first day to
                // today, so newer months come first.
                Today -> 0L
                Yesterday -> 1L
                ThisWeek -> 2L
                ThisMonth -> 3L
                is HistoryMonth -> ChronoUnit.DAYS.between(section.date, viewModel.today)
                else -> Long.MAX_VALUE
            }
        }).apply {
            putAll(grouped)
        }

        // Keeps the first item per song id; items lacking a song share the null key.
        val filtered = sorted.mapValues { (_, value) -> value.distinctBy { item -> item.song?.song?.id } }
        downstream.emit(filtered)
    }

}

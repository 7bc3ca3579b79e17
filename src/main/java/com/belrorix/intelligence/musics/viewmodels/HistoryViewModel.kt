/*
 * Streams the stored play history as a map of date sections, which HistoryGroupCollector builds
 * from the database's events flow and this view model's date bounds. The bounds are fixed at
 * construction: today, the Monday of today's week and the first of the month.
 */
package com.belrorix.intelligence.musics.viewmodels

import androidx.lifecycle.ViewModel
import com.belrorix.intelligence.musics.db.MusicDatabase
import com.belrorix.intelligence.musics.db.entities.HistoryItem
import java.time.DayOfWeek
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The play history, grouped by HistoryGroupCollector into date sections. */
class HistoryViewModel(val database: MusicDatabase) : ViewModel() {
    /**
     * Computed once, so a screen kept open past midnight keeps grouping by the earlier day.
     */
    val today: LocalDate = LocalDate.now()
    /**
     * Goes back to Monday within the ISO week: a Sunday maps to the Monday six days earlier, and a
     * Monday maps to itself.
     */
    val weekStart: LocalDate = today.with(DayOfWeek.MONDAY)
    val monthStart: LocalDate = today.withDayOfMonth(1)
    val historyLoader = HistoryLoader(this)
}

class HistoryLoader(viewModel: HistoryViewModel) {
    /**
     * Cold: each collector starts its own collection of the events flow, and the grouping
     * collector emits into that collector.
     */
    val flow: Flow<Map<Any, List<HistoryItem>>> = flow {
        viewModel.database.events().collect(HistoryGroupCollector(this, viewModel))
    }
}

data object Today
data object Yesterday
data object ThisWeek
data object ThisMonth
data class HistoryMonth(val date: LocalDate)

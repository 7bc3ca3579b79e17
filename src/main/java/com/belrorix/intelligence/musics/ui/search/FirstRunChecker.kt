/*
 * Runs the activity's filterSearch on the IO dispatcher with a shared mutable boolean reference,
 * and suspends the caller until it returns.
 */
package com.belrorix.intelligence.musics.ui.search

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FirstRunChecker(private val activity: MusicSearchActivity, private val isFirst: Ref.BooleanRef) {
    suspend fun invoke() {
        withContext(Dispatchers.IO) { activity.filterSearch(isFirst) }
    }
}

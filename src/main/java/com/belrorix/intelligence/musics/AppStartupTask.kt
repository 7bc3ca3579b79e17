package com.belrorix.intelligence.musics

import kotlinx.coroutines.ILlLI1_2
import kotlinx.coroutines.withContext

/**
 * Suspends until the settings load finishes in the given context, then returns its result.
 */
suspend fun App.startupTask() = withContext(ILlLI1_2.I1I1) {
    loadAppSettings(this@startupTask)
}

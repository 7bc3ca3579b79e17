/*
 * Starts collecting a flow in a new coroutine of the given scope, so the call returns at once and
 * collection stops when that scope is cancelled.
 */
package com.belrorix.intelligence.musics.extensions

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

val exceptionHandler = CoroutineExceptionHandler { _, t ->
    t.printStackTrace()
}

fun <T> Flow<T>.collectInMainScope(scope: CoroutineScope, action: suspend (T) -> Unit) {
    scope.launch {
        this@collectInMainScope.collect(action)
    }
}

fun <T> Flow<T>.collectLatestInMainScope(scope: CoroutineScope, action: suspend (T) -> Unit) {
    scope.launch {
        // collectLatest cancels a still-running action when a newer value arrives.
        this@collectLatestInMainScope.collectLatest(action)
    }
}

fun <T> Flow<T>.collectIn(scope: CoroutineScope, action: suspend (T) -> Unit) = collectInMainScope(scope, action)

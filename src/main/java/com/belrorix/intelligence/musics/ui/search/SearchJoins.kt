package com.belrorix.intelligence.musics.ui.search

import app.serializers.MediaItemInfo
import kotlinx.coroutines.Dispatchers

/**
 * The search helpers' names for the IO dispatcher, an item's id and list concatenation; a next page
 * (the receiver) goes after the rows already loaded (the argument).
 */
val Dispatchers.I1I1 get() = Dispatchers.IO

fun MediaItemInfo.ILllll1() = id

fun <T> List<T>.lLIlLI(other: List<T>) = other + this
